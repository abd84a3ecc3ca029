/*
 * Tests helper code without any activity: CheckAdapter rows, the TimeUtils per-second counter, and
 * the codes SendBackDataUtils returns next to the texts PhoneMessageUtils shows. It also checks
 * storage, memory and CPU figures. Device answers come from Robolectric shadows set per test, such
 * as package features, StatFs and the fingerprint reader. Memory and CPU are compared with the
 * host's /proc files read directly, so those two tests need a host that has them.
 */
package com.dc.finallyelephat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dc.finallyelephat.adapter.CheckAdapter;
import com.dc.finallyelephat.bean.CheckItem;
import com.dc.finallyelephat.utils.PhoneMessageUtils;
import com.dc.finallyelephat.utils.SendBackDataUtils;
import com.dc.finallyelephat.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The check list rows, the timer, the send-back codes, and the storage, memory and CPU figures
 * that the screens show.
 */
public class UtilsTest extends AppTestBase {

    @Test
    public void checkListRowsShowSpinnerWhileCheckingAndTickWhenDone() {
        Application app = RuntimeEnvironment.getApplication();
        // The first item is finished and the second is still being checked. The boolean chooses
        // between the tick and the spinner.
        CheckAdapter adapter = new CheckAdapter(new ArrayList<>(Arrays.asList(
                new CheckItem("蓝牙", true, "正常"), new CheckItem("GPS", false, "正常"))));
        FrameLayout parent = new FrameLayout(app);

        // A null convertView makes the adapter inflate a new row.
        View done = adapter.getView(0, null, parent);
        assertEquals("蓝牙", ((TextView) done.findViewById(R.id.text_name)).getText().toString());
        assertEquals("正常", ((TextView) done.findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.VISIBLE, done.findViewById(R.id.img_finish).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.pb_load).getVisibility());

        // The finished row is recycled for the item still being checked.
        View checking = adapter.getView(1, done, parent);
        assertEquals("GPS", ((TextView) checking.findViewById(R.id.text_name)).getText().toString());
        // The finished row was passed back in as convertView, so every field must be reset: the
        // status cleared, the tick hidden and the spinner shown, with nothing left over from the
        // first item.
        assertEquals("", ((TextView) checking.findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.GONE, checking.findViewById(R.id.img_finish).getVisibility());
        assertEquals(View.VISIBLE, checking.findViewById(R.id.pb_load).getVisibility());
    }

    @Test
    public void timerCountsUpOnceASecondUntilStopped() throws Exception {
        TextView count = new TextView(RuntimeEnvironment.getApplication());
        TimeUtils timer = new TimeUtils(count, new TextView(RuntimeEnvironment.getApplication()));
        long start = System.currentTimeMillis();
        timer.runTimer();
        // Polls every 20 ms for up to 5 s, idling the main looper so posted updates land. Reaching
        // "2" must also take at least 1000 ms.
        while (!"2".equals(count.getText().toString()) && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("2", count.getText().toString());
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // After stopTimer, a further 1.2 s, longer than one tick, must leave the count at 2.
        timer.stopTimer();
        Thread.sleep(1200);
        shadowOf(getMainLooper()).idle();
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void sendBackCodesAreZeroNormalOneAbnormalTwoNoPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Wi-Fi is reported present and Bluetooth absent, so wifi() is NORMAL and bluetoothIsOk()
        // is ABNORMAL in this setup.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);
        assertEquals(SendBackDataUtils.NORMAL, SendBackDataUtils.wifi());
        assertEquals(SendBackDataUtils.ABNORMAL, SendBackDataUtils.bluetoothIsOk());
        assertEquals(SendBackDataUtils.NOPERMISSIONS, SendBackDataUtils.icoud());
        assertEquals(SendBackDataUtils.NORMAL, SendBackDataUtils.loudspeaker(app));
        assertEquals(SendBackDataUtils.NORMAL, SendBackDataUtils.fingerprint());
        assertEquals(SendBackDataUtils.NORMAL, SendBackDataUtils.checkFingerPrintIdentiFication());
        assertEquals(SendBackDataUtils.NORMAL, SendBackDataUtils.multiPointTouch());
        // Each loudspeaker check must leave the speakerphone off afterwards, whichever helper ran.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertFalse("the speakerphone is switched back off", audio.isSpeakerphoneOn());
        assertEquals("支持", PhoneMessageUtils.loudspeaker(app).getDescribe());
        assertFalse("the speakerphone is switched back off", audio.isSpeakerphoneOn());

        // With no fingerprint hardware detected, both fingerprint checks turn ABNORMAL and their
        // shown texts change.
        fingerprintReader().setIsHardwareDetected(false);
        assertEquals(SendBackDataUtils.ABNORMAL, SendBackDataUtils.fingerprint());
        assertEquals(SendBackDataUtils.ABNORMAL, SendBackDataUtils.checkFingerPrintIdentiFication());
        assertEquals("不支持", PhoneMessageUtils.fingerprint().getDescribe());
        assertEquals("不支持", PhoneMessageUtils.checkFingerPrintIdentiFication().getDescribe());

        assertEquals(Build.MODEL, SendBackDataUtils.phone_model());
        assertEquals("android" + Build.VERSION.RELEASE, SendBackDataUtils.getDeviceBrand());
        // The shown size is compared as "64.00 GB", after any non-breaking space before the unit
        // is replaced with a plain space.
        assertEquals("64.00 GB", SendBackDataUtils.getSDTotalSize(app).replace('\u00a0', ' '));
    }

    @Test
    public void storageGoesUpToTheNextTier() {
        Application app = RuntimeEnvironment.getApplication();
        long[] gigabytes = {5, 8, 12, 30, 58, 100, 128, 200, 500};
        String[] shown = {"8GB", "8GB", "16GB", "32GB", "64GB", "128GB", "128GB", "256GB", "256GB"};
        for (int i = 0; i < gigabytes.length; i++) {
            // Sizes use decimal gigabytes: 58 GB is 58,000,000,000 bytes turned into StatFs blocks
            // and registered for the data directory. The helper rounds up to the next tier, so 58
            // shows 64GB and 12 shows 16GB. Anything above 128 shows 256GB.
            int blocks = (int) (gigabytes[i] * 1_000_000_000L / ShadowStatFs.BLOCK_SIZE);
            ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, 0, 0);
            assertEquals(gigabytes[i] + " GB", shown[i], PhoneMessageUtils.getSDTotalSize(app));
        }
    }

    @Test
    public void memoryIsTheFirstMeminfoLineInWholeGigabytes() throws Exception {
        String first = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        // Takes the kilobytes by stripping every non-digit, then divides by 1024 twice and rounds.
        // For example, 16,384,000 kB gives 15.6, which is shown as 16GB.
        long kilobytes = Long.parseLong(first.replaceAll("\\D", ""));
        assertEquals(Math.round(kilobytes / 1024.0 / 1024.0) + "GB", PhoneMessageUtils.getRomMemroy());
        // The first line has to be MemTotal, or the figure compared above would belong to another
        // field.
        assertTrue(first.startsWith("MemTotal:"));
    }

    @Test
    public void cpuIsTheModelLineNotTheProcessorNumber() throws Exception {
        String cpu = PhoneMessageUtils.getCpuInfo();
        // The result must not be just a processor number.
        assertFalse(cpu, cpu.matches("\\d+"));
        // The first "model name" or "Hardware" line supplies the expected text after its colon. If
        // neither line exists, only the digit check applies.
        for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
            if (line.startsWith("model name") || line.startsWith("Hardware")) {
                assertEquals(line.split(":\\s+", 2)[1], cpu);
                break;
            }
        }
    }
}
