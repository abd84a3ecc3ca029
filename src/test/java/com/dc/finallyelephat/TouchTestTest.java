/*
 * Drives DetectionSensitivityActivity's touch grid with synthetic MotionEvents and checks the
 * "touch" value stored through SPUtils. The value is 1 once every cell is covered, and 0 after
 * quitting or after the countdown runs out. ResultActivity opens in every case. The cell test
 * takes the row height to be the grid view's width divided by six.
 */
package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dc.finallyelephat.ui.activity.DetectionSensitivityActivity;
import com.dc.finallyelephat.ui.activity.ResultActivity;
import com.dc.finallyelephat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The touch test with its cells, quit button and countdown.
 */
public class TouchTestTest extends AppTestBase {

    /**
     * Builds a single-pointer event at the current uptime with no meta state. It dispatches the
     * event straight to the view, then recycles it.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One stroke along a row, from its left end to its right end. */
    private static void swipeRow(View view, float y) {
        // x runs from 1 to width - 1, so the stroke stays inside the view while still reaching the
        // first and last columns.
        touch(view, MotionEvent.ACTION_DOWN, 1, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() - 1, y);
    }

    private static Object storedTouch(DetectionSensitivityActivity test) {
        return SPUtils.getAll(test).get("touch");
    }

    @Test
    public void coveringEveryCellPassesAndOpensResults() {
        ActivityController<DetectionSensitivityActivity> controller =
                Robolectric.buildActivity(DetectionSensitivityActivity.class).setup();
        DetectionSensitivityActivity test = controller.get();
        View cells = test.findViewById(R.id.single_touch_view);
        // Six rows per width: a 1080 px wide view gives 180 px rows. The view has to be taller
        // than one row for the split below to mean anything.
        int rowHeight = cells.getWidth() / 6;
        assertTrue(cells.getHeight() > rowHeight);

        // Every row but the last: not yet passed.
        int y = rowHeight / 2;
        // Starts in the middle of the first row and stops before the last row. That row stays
        // untouched, so nothing may be stored or started yet.
        for (; y + rowHeight < cells.getHeight(); y += rowHeight) {
            swipeRow(cells, y);
        }
        assertNull(nextStarted(test));
        assertNull(storedTouch(test));

        // The final stroke at height - 2 lands in the last row, however short that row is.
        swipeRow(cells, cells.getHeight() - 2);
        assertEquals(ResultActivity.class, nextStarted(test));
        controller.pause();
        assertEquals("1", storedTouch(test));

        // Once only: more strokes start nothing more.
        swipeRow(cells, rowHeight / 2);
        assertNull(nextStarted(test));
    }

    @Test
    public void quittingRecordsAFailureAfterConfirmation() {
        DetectionSensitivityActivity test = Robolectric.buildActivity(DetectionSensitivityActivity.class).setup().get();
        click(test, R.id.button_quit);
        assertEquals("确定要退出吗", latestAlert().getMessage().toString());
        // Choosing negative keeps the test running with nothing stored or started. Choosing
        // positive stores 0, opens the results and finishes.
        clickAlertButton(NEGATIVE);
        assertNull(nextStarted(test));
        assertFalse(test.isFinishing());

        click(test, R.id.button_quit);
        clickAlertButton(POSITIVE);
        assertEquals("0", storedTouch(test));
        assertEquals(ResultActivity.class, nextStarted(test));
        assertTrue(test.isFinishing());
    }

    @Test
    public void countdownShowsSecondsLeftAndTimesOutAsAFailure() {
        DetectionSensitivityActivity test = Robolectric.buildActivity(DetectionSensitivityActivity.class).setup().get();
        // After 10 s the label must show 49 or 50 seconds left, which allows for a tick landing on
        // the boundary.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        int left = Integer.parseInt(((TextView) test.findViewById(R.id.text1)).getText().toString());
        assertTrue("seconds left: " + left, left >= 49 && left <= 50);
        assertNull(nextStarted(test));

        // Idling the other 50 s runs the countdown out. That counts as a failure, stores 0 and
        // opens the results.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("0", storedTouch(test));
        assertEquals(ResultActivity.class, nextStarted(test));
        assertTrue(test.isFinishing());
    }
}
