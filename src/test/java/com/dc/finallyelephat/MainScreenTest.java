/*
 * Drives MainActivity under Robolectric and checks four things: the phone model label, the
 * estimate button, the quit prompt on keys, and the toast after a CONNECTIVITY_ACTION broadcast.
 * The estimate button may start DetectionActivity only while a network is active. The broadcast
 * may produce a toast only after the network is dropped. The disconnect helper changes the shadow
 * ConnectivityManager of the shared application, so every check made after it in the same test
 * sees no network. For that reason each test does its connected checks first.
 */
package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen, its network check, its quit dialog and the connection watch.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Empties both the shadow's network list and its active NetworkInfo, so a lookup through
     * either API finds no connection.
     */
    private static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Finds the button by position, not by id: it is the last child of the root view group inside
     * android.R.id.content. Adding a view after the button in that layout would make this return
     * the wrong view or fail the cast.
     */
    private static Button estimateButton(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        return (Button) layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void showsPhoneModel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Build.MODEL, ((TextView) main.findViewById(R.id.textView_phoneModel)).getText().toString());
    }

    @Test
    public void startDetectionOnlyWithConnection() {
        // Robolectric's stand-in phone starts connected through its mobile network.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a connection, the click starts DetectionActivity and also finishes the main screen.
        click(estimateButton(main));
        assertEquals(DetectionActivity.class, nextStarted(main));
        assertTrue(main.isFinishing());

        // A fresh MainActivity is built after disconnecting, so the second click runs in the
        // offline state. The alert is shown, nothing is started and the screen stays open.
        disconnect();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(estimateButton(main));
        assertEquals("联网失败,请打开网络连接", latestAlert().getMessage().toString());
        assertNull(nextStarted(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void anyKeyAsksBeforeQuitting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertAnyKeyAsksBeforeQuitting(main, "还没开始检测,确定要退出吗?");
    }

    @Test
    public void everyScreenTellsWhenTheConnectionIsLost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This first broadcast comes while still connected and must show no toast. Idling the main
        // looper delivers the broadcast to the receiver before the toast is read.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertNull("still connected: no hint", ShadowToast.getTextOfLatestToast());

        // After disconnecting, the same broadcast has to produce the lost-connection toast.
        disconnect();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        assertEquals("网络连接已断开,请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
