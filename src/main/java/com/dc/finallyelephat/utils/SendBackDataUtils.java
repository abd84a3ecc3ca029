/*
 * Static probes of the current device, each returning either a text value or one of the result
 * codes below. Text probes read build constants, storage statistics of the data directory, the
 * first lines of /proc/cpuinfo and /proc/meminfo, display metrics, telephony identifiers and a
 * system property fetched by reflection. Int probes ask the package manager for declared system
 * features, or query the sensor, audio and fingerprint services. The probes share no results with
 * each other, but those using pm or MyApplication.getContext() need the application context to
 * exist before this class is first loaded, because pm is filled in by a static initializer.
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
import android.telephony.TelephonyManager;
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

/**
 *获取手机设备
 */
public class SendBackDataUtils {

    /**
     * Result codes shared by the int-returning checks.
     */
    public static final int NORMAL = 0;
    public static final int ABNORMAL = 1;
    /**
     * In the shown code only icoud returns this code.
     */
    public static final int NOPERMISSIONS = 2;

    /**
     * Shared by the two sensor probes; each one overwrites it with the service from the context it
     * is given before reading it.
     */
    private static SensorManager mSensorManager;

    /**
     * Resolved once, when the class initializes, from the application context; every
     * declared-feature probe below queries this same manager.
     */
    private static PackageManager pm = MyApplication.getContext().getPackageManager();

    /**
     * Only static use is intended; a reflective call to this constructor ends in an exception.
     */
    private SendBackDataUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static Context baseContext;

    //手机型号
    public static String  phone_model(){
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // Build.MODEL is a platform constant, so the fallback text is used only when it is null;
        // an empty model string is returned unchanged.
        if(Build.MODEL == null){
            phoneItemStatus.setDescribe("找不到型号");
            phoneItemStatus.setType(ABNORMAL);
            return "找不到型号";
        }else{
            phoneItemStatus.setDescribe(Build.MODEL);
            phoneItemStatus.setType(NORMAL);
            return Build.MODEL;
        }
    }

