/*
 * Exercises ResultActivity against results stored by the earlier screens and against a local HTTP
 * backend on the port of CommonURL.HOST. Before each test, the detection run and the rear-camera
 * dialog are driven so that their answers are stored. The tests then check the rows and icons, the
 * serial-number checks, the upload (read back through FINDURL), the handling of malformed replies
 * and the navigation buttons. The DetectionServer lives in a static field and is started lazily,
 * once, by startServer. The error-reply test stops it so it can bind the same port with its own
 * HttpServer.
 */
package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import com.dc.finallyelephat.common.CommonURL;
import com.dc.finallyelephat.constant.PhoneProperty;
import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.QrCodeIsGeneratedActivity;
import com.dc.finallyelephat.ui.activity.ResultActivity;
import com.dc.finallyelephat.ui.activity.SensitivityActivity;
import com.dc.finallyelephat.ui.activity.dialogactivity.CameraRearActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import detection.DetectionServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The results screen, the serial number and its upload to the detection server stand-in, which
 * CommonURL points at (the detection.server property that the build sets).
 */
public class ResultTest extends AppTestBase {
    /**
     * Shared by all tests of the class. It is null until startServer binds it, and reset to null
     * when a test stops it, so the next startServer creates a new server.
     */
    private static DetectionServer server;

    /** The results as the screens before store them: the detection run and the rear-camera answer. */
    @Before
    public void storeResultsOfTheRun() throws Exception {
        // Frames are not paused, so the run goes through to its end while the screen opens.
        DetectionActivity detection = Robolectric.buildActivity(DetectionActivity.class).setup().get();
        // bt_enterInto starts the run. The rear camera is then answered as normal, which the rows
        // later show as icon_right and the upload sends as 0.
        click(detection, R.id.bt_enterInto);
        CameraRearActivity camera = Robolectric.buildActivity(CameraRearActivity.class).setup().get();
        click(camera, R.id.button_rear_normal);
        // The loop relies on nextStarted returning null once no started screen is left. It drains
        // the intents queued by these setup screens, so later nextStarted checks begin empty.
        while (nextStarted(camera) != null) {
            // forget the screens started on the way here
        }
    }

