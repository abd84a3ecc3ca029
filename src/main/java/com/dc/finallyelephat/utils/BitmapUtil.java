/*
 * Turns a string into a square QR code bitmap with zxing. The encoder returns a module matrix
 * already scaled to the requested size, which is copied pixel by pixel into an ARGB bitmap.
 */
package com.dc.finallyelephat.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码图片生成
 */
public class BitmapUtil {

    /**
     * Throws even when reached by reflection, since the class only has static helpers.
     */
    private BitmapUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 生成 size x size 的二维码图片，黑色模块白色底
     */
    public static Bitmap createQRCode(String text, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //中文内容按 UTF-8 编码
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Uses size for both width and height. A WriterException from the encoder goes to the
        // caller unchanged.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        // Row-major buffer where pixel (x, y) sits at y * size + x. For example, size 200 puts (3,
        // 2) at index 403, which matches the stride of size given to setPixels.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
