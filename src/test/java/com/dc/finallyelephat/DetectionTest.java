/*
 * Tests DetectionActivity's 24-item run with the frame clock paused, so each test moves time
 * forward itself, usually a second at a time. The tests cover the one-item-per-second progress up
 * to 24 rows, and the rear-camera dialog with its stored answer. They also cover restart by the
 * status label and by an intent, the gate on the next-step button with the results it stores, and
 * the quit dialog. runToEnd polls the status label, which offers the retest only once the run is
 * over.
 */
package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dc.finallyelephat.constant.PhoneProperty;
import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.ScreenActivity;
import com.dc.finallyelephat.ui.activity.dialogactivity.CameraRearActivity;
import com.dc.finallyelephat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;

/**
 * The 24-item run, the rear-camera dialog, retest and restart, next step.
 */
public class DetectionTest extends AppTestBase {

    /**
     * Opens the screen with frames paused, since the spinner's frames would otherwise move the
     * clock on to the end of the run; the test gives each second. The first frame attaches the views.
     */
    private static ActivityController<DetectionActivity> start() {
        ShadowChoreographer.setPaused(true);
        // setup comes after the pause, so no frame can move the clock during creation.
        ActivityController<DetectionActivity> controller = Robolectric.buildActivity(DetectionActivity.class).setup();
        nextFrame();
        return controller;
    }

    private static void waitSeconds(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task due within that span,
        // so one call lets one second of the run happen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the run go on until the label offers the retest. */
    static void runToEnd(DetectionActivity activity) {
        // Gives up after 40 seconds, so a run that never ends fails in the assertions that follow
        // instead of looping forever. 24 items at one a second need about 24.
        for (int second = 0; second < 40 && !"重新检测".equals(text(activity, R.id.textview_testStatus)); second++) {
            waitSeconds(1);
        }
    }

    @Test
    public void runChecksTwentyFourItemsAndOffersNextStep() {
        DetectionActivity activity = start().get();
        assertEquals("正在检测", text(activity, R.id.textview_testStatus));
        // The next-step button stays gone while the run is in progress.
        assertEquals(View.GONE, activity.findViewById(R.id.bt_enterInto).getVisibility());

        for (int second = 0; second < 3; second++) {
            waitSeconds(1);
        }
        // Integer percent, where 3 * 100 / 24 = 12, so the label must read 12%.
        assertEquals("one item a second: 3 of 24", 3 * 100 / 24 + "%", text(activity, R.id.textview_progress));

        runToEnd(activity);
        ListView list = activity.findViewById(R.id.lv_check);
        assertEquals(24, list.getAdapter().getCount());
        assertEquals("100%", text(activity, R.id.textview_progress));
        assertEquals("重新检测", text(activity, R.id.textview_testStatus));
        assertTrue(activity.findViewById(R.id.textview_testStatus).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_enterInto).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout_bt).getVisibility());