    //内存容量
    public static String getSDTotalSize(Context ctx) {
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // Measures the partition behind the data directory, not removable storage; ctx is used
        // only for formatting the number.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Block size and block count are widened to long before they are multiplied, so partitions
        // over 2 GB do not overflow; for example 4096-byte blocks times 7,812,500 blocks gives
        // 32,000,000,000 bytes.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        if(path == null){
            phoneItemStatus.setDescribe("检测不到内存容量");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到内存容量";
        }else{
            // formatFileSize turns the byte count into a short human-readable size string for the
            // given context.
            phoneItemStatus.setDescribe(Formatter.formatFileSize(ctx, blockSize*totalBlocks));
            phoneItemStatus.setType(NORMAL);
            return Formatter.formatFileSize(ctx, blockSize*totalBlocks);
        }
    }
    //手机安装操作系统类型
    public static String getDeviceBrand(){
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
       if(Build.VERSION.RELEASE == null){
           phoneItemStatus.setDescribe("无法显示手机类型");
           phoneItemStatus.setType(ABNORMAL);
           return "无法显示手机类型";
       }else{
           phoneItemStatus.setDescribe(Build.VERSION.RELEASE);
           phoneItemStatus.setType(NORMAL);
           // The caller receives the release with an "android" prefix and no space, for example
           // "android9", while the status description holds only the release.
           return "android"+Build.VERSION.RELEASE;
       }
    }
    // CPU型号
    public static String getCpuInfo(){
        String path = "/proc/cpuinfo";
        String line="";
        String[] cpuInfo={"",""};
        String[] fields;
        try
        {
            FileReader fr = new FileReader(path);
            // Reads the first two lines only; the rest of the file is ignored.
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            line = localBufferedReader.readLine();
            // Splitting on whitespace and skipping the first two tokens drops the label and the
            // colon: "Processor : AArch64 Processor rev 4" becomes "AArch64 Processor rev 4 " with
            // a trailing space.
            fields = line.split("\\s+");
            for (int i = 2; i < fields.length; i++)
            {
                cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
            }
            // The third token of the second line, such as the processor index, is kept in
            // cpuInfo[1], which this method does not return.
            line = localBufferedReader.readLine();
            fields = line.split("\\s+");
            cpuInfo[1] += fields[2];
            localBufferedReader.close();
        }
        catch (IOException e)
        {
        }
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(cpuInfo[0] == null){
            phoneItemStatus.setDescribe("检测不到CPU型号");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到CPU型号";
        }else{
            phoneItemStatus.setDescribe(cpuInfo[0]);
            phoneItemStatus.setType(NORMAL);
            // When reading fails with an IOException, cpuInfo[0] keeps its starting value and that
            // is what gets returned.
            return cpuInfo[0];
        }
    }
    // ROM运行内存
    public static String getRomMemroy(){
        String path = "/proc/meminfo";// 系统内存信息文件
        String content = null;
        BufferedReader br = null;
        try {
            // The tiny 8-character buffer is enough because only a single line is read.
            br = new BufferedReader(new FileReader(path), 8);
            String line;
            // Only the first line is read, which on Linux reports MemTotal, the total memory.
            if ((line = br.readLine()) != null) {
                content = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // beginIndex
        int begin = content.indexOf(':');
        // endIndex
        int end = content.indexOf('k');
        // The value is the text between the first colon and the first 'k', trimmed: "MemTotal:
        // 3823456 kB" gives "3823456", a kilobyte count returned without its unit.
        content = content.substring(begin + 1, end).trim();
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(content == null){
            phoneItemStatus.setDescribe("检测不到运行内存");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到运行内存";
        }else{
            phoneItemStatus.setDescribe(content);
            phoneItemStatus.setType(NORMAL);
            return  content;
        }
    }

    //分辨率
    public static String resolutionRatio(Context c){
        DisplayMetrics metrics=new DisplayMetrics();
        //通过 Context 的 getSystemService 方法获取到 WindowManager 实例对象
        WindowManager manager= (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        //通过 WindowManager 获取到 DisplayMetrics 实例对象
        manager.getDefaultDisplay().getMetrics(metrics);
        // Width comes first, then an asterisk and a space, then height, for example "1080* 2340".
        String strPM = metrics.widthPixels+"* "+ metrics.heightPixels;
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(strPM == null){
            phoneItemStatus.setDescribe("检测不到分辨率");
            phoneItemStatus.setType(ABNORMAL);
            return "检测不到分辨率";
        }else{
            phoneItemStatus.setDescribe(strPM);
            phoneItemStatus.setType(NORMAL);
            return strPM;
        }
    }
    // 多点触摸
    public static int multiPointTouch(){
        // Support is judged by whether MotionEvent declares both pointer methods and the device
        // reports a multi-touch screen.
        Method[] methods =MotionEvent.class.getDeclaredMethods();
        boolean multiTouchAvailable =false;
        boolean distinctTouchAvailable = false;
        // A name match on any overload is enough to set each flag.
        for (Method m : methods){
            if ("getPointerCount".equals(m.getName())){
                multiTouchAvailable =true;
            }

            if ("getPointerId".equals(m.getName())){
                distinctTouchAvailable=true;
            }
        }
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // All three conditions must hold; the feature flag is what the device declares, while the
        // reflection checks only show that the API exists.
        if (multiTouchAvailable&&distinctTouchAvailable&&pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }
    //光感
    public static int use_Light_Sensors(Context mContext){
        // Uses the caller's context rather than the application context, replacing the shared
        // field on every call.
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // getDefaultSensor returns null when the device has no sensor of that type, so presence
        // alone decides the result.
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null) {
            //存在
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }
    //距离感应器(远近)
    public static int use_range_sensor(Context mContext){
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
            //存在
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }
    //扬声器免提是否正常
    public static int  loudspeaker(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        // This switches speakerphone on and back to what it was; the result only says whether the
        // setting took effect.
        boolean speakerphoneWasOn = audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(true);
        boolean speakerphoneOn = audioManager.isSpeakerphoneOn();
        // The earlier state is put back before the result is judged, so the check leaves the audio
        // route as it found it.
        audioManager.setSpeakerphoneOn(speakerphoneWasOn);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if (speakerphoneOn){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            //异常
            return ABNORMAL;
        }
    }

    // 受话器检测
    public static int phoneIsOK(){
        // Checks the same telephony feature flag as telephoneReceiverIsOk, so both probes always
        // agree.
        boolean phoneIsOK = pm.hasSystemFeature(pm.FEATURE_TELEPHONY);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(phoneIsOK){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //电话功能
    public static int telephoneReceiverIsOk(){
        boolean telephoneReceiverIsOk = pm.hasSystemFeature(pm.FEATURE_TELEPHONY);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(telephoneReceiverIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //麦克风
    public static int feature_microphoneIsOk(){
        // Like the probes after it, this reports what the device declares through
        // hasSystemFeature, not whether the hardware works right now.
        boolean microphoneIsOk = pm.hasSystemFeature(pm.FEATURE_MICROPHONE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(microphoneIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //蓝牙
    public static int  bluetoothIsOk(){
        boolean bluetoothIsOk = pm.hasSystemFeature(pm.FEATURE_BLUETOOTH);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(bluetoothIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }



    //GPS
    public static int  GPSIsOk(){
        boolean  GPSIsOk = pm.hasSystemFeature(pm.FEATURE_LOCATION_GPS);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(GPSIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }


    //wifi
    public static int wifi(){
        boolean wifiIsOk = pm.hasSystemFeature(pm.FEATURE_WIFI);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(wifiIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //指南针
    public static int compass(){
        // A device that declares a compass is reported as supported; no sensor readings are taken.
        boolean compassIsOk = pm.hasSystemFeature(pm.FEATURE_SENSOR_COMPASS);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(compassIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //陀螺仪
    public static  int gyroscope(){
        boolean gyroscopeIsOk = pm.hasSystemFeature(pm.FEATURE_SENSOR_GYROSCOPE);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(gyroscopeIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //手电筒
    public static int flashlight(){
        // The camera flash feature stands in for the flashlight; the flash is never switched on.
        boolean flashlightIsOk = pm.hasSystemFeature(pm.FEATURE_CAMERA_FLASH);
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(flashlightIsOk){
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }else{
            //异常
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }
    }

    //指纹
    public static int fingerprint(){
        // isHardwareDetected only asks whether a sensor is present; whether any fingerprint is
        // enrolled is not checked.
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(MyApplication.getContext());
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(!fingerprintManagerCompat.isHardwareDetected()){
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }else{
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }
    }

    //指纹识别
    public static int checkFingerPrintIdentiFication(){
        // Uses the same hardware test as fingerprint, so both probes return the same code.
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(MyApplication.getContext());
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        if(!fingerprintManagerCompat.isHardwareDetected()){
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return ABNORMAL;
        }else{
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return NORMAL;
        }
    }

    //SIM卡序列号
    public static String xuliehao(){
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The serial is read twice, once for the null test and once to return it; reading it
        // requires the phone-state permission.
        return tm.getSimSerialNumber()==null?"没有型号":tm.getSimSerialNumber();
    }

    //手机品牌
    public static String brand(){
        PhoneItemStatus phoneItemStatus = new PhoneItemStatus();
        // The status says "supported" or not, while the caller receives the brand itself or the
        // fallback text.
        String  typeid = Build.BRAND;
        if(typeid == null){
            phoneItemStatus.setDescribe("不支持");
            phoneItemStatus.setType(ABNORMAL);
            return "没有型号";
        }else{
            phoneItemStatus.setDescribe("支持");
            phoneItemStatus.setType(NORMAL);
            return typeid;
        }
    }

    //iCloud账号登陆，无法检测
    public static int icoud(){
        // No check is performed; the code always reports that the value cannot be obtained.
        return NOPERMISSIONS;
    }

    //序列号
    public static String serial_number(){
        String serialnumber = null;
        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored; any failure, such as a
            // missing class or method, is printed and turned into the fallback text.
            serialnumber = (String)get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialnumber==null?"无法获取序列号":serialnumber;
    }

    //型号编号
    public static String typeid(){
        // getDeviceId needs the phone-state permission; a null result becomes the fallback text.
        String typeid = ((TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        return typeid==null?"无法获取型号编号":typeid;
    }

}
