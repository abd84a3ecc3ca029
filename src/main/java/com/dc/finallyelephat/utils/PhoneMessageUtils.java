/*
 * Collects device hardware and system facts for display. Each method returns either a text value
 * (model, storage, RAM, CPU, OS version, resolution, brand) or a PhoneItemStatus whose describe
 * text is 支持 or 不支持 and whose type is NORMAL or ABNORMAL. Text values come from Build fields,
 * StatFs and the /proc files cpuinfo and meminfo. Most yes/no checks ask the shared PackageManager
 * for a system feature; sensors, audio routing and fingerprint hardware are asked through their
 * own services. pm is fetched once when the class loads, mSensorManager is reassigned by each
 * sensor check, and every other value is read afresh on each call.
 */
package com.dc.finallyelephat.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dc.finallyelephat.bean.PhoneItemStatus;
import com.dc.finallyelephat.common.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class PhoneMessageUtils {
    /**
     * Throwing here means that even a reflective call cannot create an instance, so every use goes
     * through the static methods.
     */
    private PhoneMessageUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * This is resolved during static initialization, so MyApplication.getContext() must already
     * return a context the first time any member of this class is touched. Every feature check
     * below shares this one PackageManager.
     */
    private static PackageManager pm = MyApplication.getContext().getPackageManager();
    /**
     * Each sensor check sets this to the SensorManager from the context it was given, replacing
     * the value the previous call stored.
     */
    private static SensorManager mSensorManager;
    /**
     * @Description: 手机型号
     */
    public static String getPhoneModel(){

        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // Returns the raw Build.MODEL text, or the 找不到型号 fallback when the field is null.
        if(Build.MODEL==null){
            phoneItemStatus.setDescribe("找不到型号");
            phoneItemStatus.setType(ABNORMAL);
            return "找不到型号";
        }else {
            phoneItemStatus.setDescribe(Build.MODEL);
            phoneItemStatus.setType(NORMAL);
            return Build.MODEL;
        }

    }

    /**
     * @Description: 手机内存
     *
     * @param context
     */
    private static Context baseContext;
    public static String getSDTotalSize(Context context) {
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // Measures the partition that holds the data directory. Its total bytes are block size
        // times block count, for example 4096 * 15,000,000 = 61,440,000,000, and formatFileSize
        // then renders that as sized text with a unit suffix.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        if(path==null){
            phoneItemStatus.setDescribe("检测不到内存容量");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到内存容量";
        }else {
            phoneItemStatus.setDescribe(Formatter.formatFileSize(context, blockSize * totalBlocks));
            phoneItemStatus.setType(NORMAL);
            // 按常见容量档位取整，每一步都作用在已调整过的值上
            // Only the leading digits count: "58.23 GB" gives 58, "238 GB" gives 238.
            Integer size = Integer.parseInt(Formatter.formatFileSize(context, blockSize *
                    totalBlocks).split("\\D")[0]);
            // Each size goes up to the next tier of 8, 16, 32, 64, 128 and 256 GB, and anything
            // larger shows as 256. For example, 58 becomes 64, 8 stays 8 and 200 becomes 256.
            if (size<= 8){
                size=8;
            }

            if (size> 8&&size<= 16){
                size=16;
            }
            if (size>16&&size<=32){
                size=32;
            }
            if (size>32&&size<=64){
                size=64;
            }
            if (size>64&&size<=128){
                size=128;
            }
            // A size of exactly 256 fails this test, and the next test handles it and also caps
            // everything above.
            if (size>128&&size<256){
                size=256;
            }
            if (size>=256){
                size=256;
            }
           
            // The tier number is joined to the suffix with no space, so the result reads like
            // "64GB".
            return String.valueOf(size+ "GB");
        }

    }

    /**
     * @Description: 系统版本
     */

    public static String getDeviceBrand(){
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // A null release string gives the 无法显示手机类型 fallback instead of a version.
        if(Build.VERSION.RELEASE==null){
            phoneItemStatus.setDescribe("无法显示手机类型");
            phoneItemStatus.setType(ABNORMAL);
            return "无法显示手机类型";
        }else {
            phoneItemStatus.setDescribe(Build.VERSION.RELEASE);
            phoneItemStatus.setType(NORMAL);
            // The version is prefixed, so a release of "9" is returned as "android: 9".
            return "android: " + Build.VERSION.RELEASE;
        }
    }
    /**
     * @Description: CPU信息
     */
    private static final String FILE = "/proc/cpuinfo";
    /**
     * Reads /proc/cpuinfo up to the "model name" (x86) or "Hardware" (ARM) line and returns the
     * text after its first colon and whitespace; the first line, "processor : 0", holds only an
     * index. The fallback text is returned when there is no such line or reading fails with an
     * IOException.
     */
    public static String getCpuInfo() {
        FileReader fr = null;
        BufferedReader br = null;
        // 获取cpu info , 字别串结构
        // processor : 0
        // vendor_id : GenuineIntel
        // cpu family : 6 、、、、 等等
        try {
            // FILE is the fixed kernel path /proc/cpuinfo, opened as plain text.
            fr = new FileReader(FILE);
            br = new BufferedReader(fr);

            String row = br.readLine();
            // Lines are scanned from the top and the first match stops the loop. On a listing that
            // repeats "model name" once for each core, the first core's entry is the one used.
            while (row != null && !row.startsWith("model name") && !row.startsWith("Hardware")) {
                row = br.readLine();
            }
            if (row == null) {
                return "检测不到CPU";
            }

            // 用：去分割
            String[] array = row.split(":\\s+", 2);

            for (int i = 0; i < array.length; i++) {
            }

            /**
             * 得到:CPU的信息
             */
           return array[1];

        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it is caught first. Either
            // failure prints the trace and reaches the fallback return after the finally block
            // runs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each close has its own try block, so a failure closing one reader still lets the
            // other be closed.
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "检测不到CPU";
    }
    /**
     * These are the status codes passed to PhoneItemStatus.setType; the methods in this class
     * assign ABNORMAL and NORMAL.
     */
    static final public int ABNORMAL = 0;
    static final public int NORMALING = 1;
    static final public int NORMAL = 2;
    /**
     * @Description: 手机运行内存
     */
    public static String getRomMemroy() {
        // The first line of the kernel memory summary gives total RAM, for example "MemTotal:
        // 3844572 kB".
        String path = "/proc/meminfo";
        String firstLine = null;
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();

        BufferedReader localBufferedReader = null;
        try {
            // The reader uses a buffer of 8 characters; readLine still assembles the whole line
            // across refills.
            localBufferedReader = new BufferedReader(new FileReader(path), 8);
            firstLine = localBufferedReader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != localBufferedReader) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The number is the text between the colon and the first 'k', trimmed, which is "3844572"
        // for the example line above.
        int beginIndex = firstLine.indexOf(':');
        int endIndex = firstLine.indexOf('k');
        firstLine = firstLine.substring(beginIndex + 1, endIndex).trim();
        // For 3844572 kB the division gives about 3.67, which rounds to 4, so the method returns
        // "4GB". Math.round on a double yields a long.
        long t = Math.round(Float.parseFloat(firstLine) / 1024.0 / 1024.0);// kB 换算为 GB
        if (firstLine == null) {
            phoneItemStatus.setDescribe("检测不到运行内存");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到运行内存";
        } else {
            phoneItemStatus.setDescribe(firstLine);
            phoneItemStatus.setType(NORMAL);
            return String.valueOf(t + "GB");

        }

    }

    /**
     * @Description: 分辨率
     *
     * @param context
     */
    public static String resolutionRatio(Context context) {
        DisplayMetrics dis = new DisplayMetrics();
        // The metrics are filled from the window manager's default display, using the context the
        // caller supplies.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dis);
        // Width comes first and height second, both in pixels, for example "1080*1920".
        String resolution = dis.widthPixels + "*" + dis.heightPixels;
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(resolution==null){
            phoneItemStatus.setDescribe("检测不到分辨率");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到分辨率";
        }else {
            phoneItemStatus.setDescribe(resolution);
            phoneItemStatus.setType(NORMAL);
            return resolution;
        }

    }

    /**
     * @Description: 多点触控（支持，不支持）
     */
    public static PhoneItemStatus multiPointTouch() {//多点触控
        // Support here means the platform MotionEvent class declares both methods, found through
        // reflection, and the device reports a multi-touch screen.
        boolean propertyValue1 = false;
        boolean propertyValue2 = false;
        // getDeclaredMethods lists only the methods MotionEvent itself declares. Overloads sharing
        // a name all set the same flag, so the result does not depend on their order.
        Method[] methods = MotionEvent.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals("getPointerCount")) {
                propertyValue1 = true;
            } else if (method.getName().equals("getPointerId")) {
                propertyValue2 = true;
            }
        }
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        // All three conditions must hold; the multitouch feature comes from the shared pm.
        if (propertyValue1 == true && propertyValue2 == true && pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;

        } else {
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;
        }
    }
    /**
     * @Description: 光线传感器
     * @param context
     */
    public static PhoneItemStatus use_Light_Sensors(Context context){
        // context.SENSOR_SERVICE reaches the static constant through an instance and is the same
        // value as Context.SENSOR_SERVICE.
        mSensorManager=(SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        // getDefaultSensor returns null when the device has no sensor of the requested type, so a
        // non-null result counts as support.
        if(mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null){
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;
        }else{
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;
        }
    }
    /**
     * @Description: 距离传感器
     * @param context
     *
     */
    public static PhoneItemStatus use_range_sensor(Context context) {//距离传感器
        mSensorManager=(SensorManager) context.getSystemService(context.SENSOR_SERVICE);
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        // This uses the same null test as the light check, here for the proximity sensor type.
        if(mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null){
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;
        }else{
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;
        }
    }
    /**
     * @Description: 前置摄像头
     *
     * @param rearCameraState
     */
    public static PhoneItemStatus camerafrontfacing(Boolean rearCameraState) {//前置摄像头
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        // The result depends only on what the caller passes. A null Boolean would throw
        // NullPointerException when it is unboxed for this comparison.
        if (rearCameraState == true) {
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;
        } else {
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;
        }
    }

    /**
     * @Description: 扬声器
     *
     * @param context
     */
    public static PhoneItemStatus loudspeaker(Context context) {//扬声器
        // Reports 支持 when the speakerphone is on right after being switched on.
        AudioManager audioManager = (AudioManager)
                context.getSystemService(Context.AUDIO_SERVICE);
        // The audio routing is switched back to what it was once the answer is read.
        boolean speakerphoneWasOn = audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(true);
        boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(speakerphoneWasOn);
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        if (speakerphoneOn) {
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;
        } else {
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;
        }
    }

    /**
     * @Description: 电话功能
     */
    public static PhoneItemStatus phoneIsOK() {//电话
        // Telephony support is read from the feature list the system declares, not from a live
        // radio or SIM state.
        boolean aBoolean = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        PhoneItemStatus phoneItem = new PhoneItemStatus();
        if (aBoolean == true) {
            phoneItem.setDescribe("支持");
            phoneItem.setType(NORMAL);
            return phoneItem;
        } else {
            phoneItem.setDescribe("不支持");
            phoneItem.setType(ABNORMAL);
            return phoneItem;

        }

    }

    /**
     * @Description: 听筒
     */
    public static PhoneItemStatus telephoneReceiverIsOk() {
        // This uses the same FEATURE_TELEPHONY query as phoneIsOK, so the two results always
        // agree.
        boolean speakerOK=pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (speakerOK == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: 麦克风
     */
    public static PhoneItemStatus feature_microphoneIsOk() {
        // A declared microphone feature gives 支持; no recording is attempted.
        boolean feature_microphoneIsOk = pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (feature_microphoneIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: 蓝牙
     */
    public static PhoneItemStatus bluetoothIsOk() {
        // Only the declared Bluetooth feature is checked, not whether the adapter is switched on.
        boolean bluetoothIsOK = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (bluetoothIsOK == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: GPS定位
     */
    public static PhoneItemStatus GPSIsOk() {
        // The GPS feature flag is checked, regardless of whether location services are enabled.
        boolean GPSIsOk = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (GPSIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: Wifi
     */
    public static PhoneItemStatus wifi() {
        // The declared Wi-Fi feature decides the result, whatever the radio's current state.
        boolean wifiIsOk =pm.hasSystemFeature(PackageManager.FEATURE_WIFI);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (wifiIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: 指南针
     */
    public static PhoneItemStatus compass() {
        // The declared compass sensor feature decides the result; SensorManager is not consulted
        // here.
        boolean compassIsOk = pm.hasSystemFeature( PackageManager.FEATURE_SENSOR_COMPASS);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (compassIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: 陀螺仪
     */
    public static PhoneItemStatus gyroscope() {
        // The gyroscope answer comes from the PackageManager feature list, unlike the light and
        // proximity checks, which go through SensorManager.
        boolean gyroscopeIsOk = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (gyroscopeIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /**
     * @Description: 手电筒
     */
    public static PhoneItemStatus flashlight() {
        // Flashlight support is taken to mean the device declares a camera flash.
        boolean flashlightIsOk = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (flashlightIsOk == true) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return phoneItemStatus;
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return phoneItemStatus;
        }
    }

    /*指纹*/
    public static PhoneItemStatus fingerprint() {
        // Support is reported when a reader is detected (from() never returns null); enrolled
        // fingerprints are not queried.
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(MyApplication.getContext());
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (fingerprintManagerCompat.isHardwareDetected()) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
        }
         return phoneItemStatus;
    }

    /**
     * @Description: 指纹识别
     */
    public static PhoneItemStatus checkFingerPrintIdentiFication() {
        // This runs the same hardware-detected test as fingerprint(), so the two always report the
        // same result.
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(MyApplication.getContext());
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (fingerprintManagerCompat.isHardwareDetected()) {
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
        } else {
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
        }
        return phoneItemStatus;
    }

    /**
     * Maps the manufacturer name to a display name, and returns the raw manufacturer text when no
     * mapping matches.
     */
    public static String brand() {
        String mBrand = android.os.Build.MANUFACTURER;
        // 未识别的厂商保留原始名称
        String phoneBrand = mBrand;

        // equalsIgnoreCase lets "huawei" and "HUAWEI" both match. All the names are distinct, so
        // at most one flag is true, and the if-chain below picks that one.
        final boolean vivo = mBrand.equalsIgnoreCase("vivo");
        final boolean HUAWEI = mBrand.equalsIgnoreCase("HUAWEI");
        final boolean SAMSUNG = mBrand.equalsIgnoreCase("SAMSUNG");
        final boolean Meizu = mBrand.equalsIgnoreCase("Meizu");
        final boolean Xiaomi = mBrand.equalsIgnoreCase("Xiaomi");
        final boolean GIONEE = mBrand.equalsIgnoreCase("GIONEE");
        final boolean LeMobile = mBrand.equalsIgnoreCase("LeMobile");
        final boolean OPPO = mBrand.equalsIgnoreCase("OPPO");
        final boolean Coolpad = mBrand.equalsIgnoreCase("Coolpad");
        if (HUAWEI == true) {
            phoneBrand = "华为";
        } else if (SAMSUNG == true) {
            phoneBrand = "三星";
        } else if (vivo == true) {
            phoneBrand = "vivo";
        } else if (Meizu == true) {
            phoneBrand = "魅族";
        } else if (Xiaomi == true) {
            phoneBrand = "小米";
        } else if (GIONEE == true) {
            phoneBrand = "金立";
        } else if (LeMobile == true) {
            phoneBrand = "乐视";
        } else if (OPPO == true) {
            phoneBrand = "OPOP";
        } else if (Coolpad == true) {
            phoneBrand = "酷派";
        }

        // The 没有型号 text is returned only when phoneBrand is null at this point.
        return (phoneBrand == null) ? "没有型号" : phoneBrand;
    }

    public static String icoud(){

        // Returns the same 不支持 text on every device, without reading anything.
        return    "不支持" ;

    }
}
