/*
 * Checks the screens that draw QR codes and the web bridge that opens them.
 * QrCodeIsGeneratedActivity encodes the find URL for the id extra it is opened with. SaomaActivity
 * draws a code for its result text. JavaScriptinterface starts these screens as a page script
 * would. Drawn bitmaps are read back with decodeQr, so the assertions compare the encoded text
 * rather than pixels.
 */
package com.dc.finallyelephat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.finallyelephat.bean.request.JavaScriptinterface;
import com.dc.finallyelephat.common.CommonURL;
import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.QrCodeIsGeneratedActivity;
import com.dc.finallyelephat.ui.activity.SaomaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The QR code of a record, the QR code of a text, the web page bridge.
 */
public class QrCodeTest extends AppTestBase {

    /**
     * The record id travels as the "id" string extra, and the screen builds its find URL from it.
     */
    private static QrCodeIsGeneratedActivity openQrScreen(String id) {
        Intent intent = new Intent().putExtra("id", id);
        return Robolectric.buildActivity(QrCodeIsGeneratedActivity.class, intent).setup().get();
    }

    /** What the QR code on the screen says (the code is the background of textview_qrCode). */
    private static String shownQr(QrCodeIsGeneratedActivity qr) throws Exception {
        // The code is set as the TextView's background, so it has to be a BitmapDrawable for the
        // cast to work.
        TextView code = qr.findViewById(R.id.textview_qrCode);
        return decodeQr(((BitmapDrawable) code.getBackground()).getBitmap());
    }

    @Test
    public void qrScreenShowsTheRecordsFindAddressAndLeads() throws Exception {
        QrCodeIsGeneratedActivity qr = openQrScreen("42");
        String content = shownQr(qr);
        // For id 42 the code reads FINDURL + "?id=42". FINDURL itself must sit under the host
        // given by the detection.server property, at /productdetection/.
        assertEquals(CommonURL.FINDURL + "?id=42", content);
        assertTrue(content.startsWith(System.getProperty("detection.server") + "/productdetection/"));

        // Each back control, the text and the arrow, must finish the screen. A fresh screen is
        // opened per control because the first click leaves the screen finishing.
        click(qr, R.id.textview_back);
        assertTrue(qr.isFinishing());
        qr = openQrScreen("42");
        click(qr, R.id.imageview_back);
        assertTrue(qr.isFinishing());

        qr = openQrScreen("42");
        // The come-back button restarts detection by sending isNeedRestart=true to
        // DetectionActivity, then finishes.
        click(qr, R.id.bt_comeback);
        Intent restart = shadowOf(qr).getNextStartedActivity();
        assertEquals(DetectionActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("isNeedRestart", false));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void saomaButtonDrawsTheQrCodeOfTheResultText() throws Exception {
        SaomaActivity saoma = Robolectric.buildActivity(SaomaActivity.class).setup().get();
        TextView result = saoma.findViewById(R.id.resultTextView);
        click(saoma, R.id.saoma);
        ImageView image = saoma.findViewById(R.id.iv_qr_image);
        assertEquals("手机检测", result.getText().toString());
        assertEquals("手机检测", decodeQr(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void webPageScriptOpensQrScreenOrRestartsDetection() throws Exception {
        SaomaActivity page = Robolectric.buildActivity(SaomaActivity.class).setup().get();
        // The bridge is built directly on the activity, so its methods are called the way a page
        // script would call them, without loading a page.
        JavaScriptinterface bridge = new JavaScriptinterface(page);
        bridge.startFunction(7);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(QrCodeIsGeneratedActivity.class.getName(), started.getComponent().getClassName());
        // The intent that the bridge started is fed into a new QR screen, which shows that the id
        // 7 reaches the encoded URL.
        QrCodeIsGeneratedActivity qr =
                Robolectric.buildActivity(QrCodeIsGeneratedActivity.class, started).setup().get();
        assertEquals(CommonURL.FINDURL + "?id=7", shownQr(qr));
        // reStartFunction with 0 must open DetectionActivity.
        bridge.reStartFunction(0);
        assertEquals(DetectionActivity.class, nextStarted(page));
    }
}
