/*
 * Shows the outcome of a phone check and uploads it to a server. init fills the result rows from
 * static PhoneProperty values and from integer codes kept in SharedPreferences through SPUtils,
 * and turns each code into a left-hand status icon with setDrawLeft or setDrawLeftDialog, which
 * read 1 and 2 in opposite ways. onClick either leaves for another screen or checks the typed
 * serial number, stores it and calls sendData. sendData gathers the same stored codes plus
 * PhoneProperty types recoded by changeType, posts them as a form to CommonURL.ADDURL, and on a
 * parsable reply opens QrCodeIsGeneratedActivity with the returned id.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.bean.response.PhoneMessageData;
import com.dc.finallyelephat.common.CommonURL;
import com.dc.finallyelephat.constant.PhoneProperty;
import com.dc.finallyelephat.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ResultActivity extends BaseActivity {

    public static final String TAG = ResultActivity.class.getSimpleName();
    @BindView(R.id.button_checkBack)
    Button buttonCeckBack;
    @BindView(R.id.button_continueCheck)
    Button buttonContinueCheck;
    @BindView(R.id.textview_back)
    TextView textviewBack;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.model)
    TextView model;//手机型号
    @BindView(R.id.multiPointTouch)
    TextView multiPointTouch;
    @BindView(R.id.capacity)
    TextView capacity;//可用容量
    @BindView(R.id.theLightSensor)
    TextView theLightSensor; //光照
    @BindView(R.id.textview_rangeSensor)
    TextView textviewRangeSensor;//距离
    @BindView(R.id.textview_fingerprintSensor)
    TextView textviewFingerprintSensor; //指纹识别
    @BindView(R.id.editext_withdrawalamount)
    EditText editextWithdrawalamount;//序列号
    @BindView(R.id.compass)
    TextView compass;//指南针
    @BindView(R.id.textview_gyroscope)
    TextView textviewGyroscope; //陀螺仪
    @BindView(R.id.operatingSystem)
    TextView operatingSystem; //操作系统
    @BindView(R.id.CPU)
    TextView CPU;
    @BindView(R.id.memory)
    TextView memory;
    @BindView(R.id.screenResolution)
    TextView screenResolution; //屏幕分辨率
    @BindView(R.id.textview_phonemodel)
    TextView textviewPhonemodel;
    @BindView(R.id.LinearLayout_saomatitle)
    AutoLinearLayout LinearLayoutSaomatitle;
    @BindView(R.id.textview_bluetooth)
    TextView textviewBluetooth; //bluetooth
    @BindView(R.id.textview_WiFi)
    TextView textviewWiFi;
    @BindView(R.id.textview_GPS)
    TextView textviewGPS;
    @BindView(R.id.textview_Fingerprint)
    TextView textviewFingerprint;
    @BindView(R.id.textview_flashlight)
    TextView textviewFlashlight;
    @BindView(R.id.textview_iCloud)
    TextView textviewICloud;

    @BindView(R.id.textview_preposition_camera)
    TextView textviewPrepositionCamera;
    @BindView(R.id.rearCamera)
    TextView rearCamera;
    @BindView(R.id.textview_loudspeaker)
    TextView textviewLoudspeaker;
    @BindView(R.id.textview_telephoneReceiver)
    TextView textviewTelephoneReceiver;
    @BindView(R.id.textview_microphone)
    TextView textviewMicrophone;
    /**
     * Scratch holder shared by both icon methods; each call replaces it, so after init it only
     * holds the last icon drawn.
     */
    private Drawable drawable;
    /**
     * Set from the input box in onClick right before sendData runs, and sendData reads it for the
     * serial_number field, so that order must hold.
     */
    private String serialNumber;
    /**
     * First read from preferences in init, then overwritten by changefingerPrintSend, so the
     * fingerprint row ends up following PhoneProperty rather than the stored value.
     */
    private String fingerprintSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Binding must come after setContentView and before init, since init writes into the bound
        // views and they are null until bound.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // These rows show PhoneProperty values as they stand when the screen opens; nothing here
        // refreshes them later.
        model.setText(PhoneProperty.getPhoneModel);  //手机型号
        textviewPhonemodel.setText(PhoneProperty.getPhoneModel);
        capacity.setText(PhoneProperty.getSdtotalSize);//手机可用容量
        operatingSystem.setText(PhoneProperty.getDeviceBrand);//操作系统
        CPU.setText(PhoneProperty.getCpuinfo);//CPU
        memory.setText(PhoneProperty.getRomMemroy);  //内存
        screenResolution.setText(PhoneProperty.resolutionRatio);//分辨率
        // Sensor entries expose a ready-made text through getDescribe rather than a code, so they
        // get no icon.
        multiPointTouch.setText(PhoneProperty.isMultiPointTouch.getDescribe());//多点触控
        theLightSensor.setText(PhoneProperty.islightSensors.getDescribe());//光照传感器
        textviewRangeSensor.setText(PhoneProperty.use_range_sensor.getDescribe());//测距传感器
        textviewFingerprintSensor.setText(PhoneProperty.fingerprint.getDescribe());   //指纹识别


        // Precondition: each key read below must hold a value whose string form is an integer. A
        // missing key becomes the text "null" through String.valueOf, and Integer.valueOf then
        // throws.
        Map<String, ?> all = SPUtils.getAll(this);
        String loudspeaker = String.valueOf(all.get("loudspeaker"));
        String phone_function = String.valueOf(all.get("phone_function"));
        String telephone_receiver = String.valueOf(all.get("telephone_receiver"));
        String microphone = String.valueOf(all.get("microphone"));
        String front_camera = String.valueOf(all.get("front_camera"));
        String rear_camera = String.valueOf(all.get("rear_camera"));
        String compass1 = String.valueOf(all.get("compass"));
        String bluetooth = String.valueOf(all.get("bluetooth"));
        String wifi = String.valueOf(all.get("wifi"));
        String gps = String.valueOf(all.get("gps"));
        fingerprintSend = String.valueOf(all.get("fingerprint"));
        String flashlight = String.valueOf(all.get("flashlight"));
        // Unlike the lines above, toString is called directly, so this key must be present in the
        // map.
        String gyroscope = all.get("gyroscope").toString();

        // These six rows use the setDrawLeftDialog mapping, where 1 draws the error icon and 2 the
        // abnormal one; for example a stored "1" for rear_camera gives icon_error.
        setDrawLeftDialog(rearCamera, Integer.valueOf(rear_camera)); //后置摄像头

        setDrawLeftDialog(textviewPrepositionCamera, Integer.valueOf(front_camera));//前置摄像头

        setDrawLeftDialog(textviewLoudspeaker, Integer.valueOf(loudspeaker));//扬声器

        setDrawLeftDialog(textviewTelephoneReceiver, Integer.valueOf(telephone_receiver));//听筒


        setDrawLeftDialog(phone, Integer.valueOf(phone_function));//手机功能

        setDrawLeftDialog(textviewMicrophone, Integer.valueOf(microphone));//麦克风
        // Must run before the fingerprint row below, which tests fingerprintSend for "1".
        changefingerPrintSend();
        // From here on rows use setDrawLeft, where 2 is the error icon and 1 the abnormal one; a
        // stored compass value of 2 gives icon_error.
        setDrawLeft(compass, Integer.valueOf(compass1));//指南针

        setDrawLeft(textviewGyroscope, Integer.valueOf(gyroscope));///陀螺

        setDrawLeft(textviewBluetooth, Integer.valueOf(bluetooth));///蓝牙

        setDrawLeft(textviewWiFi, Integer.valueOf(wifi));///WiFi
        setDrawLeft(textviewGPS, Integer.valueOf(gps));///GPS定位
        // fingerprintSend is "1" when there is a reader, and this row's code shows 0 as normal.
        setDrawLeft(textviewFingerprint, "1".equals(fingerprintSend) ? 0 : 1);
        setDrawLeft(textviewFlashlight, Integer.valueOf(flashlight));
    }

    /**
     * Replaces the preference value with "1" or "0" taken from fingerprintChange.
     */
    private void changefingerPrintSend() {
        //指纹识别传值
        fingerprintSend = fingerprintChange();
    }

    // state: 0 正常, 2 错误, 1 异常
    public void setDrawLeft(TextView myTextview, int state) {
        // Codes other than 0, 1 and 2 change nothing, so the view keeps whatever compound drawable
        // it had before.
        if (state == 0) {
            drawable = this.getResources().getDrawable(R.drawable.icon_right);
            // setCompoundDrawables only draws a drawable whose bounds are set, so the bounds are
            // sized to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        } else if (2 == state) {
            drawable = this.getResources().getDrawable(R.drawable.icon_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        } else if (1 == state) {
            drawable = this.getResources().getDrawable(R.drawable.icon_abnormal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        }
    }

    // state: 0 正常, 1 错误, 2 异常
    public void setDrawLeftDialog(TextView myTextview, int state) {
        // Same as setDrawLeft but with codes 1 and 2 swapped; picking the wrong method for a row
        // shows error as abnormal and the other way round.
        if (state == 0) {
            drawable = this.getResources().getDrawable(R.drawable.icon_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        } else if (1 == state) {
            drawable = this.getResources().getDrawable(R.drawable.icon_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        } else if (2 == state) {
            drawable = this.getResources().getDrawable(R.drawable.icon_abnormal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myTextview.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @OnClick({R.id.button_checkBack, R.id.button_continueCheck, R.id.LinearLayout_saomatitle, R.id.textview_back})
    public void onClick(View view) {
        // Three outcomes: restart the check, go to SensitivityActivity, or validate and upload the
        // serial number.
        switch (view.getId()) {
            case R.id.button_checkBack:
                //重新检测
                Intent intent2 = new Intent(this, DetectionActivity.class);
                // The boolean extra is passed on to DetectionActivity, and finish drops this
                // screen from the back stack so going back does not return here.
                intent2.putExtra("isNeedRestart", true);
                startActivity(intent2);
                finish();
                break;
            // The title bar and the back text both lead to the same place through skip.
            case R.id.LinearLayout_saomatitle:
                skip();
                break;
            case R.id.textview_back:
                skip();
                break;
            case R.id.button_continueCheck:
                //序列号
                serialNumber = editextWithdrawalamount.getText().toString();
                Log.i(TAG, "serialNumber: " + serialNumber);
                // Checks run in order: empty input first, then any CJK character; only input
                // passing both is saved and sent.
                if (TextUtils.isEmpty(serialNumber)) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("序列号为空,请输入")
                            .setPositiveButton("是", null)
                            .create().show();
                } else if (checkStringContainChinese(serialNumber)) {
                    // Input such as "AB中12" lands here because one character is in a CJK block.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("请输入正确序列号")
                            .setPositiveButton("是", null)
                            .create().show();
                } else {
                    // The serial number is stored before the request starts, so it stays saved
                    // even if the upload fails.
                    SPUtils.put(this, "serialNumber", serialNumber);
                    sendData();
                }
                break;
        }
    }

    //判断是中文的方法,测试中文包含输入的方法
    private static boolean checkStringContainChinese(String checkStr) {
        // Stops at the first CJK character found; an empty string returns false, though onClick
        // never passes one.
        boolean flag = false;
        char[] checkChars = checkStr.toCharArray();
        for (int i = 0; i < checkChars.length; i++) {
            char checkChar = checkChars[i];
            if (checkCharContainChinese(checkChar)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 该方法主要是检测一个字符是否属于指定的UnicodeBlock，
     * 如果是则代表这个字符是中文（包含符号）
     */
    private static boolean checkCharContainChinese(char checkChar) {
        // Looks up the Unicode block of a single UTF-16 char and returns true only for the six CJK
        // blocks listed.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(checkChar);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub //基本汉字
                || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub //基本汉字补充
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub //符号
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub //部首扩充
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        } else {
            return false;
        }
    }

    private void skip() {
        // finish removes this screen, so back from SensitivityActivity skips it.
        Intent intent = new Intent(this, SensitivityActivity.class);
        startActivity(intent);
        finish();
    }

    private void sendData() {
        // Same precondition as init: every key read here with toString must exist, or a
        // NullPointerException stops the upload before any request is built.
        Map<String, ?> all = SPUtils.getAll(this);
        String phone_function = all.get("phone_function").toString();
        String touch = all.get("touch").toString();
        Log.i(TAG, "sendData: " + touch);
        String telephone_receiver = all.get("telephone_receiver").toString();
        String frontCamera = all.get("front_camera").toString();
        String rearCamera = all.get("rear_camera").toString();
        String loudspeaker = all.get("loudspeaker").toString();
        String microphone = all.get("microphone").toString();

        // Hardware results from PhoneProperty are recoded by changeType before sending; a type of
        // 2 is sent as "0".
        String bluetooth = "" + changeType(PhoneProperty.bluetoothIsOk.type);

        String wifi = "" + changeType(PhoneProperty.wifiisok.type);

        String gps = "" + changeType(PhoneProperty.GPSisok.type);

        String compass = "" + changeType(PhoneProperty.compassisOk.type);

        String gyroscope_type = "" + changeType(PhoneProperty.gyroscope.type);

        String flashlight_type = "" + changeType(PhoneProperty.flashlight.type);

        // This field comes from the check type, while the fingerprint field below comes from the
        // describe text via fingerprintChange, so the two can differ.
        String checkFingerPrintIdentiFication_type = "" + changeType(PhoneProperty.checkFingerPrintIdentiFication.type);

        String islightSensors_type = "" + changeType(PhoneProperty.islightSensors.type);

        String use_range_sensor_type = "" + changeType(PhoneProperty.use_range_sensor.type);

        //准备好数据传进去
        OkHttpClient client = new OkHttpClient();
        // 获得RequestBody
        RequestBody requestBody = new FormBody.Builder()
                .add("rear_camera", rearCamera)//后置摄像头
                .add("front_camera", frontCamera)//前置摄像头
                .add("loudspeaker", loudspeaker)//扬声器
                .add("telephone_receiver", telephone_receiver)//听筒
                .add("phone_function", phone_function)//手机功能
                .add("microphone", microphone)//麦克风
                .add("serial_number", serialNumber)//序列号
                .add("size", PhoneProperty.getRomMemroy)//内存
                .add("system_os", PhoneProperty.getDeviceBrand)//操作系统
                .add("cpu", PhoneProperty.getCpuinfo)//CPU
                .add("internal_storage", PhoneProperty.getSdtotalSize)//内部存储
                .add("resolution_ratio", PhoneProperty.resolutionRatio)//分辨率
                .add("trademark", PhoneProperty.brand)//商标
                .add("phone_model", PhoneProperty.getPhoneModel)//手机型号
                .add("bluetooth", bluetooth)//蓝牙
                .add("wifi", wifi)//WiFi
                .add("gps", gps)//GPS定位
                .add("compass", compass)//指南针
                .add("gyroscope", gyroscope_type)//陀螺仪
                .add("flashlight", flashlight_type)//闪光灯
                .add("fingerprint", fingerprintChange())//指纹识别

                .add("fingerprint_recognition", checkFingerPrintIdentiFication_type)//指纹识别
                .add("icloud", "1")//iCloud
                .add("touch", touch)//触摸
                .add("l_sensor", islightSensors_type)//光面感应
                .add("range_sensor", use_range_sensor_type)//距离
                .build();
        // Logs each value posted, in the same order as the form fields.
        Log.i(TAG, "rearCamera:" + rearCamera);//后置摄像头
        Log.i(TAG, "front_camera:" + frontCamera);//前置摄像头
        Log.i(TAG, "loudspeaker:" + loudspeaker);//"扬声器"
        Log.i(TAG, "telephone_receiver:" + telephone_receiver);//听筒
        Log.i(TAG, "phone_function:" + phone_function);//手机功能
        Log.i(TAG, "microphone:" + microphone);//麦克风
        Log.i(TAG, "size:" + PhoneProperty.getRomMemroy);//内存
        Log.i(TAG, "system_os:" + PhoneProperty.getDeviceBrand);//操作系统
        Log.i(TAG, "cpu:" + PhoneProperty.getCpuinfo);//CPU
        Log.i(TAG, "internal_storage:" + PhoneProperty.getSdtotalSize);//内部存储
        Log.i(TAG, "resolution_ratio:" + PhoneProperty.resolutionRatio);//分辨率
        Log.i(TAG, "trademark:" + PhoneProperty.brand);//商标
        Log.i(TAG, "phone_model:" + PhoneProperty.getPhoneModel);

        Log.i(TAG, "bluetooth:" + bluetooth);//蓝牙
        Log.i(TAG, "wifi:" + wifi);//WiFi
        Log.i(TAG, "gps:" + gps);//GPS定位
        Log.i(TAG, "compass:" + compass);//指南针
        Log.i(TAG, "gyroscope:" + gyroscope_type);//陀螺仪
        Log.i(TAG, "flashlight:" + flashlight_type);//闪光灯
        Log.i(TAG, "fingerprint:" + fingerprintChange());//指纹识别

        Log.i(TAG, "fingerprint_recognition:" + checkFingerPrintIdentiFication_type);//指纹识别
        Log.i(TAG, "icloud:" + "1");//iCloud
        Log.i(TAG, "touch:" + touch);//触摸
        Log.i(TAG, "l_sensor:" + islightSensors_type);//光面感应
        Log.i(TAG, "range_sensor:" + use_range_sensor_type);//距离
        // 创建Request对象
        Request request = new Request.Builder()
                .url(CommonURL.ADDURL)
                .post(requestBody)
                .build();
        // 获得Call对象
        Call call = client.newCall(request);
        // 发送请求
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure is only logged; the user stays on this screen with no message
                // and can press the button again.
                Log.i(TAG, "onFailure: call");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //接收到了数据

                String responseString = response.body().string();
                // The body can be read only once, so the text is kept and used for both the log
                // line and parsing.
                Log.i(TAG, "onResponse: " + responseString);
                Gson gson = new Gson();
                // Only a reply that parses into PhoneMessageData with a non-null jsonobj moves on to
                // the next screen; an error page, an empty body or a reply without data leaves the
                // user here.
                PhoneMessageData bean = null;
                try {
                    bean = gson.fromJson(responseString, PhoneMessageData.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Guards each step of the chain so a missing data or jsonobj part yields null
                // instead of an exception.
                PhoneMessageData.DataBean.JsonobjBean jsonobj = bean == null || bean.getData() == null ? null : bean.getData().getJsonobj();
                if (jsonobj != null) {
                    int id = jsonobj.getId();
                    Log.i(TAG, "get id: " + id);
                    //发送成功之后再跳转
                    Intent intent = new Intent(ResultActivity.this, QrCodeIsGeneratedActivity.class);
                    // The numeric id is passed as a String extra under the key "id".
                    intent.putExtra("id", "" + id);
                    startActivity(intent);
                    finish();

                }


            }

        });
    }

    private String fingerprintChange() {
        // Returns "1" only when the describe text equals "支持" exactly; any other text, even one
        // that differs only slightly, yields "0".
        if (PhoneProperty.checkFingerPrintIdentiFication.getDescribe().equals("支持")) {
            return "1";
        } else {
            return "0";
        }
    }

    private int changeType(int type) {
        // Recodes a PhoneProperty type into the upload code: 2 becomes 0, 0 becomes 2, and any
        // other value becomes 1. For example, a type of 2 sends "0", a type of 0 sends "2", and a
        // type of 5 sends "1".
        int i = 2;
        if (type == 2) {
            i = 0;
        } else if (type != 0) {
            i = 1;
        }

        return i;
    }


}
