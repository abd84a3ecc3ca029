/*
 * Walks the screen-test part of the flow one screen at a time. The intro opens the colour pager or
 * returns to DetectionActivity. The pager shows four solid colours and opens the rating screen
 * from its last page. Each rating opens the touch-test intro, which starts
 * DetectionSensitivityActivity or goes back to ScreenActivity. Every step is checked with
 * nextStarted and isFinishing on a freshly built activity.
 */
package com.dc.finallyelephat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.DetectionSensitivityActivity;
import com.dc.finallyelephat.ui.activity.ScreenActivity;
import com.dc.finallyelephat.ui.activity.ScreenTestResultActivity;
import com.dc.finallyelephat.ui.activity.ScreenTestViewPagerActivity;
import com.dc.finallyelephat.ui.activity.SensitivityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Screen test intro, colour pages, screen rating, touch test intro.
 */
public class ScreenTestFlowTest extends AppTestBase {

    @Test
    public void screenTestIntroOpensColourPagesAndLeadsBackToDetection() {
        ScreenActivity intro = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // The test button opens the pager without any check on finishing, and the same intro is
        // then clicked again for the back text.
        click(intro, R.id.bt_according_to_testing);
        assertEquals(ScreenTestViewPagerActivity.class, nextStarted(intro));

        click(intro, R.id.textview_back);
        assertEquals(DetectionActivity.class, nextStarted(intro));
        assertTrue(intro.isFinishing());

        // A new intro is built because the back text already finished the first one.
        intro = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        click(intro, R.id.imageview_screentestarrows);
        assertEquals(DetectionActivity.class, nextStarted(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void fourColourPagesThenTheRatingScreen() {
        ScreenTestViewPagerActivity pages = Robolectric.buildActivity(ScreenTestViewPagerActivity.class).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewpager_screentext);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        // The adapter must hold exactly these four pages, whose colours the loop checks in order.
        assertEquals(colours.length, pager.getAdapter().getCount());
        for (int page = 0; page < colours.length; page++) {
            // Jumps without animation, then runs a frame so the pager lays out the page. No screen
            // may start before the last page.
            pager.setCurrentItem(page, false);
            nextFrame();
            if (page < colours.length - 1) {
                assertNull("page " + page, nextStarted(pages));
            }
            assertEquals("page " + page, colours[page], colourShown(pager));
        }
        // A drag while on the last page opens no second rating screen.
        pager.beginFakeDrag();
        pager.fakeDragBy(-50);
        pager.endFakeDrag();
        nextFrame();
        assertEquals(ScreenTestResultActivity.class, nextStarted(pages));
        assertNull(nextStarted(pages));
    }

    /**
     * The visible page is the child whose left edge equals the pager's scroll offset. For example,
     * on a 1080 px wide pager showing page 2, that is the child at left 2160 with scrollX 2160.
     * Its background has to be a ColorDrawable for the colour to be read.
     */
    private static int colourShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((ColorDrawable) page.getBackground()).getColor();
            }
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void everyRatingOpensTheTouchTestIntro() {
        // All three ratings lead to the same screen, and each finishes the rating screen.
        for (int button : new int[]{R.id.button_good, R.id.button_normal, R.id.button_bad}) {
            ScreenTestResultActivity rating = Robolectric.buildActivity(ScreenTestResultActivity.class).setup().get();
            click(rating, button);
            assertEquals(SensitivityActivity.class, nextStarted(rating));
            assertTrue(rating.isFinishing());
        }
    }

    @Test
    public void touchTestIntroOpensTheTestOrGoesBackToScreenTest() {
        SensitivityActivity intro = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
        click(intro, R.id.button_enterTheTest);
        assertEquals(DetectionSensitivityActivity.class, nextStarted(intro));
        assertTrue(intro.isFinishing());

        // Both back controls, the text and the arrow, return to ScreenActivity and finish the
        // intro.
        for (int back : new int[]{R.id.textview_back, R.id.imageview_screentestarrows}) {
            intro = Robolectric.buildActivity(SensitivityActivity.class).setup().get();
            click(intro, back);
            assertEquals(ScreenActivity.class, nextStarted(intro));
            assertTrue(intro.isFinishing());
        }
    }
}
