/*
 * Shows a QR code for the text currently in resultTextView when the saoma button is pressed.
 * onCreate reads the screen width in pixels once and wires the button; Create2QR passes the text
 * and that width to BitmapUtil.createQRCode and puts a non-null bitmap into the image view.
 * onActivityResult reacts only to request code 0 with RESULT_OK, showing a short toast.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.utils.BitmapUtil;
import com.google.zxing.WriterException;

public class SaomaActivity extends Activity {
    private Button msaoma;
    private ImageView iv_qr_image;
    private TextView resultTextView;
    /**
     * Screen width in pixels from the display metrics at creation; used as the size of the QR
     * bitmap, so the code spans the screen width.
     */
    private int mScreenWidth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // 获取屏幕的宽度
        DisplayMetrics outMetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenWidth = outMetrics.widthPixels;

        msaoma = findViewById(R.id.saoma);
        iv_qr_image = findViewById(R.id.iv_qr_image);
        resultTextView= findViewById(R.id.resultTextView);
        msaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create2QR();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 0:
                // A result may arrive with no Intent; the ternary avoids calling getExtras on
                // null.
                Bundle bundle = data != null ? data.getExtras() : null;
                if (bundle != null) {
                    bundle.getString("result");
                }
                Toast.makeText(this,"扫码",Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void Create2QR() {
        // The text is read at click time, so whatever the TextView shows then is encoded, empty
        // text included.
        String res = resultTextView.getText().toString();
        try {
            Bitmap bitmap = BitmapUtil.createQRCode(res,
                    mScreenWidth);
            if (bitmap != null) {
                iv_qr_image.setImageBitmap(bitmap);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
