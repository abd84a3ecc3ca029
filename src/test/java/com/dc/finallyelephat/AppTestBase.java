package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.Collections;

/**
 * Shared set-up of the stand-in phone and small steps a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** 64 GB of storage in 4096-byte blocks. */
    protected static final int PHONE_BLOCKS = 15_625_000;

    /** PhoneProperty measures the data partition when it first loads, so every test gives it one. */
    @Before
    public void registerPhoneStorage() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), PHONE_BLOCKS, PHONE_BLOCKS / 2, PHONE_BLOCKS / 2);
    }

    /** A phone with a multi-touch screen and a fingerprint reader, as PhoneProperty finds it when it loads. */
    @Before
    public void registerPhoneFeatures() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprintReader().setIsHardwareDetected(true);
    }

    protected static ShadowFingerprintManager fingerprintReader() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** Clicks and lets ButterKnife's debouncing listener re-arm, which it does through View.post. */
    protected static void click(View view) {
        view.performClick();
        nextFrame();
    }

    /**
     * Runs what is due and one frame on: a view that changes blocks the queue until the next
     * frame, which comes by itself only while frames are not paused.
     */
    protected static void nextFrame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen started most recently (Robolectric hands them back newest first). */
    protected static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static ShadowAlertDialog latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    protected static void clickAlertButton(int which) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    /**
     * Reads a QR code from the pixels, as a whole image (zxing's finder misses some generated
     * codes that it reads as a pure barcode).
     */
    protected static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Any key, back too, shows the quit dialog each time: 不退出 keeps the screen, 退出 finishes it. */
    protected static void assertAnyKeyAsksBeforeQuitting(Activity activity, String title) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse("back waits for the answer", activity.isFinishing());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, latestAlert().getTitle().toString());
        clickAlertButton(NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        clickAlertButton(POSITIVE);
        assertTrue(activity.isFinishing());
    }

    protected static final int POSITIVE = AlertDialog.BUTTON_POSITIVE;
    protected static final int NEGATIVE = AlertDialog.BUTTON_NEGATIVE;
}