        // Builds the first row straight from the adapter without a recycled view, so no scrolling
        // or layout is needed.
        View firstRow = list.getAdapter().getView(0, null, list);
        assertEquals("手机品牌", ((TextView) firstRow.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(PhoneProperty.brand, ((TextView) firstRow.findViewById(R.id.tv_status)).getText().toString());
        // Only checks that a status icon is present, not which one.
        assertNotNull(((ImageView) firstRow.findViewById(R.id.iv_status)).getDrawable());
    }

    @Test
    public void rearCameraItemAsksTheUserAndTheRunGoesOn() {
        ActivityController<DetectionActivity> controller = start();
        DetectionActivity activity = controller.get();
        Intent dialog = null;
        // Polls once a second, for up to 5 seconds, for the screen the run starts at the
        // rear-camera item. getNextStartedActivity consumes each intent it returns.
        for (int second = 0; second < 5 && dialog == null; second++) {
            waitSeconds(1);
            dialog = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CameraRearActivity.class.getName(), dialog.getComponent().getClassName());

        // The detection screen is paused while the dialog is in front, and resumed after the
        // dialog finishes.
        controller.pause();
        CameraRearActivity camera = Robolectric.buildActivity(CameraRearActivity.class, dialog).setup().get();
        click(camera, R.id.button_rear_error);
        // Read back as the Integer 1, the error code, because SPUtils stored it with putInt.
        assertEquals(1, SPUtils.getAll(camera).get("rear_camera"));
        assertTrue(camera.isFinishing());

        controller.resume();
        String before = text(activity, R.id.textview_progress);
        waitSeconds(2);
        // Progress must move within two seconds of resuming, showing that the run went on after
        // the answer.
        assertFalse(before.equals(text(activity, R.id.textview_progress)));
    }

    @Test
    public void retestLabelAndRestartIntentStartOverFromZero() {
        ActivityController<DetectionActivity> controller = start();
        DetectionActivity activity = controller.get();
        runToEnd(activity);
        // Once the run ends, the enabled status label acts as the retest control.
        click(activity, R.id.textview_testStatus);
        assertEquals("0%", text(activity, R.id.textview_progress));
        assertEquals("正在检测", text(activity, R.id.textview_testStatus));
        // Restarting empties the list down to a single row.
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_check)).getAdapter().getCount());

        runToEnd(activity);
        // The restart extra starts the run over. The plain intent after it must leave the running
        // progress alone.
        controller.newIntent(new Intent(activity, DetectionActivity.class).putExtra("isNeedRestart", true));
        assertEquals("0%", text(activity, R.id.textview_progress));
        assertEquals("正在检测", text(activity, R.id.textview_testStatus));

        controller.newIntent(new Intent(activity, DetectionActivity.class));
        waitSeconds(1);
        assertFalse("a plain intent leaves the run going", "0%".equals(text(activity, R.id.textview_progress)));
    }

    @Test
    public void nextStepWaitsForTheEndThenStoresResultsAndOpensScreenTest() {
        DetectionActivity activity = start().get();
        runToEnd(activity);
        // Starts a new run so the next-step button is pressed while checks are still going.
        click(activity, R.id.textview_testStatus);
        click(activity, R.id.bt_enterInto);
        assertEquals("请检测完成后进行下一步操作", latestAlert().getMessage().toString());
        // The newest started screen is still the rear-camera dialog from the earlier run, so the
        // button started nothing of its own.
        assertEquals(CameraRearActivity.class, nextStarted(activity));

        // The dialog is never run in this test, and the run still reaches its end.
        runToEnd(activity);
        click(activity, R.id.bt_enterInto);
        // At the end, the button opens the screen test and writes the results to the SPUtils file.
        assertEquals(ScreenActivity.class, nextStarted(activity));
        Map<String, ?> stored = SPUtils.getAll(activity);
        assertEquals(PhoneProperty.getSdtotalSize, stored.get("size"));
        assertEquals(PhoneProperty.getPhoneModel, stored.get("phone_model"));
        // Dialog code of the results screen: 0 normal, 1 error.
        assertEquals(0, stored.get("loudspeaker"));
        assertEquals(1, stored.get("front_camera"));
        // Items answered by dialog code store 0 when PhoneProperty reports type 2 and 1 for any
        // other type.
        assertEquals(PhoneProperty.microphoneIsOk.getType() == 2 ? 0 : 1, stored.get("microphone"));
        assertEquals(PhoneProperty.phoneisok.getType() == 2 ? 0 : 1, stored.get("phone_function"));
        assertEquals(PhoneProperty.telephoneReceiverIsOk.getType() == 2 ? 0 : 1, stored.get("telephone_receiver"));
        assertEquals(PhoneProperty.wifiisok.getType() == 2 ? 0 : 1, stored.get("wifi"));
        // changeTypeTwo: a supported check (type 2) is stored as 1.
        assertEquals(1, stored.get("touch"));
    }

    @Test
    public void anyKeyOrBackAsksBeforeQuittingTheRun() {
        // Built without start(), because this test needs only the dialogs and not the run's
        // timing.
        DetectionActivity activity = Robolectric.buildActivity(DetectionActivity.class).setup().get();
        // The on-screen back label raises the same quit dialog, and the negative button keeps the
        // screen open.
        click(activity, R.id.textview_back);
        assertEquals("确定要退出吗", latestAlert().getTitle().toString());
        clickAlertButton(NEGATIVE);
        assertFalse(activity.isFinishing());
        // The shared helper then checks that back and any other key each raise a fresh dialog, and
        // that the positive button finishes the screen.
        assertAnyKeyAsksBeforeQuitting(activity, "确定要退出吗");
    }
}