    private static ResultActivity openResults() {
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    /**
     * Takes the left compound drawable of a row's TextView and returns the resource id Robolectric
     * recorded when creating it. Icons are therefore compared as R.drawable ids, and the loop in
     * everyRowIsFilled treats a nonzero id as an icon being set.
     */
    private static int iconOf(ResultActivity result, int id) {
        Drawable icon = ((TextView) result.findViewById(id)).getCompoundDrawables()[0];
        return shadowOf(icon).getCreatedFromResId();
    }

    /**
     * Types the serial number, presses continue and returns the message text of the newest dialog,
     * or null if none has ever been shown. getLatestDialog returns the most recent dialog, so a
     * call that shows no new dialog can return an earlier one's text.
     */
    private static String submit(ResultActivity result, String serialNumber) {
        ((EditText) result.findViewById(R.id.editext_withdrawalamount)).setText(serialNumber);
        click(result, R.id.button_continueCheck);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void everyRowIsFilled() {
        ResultActivity result = openResults();
        assertEquals(Build.MODEL, text(result, R.id.model));
        assertEquals("64GB", text(result, R.id.capacity));
        assertEquals(PhoneProperty.getDeviceBrand, text(result, R.id.operatingSystem));
        assertEquals(PhoneProperty.getCpuinfo, text(result, R.id.CPU));
        assertEquals(PhoneProperty.getRomMemroy, text(result, R.id.memory));
        assertEquals(PhoneProperty.resolutionRatio, text(result, R.id.screenResolution));
        assertEquals("支持", text(result, R.id.multiPointTouch));
        assertEquals(PhoneProperty.islightSensors.getDescribe(), text(result, R.id.theLightSensor));
        // Dialog code: rear camera answered normal, front camera stored as error, loudspeaker works.
        assertEquals(R.drawable.icon_right, iconOf(result, R.id.rearCamera));
        assertEquals(R.drawable.icon_error, iconOf(result, R.id.textview_preposition_camera));
        assertEquals(R.drawable.icon_right, iconOf(result, R.id.textview_loudspeaker));
        assertEquals("the phone has a fingerprint reader", R.drawable.icon_right, iconOf(result, R.id.textview_Fingerprint));
        // For these rows the answer depends on the environment, so they are only checked to carry
        // some resource icon, not a particular one.
        for (int row : new int[]{R.id.textview_telephoneReceiver, R.id.phone, R.id.textview_microphone,
                R.id.compass, R.id.textview_gyroscope, R.id.textview_bluetooth, R.id.textview_WiFi,
                R.id.textview_GPS, R.id.textview_Fingerprint, R.id.textview_flashlight}) {
            assertTrue(iconOf(result, row) != 0);
        }
    }

    @Test
    public void serialNumberIsCheckedThenUploadedAndTheQrScreenOpens() throws Exception {
        startServer();
        ResultActivity result = openResults();
        // An empty number and a malformed one each raise a message dialog and start nothing.
        assertEquals("序列号为空,请输入", submit(result, ""));
        assertEquals("请输入正确序列号", submit(result, "序列号2026"));
        assertNull(nextStarted(result));

        // A valid number is sent to the backend, which answers only once startServer has bound the
        // port.
        submit(result, "SN-2026-001");
        // The reply comes on OkHttp's thread, which opens the QR screen and then finishes this one.
        for (int wait = 0; wait < 100 && !result.isFinishing(); wait++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(result.isFinishing());
        Intent qr = shadowOf(result).getNextStartedActivity();
        assertEquals(QrCodeIsGeneratedActivity.class.getName(), qr.getComponent().getClassName());

        // The record is read back by the id the QR screen was given. fetch unwraps the
        // data.jsonobj object from the reply.
        JsonObject record = fetch(CommonURL.FINDURL + "?id=" + qr.getStringExtra("id"));
        assertEquals("SN-2026-001", record.get("serial_number").getAsString());
        // The rear camera was answered normal, so it is 0. The front camera was stored as an
        // error, so it is 1. The loudspeaker works, so it is 0.
        assertEquals("0", record.get("rear_camera").getAsString());
        assertEquals("1", record.get("front_camera").getAsString());
        assertEquals("0", record.get("loudspeaker").getAsString());
        assertEquals(PhoneProperty.getPhoneModel, record.get("phone_model").getAsString());
        // Sensors are sent as 0 when supported (type 2) and 2 when not (type 0).
        assertEquals(PhoneProperty.wifiisok.type == 2 ? "0" : "2", record.get("wifi").getAsString());
        assertEquals("1", record.get("icloud").getAsString());
        assertEquals("sent as 1 with a fingerprint reader", "1", record.get("fingerprint").getAsString());
    }

    @Test
    public void anErrorReplyLeavesTheResultsScreenOpen() throws Exception {
        // The shared server holds the port, so it is stopped and cleared. A later startServer then
        // creates a fresh one.
        if (server != null) {
            server.stop();
            server = null;
        }
        // Three malformed replies, served in turn and each with status 200: HTML, an empty body,
        // and JSON without the expected fields.
        String[] replies = {"<html>502 Bad Gateway</html>", "", "{\"msg\":\"busy\"}"};
        AtomicInteger answered = new AtomicInteger();
        HttpServer errors;
        try {
            // Binds the port of CommonURL.HOST. If something else already holds it, the test is
            // skipped rather than failed.
            errors = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(CommonURL.HOST).getPort()), 0);
        } catch (BindException e) {
            Assume.assumeNoException("a stand-in started by hand holds the port", e);
            return;
        }
        errors.createContext("/", exchange -> {
            // Each request gets the reply at the index equal to the number answered so far. The
            // counter rises only after the exchange is closed, so the wait loop sees a reply as
            // fully sent.
            byte[] body = replies[answered.get()].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, because 0 would mean a chunked
            // body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        errors.start();
        // A reply that the screen fails on throws on OkHttp's thread, which ends the app on a phone.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on other threads are collected so the assertion can report them. The
        // previous handler is put back in the finally block.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ResultActivity result = openResults();
            for (int reply = 0; reply < replies.length; reply++) {
                submit(result, "SN-2026-002");
                // Waits up to about 5 s for this reply to be sent. It then waits 300 ms more for
                // the client callback to finish before idling the main looper.
                for (int wait = 0; wait < 100 && answered.get() <= reply; wait++) {
                    Thread.sleep(50);
                }
                Thread.sleep(300);
                shadowOf(getMainLooper()).idle();
                // The reply text is the assertion message, so a failure names the reply that
                // crashed the screen. The screen must also stay open.
                assertEquals(replies[reply], Collections.emptyList(), crashes);
                assertFalse(result.isFinishing());
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            errors.stop(0);
        }
    }

    @Test
    public void checkAgainRestartsDetectionAndBackOpensTouchTestIntro() {
        ResultActivity result = openResults();
        // Check-again restarts detection with isNeedRestart=true and finishes the results screen.
        click(result, R.id.button_checkBack);
        Intent restart = shadowOf(result).getNextStartedActivity();
        assertEquals(DetectionActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("isNeedRestart", false));
        assertTrue(result.isFinishing());

        // Both the back text and the title layout lead to SensitivityActivity. A new screen is
        // opened per control because each click finishes it.
        for (int back : new int[]{R.id.textview_back, R.id.LinearLayout_saomatitle}) {
            result = openResults();
            click(result, back);
            assertEquals(SensitivityActivity.class, nextStarted(result));
            assertTrue(result.isFinishing());
        }
    }

    /**
     * Starts the DetectionServer on the port of CommonURL.HOST at most once while the field stays
     * set. A BindException leaves server null, and the test then talks to whatever already listens
     * there.
     */
    private static void startServer() throws Exception {
        if (server == null) {
            try {
                server = new DetectionServer(URI.create(CommonURL.HOST).getPort());
            } catch (BindException e) {
                // A stand-in started by hand already answers there.
            }
        }
    }

    /**
     * A plain GET with a new OkHttpClient, with the response closed by try-with-resources. The
     * record returned is the object at data.jsonobj in the JSON body, and a status other than 200
     * fails first.
     */
    private static JsonObject fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("jsonobj");
        }
    }
}
