/*
 * Drives the app as a user first meets it, under Robolectric with native graphics. It resolves the
 * launcher activity from the package manager, then checks the welcome screen's visible texts and
 * the phone properties computed at load. Those properties are checked against the storage and
 * features that AppTestBase registers. It also checks that the enter button hands over to the main
 * screen and that keys ask before quitting. Two helpers walk the view tree for visible texts and
 * render the decor view into a PNG.
 */
package com.dc.finallyelephat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dc.finallyelephat.common.MyApplication;
import com.dc.finallyelephat.constant.PhoneProperty;
import com.dc.finallyelephat.ui.activity.MainActivity;
import com.dc.finallyelephat.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start from the launcher, the welcome screen, its quit dialog. The first test is also the
 * README's start command: it prints what the screen shows and saves target/screens/welcome.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherStartsWelcomeScreenWithPhonePropertiesComputed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application must be the app's own class and the same instance that MyApplication
        // exposes statically.
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getContext());

        // Goes through the manifest's launcher intent instead of naming SplashActivity, so a
        // change of launcher shows up in the assertion below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        // setup runs the activity through create, start, resume and making it visible, so its
        // views are laid out before the texts are read and the picture is drawn.
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + launcher.getSimpleName() + " shows: " + texts);
        System.out.println("Saved " + savePicture(activity, "welcome.png"));

        assertEquals(SplashActivity.class, launcher);
        // The order comes from a depth-first walk of visible views, so reordering the layout
        // changes this string.
        assertEquals("[欢迎使用手机检测, 进入]", texts.toString());
        // Follows from the PHONE_BLOCKS registration: 15,625,000 blocks of 4096 bytes is
        // 64,000,000,000 bytes.
        assertEquals("64GB", PhoneProperty.getSdtotalSize);
        assertTrue(PhoneProperty.getRomMemroy, PhoneProperty.getRomMemroy.matches("\\d+GB"));
        assertFalse(PhoneProperty.getCpuinfo.isEmpty());
        // Two positive integers without leading zeros, joined by '*'.
        assertTrue(PhoneProperty.resolutionRatio, PhoneProperty.resolutionRatio.matches("[1-9]\\d*\\*[1-9]\\d*"));
        assertEquals(Build.MANUFACTURER, PhoneProperty.brand);
        assertEquals(Build.MODEL, PhoneProperty.getPhoneModel);
    }

    @Test
    public void enterOpensMainScreenAndClosesWelcome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.bt_enterInto);
        // nextStarted pops the newest started intent, which must be the main screen while the
        // welcome screen finishes.
        assertEquals(MainActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anyKeyAsksBeforeQuitting() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertAnyKeyAsksBeforeQuitting(splash, "还没开始检测,确定要退出吗?");
    }

    private static void collectTexts(View view, List<String> texts) {
        // Invisible or gone views are skipped together with their children, so only what the user
        // can see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so their labels are collected too, while empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static File savePicture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, since a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the tests run in.
        File file = new File("target/screens", name);
        // The mkdirs result is ignored, so if the folder cannot be made, opening the stream fails
        // instead.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
