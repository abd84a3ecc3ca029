/*
 * Drives a timed phone hardware check screen. initData builds a fixed list of 24 items whose final
 * type and text are read up front from PhoneProperty and PhoneMessageUtils, and keeps a copy of
 * those results. startTask and the task Runnable take turns on a main-thread Handler: one marks
 * the current item as in progress and schedules the other a second later, which restores that
 * item's saved result, advances count and the percentage, and calls back. After the last item the
 * label becomes a retest control, and sendData can store the results through SPUtils and open
 * ScreenActivity.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.adapter.MyAdapter;
import com.dc.finallyelephat.bean.ItemBean;
import com.dc.finallyelephat.constant.PhoneProperty;
import com.dc.finallyelephat.ui.activity.dialogactivity.CameraRearActivity;
import com.dc.finallyelephat.utils.PhoneMessageUtils;
import com.dc.finallyelephat.utils.SPUtils;

import java.util.ArrayList;

public class DetectionActivity extends BaseActivity {
    public static final String TAG=DetectionActivity.class.getSimpleName();
    @BindView(R.id.arrows)
    ImageView arrows;
    @BindView(R.id.textview_back)
    TextView textviewBack;
    @BindView(R.id.textview_progress)
    TextView tv_progress;
    @BindView(R.id.textview_testStatus)
    TextView textviewTestStatus;
    @BindView(R.id.iv_progress_circularRing)
    ImageView progresscircularRing;
    @BindView(R.id.lv_check)
    ListView lv;

    @BindView(R.id.bt_enterInto)
    Button btEnterInto;
    @BindView(R.id.linearLayout_bt)
    LinearLayout linearlayout;
    /**
     * Passed to PhoneMessageUtils.camerafrontfacing for the rear-camera item; nothing here changes
     * it, so it stays false.
     */
    private static boolean rearCameraState=false;
    /**
     * Item type codes: ing marks the row being checked, and initData uses success and error as
     * fixed types for its plain-info items and its last item.
     */
    private static final int error = 0;
    private static final int ing = 1;
    private static final int success = 2;

/**
 * 检测项弹框开关
 * */
    private static Boolean noDialog=false;
    /**
     * Of the two flags given to each ItemBean, only the rear-camera item gets showDialog; every
     * other item gets noDialog.
     */
    private static Boolean showDialog=true;

    //主线程Handler，用于定时执行检测任务
    private Handler mHanlder=new Handler(Looper.getMainLooper());
    /**
     * Index of the item currently being checked, which is also how many items have finished; reset
     * to 0 on every restart.
     */
    int count=0;

    /**
     * Recreated and reattached by initView on every start or restart, replacing whatever the list
     * showed before.
     */
    private MyAdapter myAdapter;
    /**
     * Copies of each item's final type and text, taken in initData before any item is switched to
     * the in-progress state; task needs them because chageItemType overwrites the bean's own type
     * and text with the in-progress values.
     */
    private ArrayList<String> textstatus;
    private ArrayList<Integer> status;

    /**
     * The 24 check items in display order; count indexes into it and statejudge compares its size
     * with 24.
     */
    private ArrayList<ItemBean> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views, and initData must come
        // before startTask, which indexes itemList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_title_bar);
        ButterKnife.bind(this);
        Log.i(TAG,"onCreate: 初始化");
        initView();
        initData();
        startAnimation();
        startTask();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a true isNeedRestart extra restarts the whole check from item 0; any other new
        // intent leaves the current run as it is.
        boolean isNeedRestart=intent.getBooleanExtra("isNeedRestart",false);
        Log.i(TAG,"DetectionActivity onResume: isNeedRestart="+isNeedRestart);
        if(isNeedRestart){
            Log.e(TAG,"DetectionActivity is onResume  isNeedRestart ==true");

            // count and the label are reset first, since startTask decides between running and
            // finishing by comparing count with the list size.
            count=0;
            tv_progress.setText("0%");
            initView();
            initData();
            startAnimation();
            startTask();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String textState=textviewTestStatus.getText().toString();
        // A finished run shows the retest label and is left alone; otherwise the spinner restarts
        // and the task is queued again, so a run stopped by onPause continues from the current
        // count. The task that onCreate or onNewIntent queued is removed first, so one run goes on.
        if(textState!=null && textState.equals("重新检测")){

        }else {
            startAnimation();
            mHanlder.removeCallbacks(task);
            mHanlder.postDelayed(task,1000);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping both the spinner and the queued task halts the run while the screen is hidden;
        // count keeps its value so onResume can continue from it.
        progresscircularRing.clearAnimation();
        mHanlder.removeCallbacks(task);
    }

    /**
     * 开启运行程序
     */
    private void startTask(){
        Log.i(TAG,"startTask: is called");
        textviewTestStatus.setText("正在检测");
        textviewTestStatus.setEnabled(false);
        // count greater than size-1 means every item is done; with 24 items that is count 24,
        // reached after the 24th run of task.
        if(count>itemList.size()-1){//当检测完所有项目后让它显示重新检测按钮
            Log.i(TAG,"task count =="+count+"task finish");
            textviewTestStatus.setText("重新检测");
            textviewTestStatus.setEnabled(true);
            progresscircularRing.clearAnimation();
            btEnterInto.setVisibility(View.VISIBLE);
            linearlayout.setVisibility(View.VISIBLE);
            mHanlder.removeCallbacks(task);
        }else {
            ItemBean itemBean=itemList.get(count);
            // When the current item needs a dialog, CameraRearActivity is opened on top, which
            // pauses this activity, so onPause drops the task posted below and onResume queues it
            // again on return.
            if(itemBean.isNeedDialog()){
                Log.i(TAG,"startTask: is need show dialog");
                Intent intent=new Intent(this,CameraRearActivity.class);
                startActivity(intent);
            }

            // The item shows as in progress now; the posted task swaps in its saved result after
            // one second.
            chageItemType(count,ing,"正在检测");
            mHanlder.postDelayed(task,1000);
            // Scrolls to the adapter's last row so the newest entry stays visible.
            lv.setSelection(myAdapter.getCount()-1);
        }
    }

    /**
     * 任务
     */
    Runnable task=new Runnable() {
        @Override
        public void run() {
            try{
                // Restores the saved final type and text for the item at count; a failure here is
                // only printed, so the run still advances.
                chageItemType(count,status.get(count),textstatus.get(count));
            }catch (Exception e){
                e.printStackTrace();
            }
            count++;
            // Integer percentage of finished items, e.g. count 6 of 24 gives 600/24 = 25, and
            // count 24 gives 100.
            int progess=count*100/itemList.size();
            Log.i(TAG,"run"+" progess="+progess);
            tv_progress.setText(progess+"%");
            // Calling startTask again either queues the next item or, after the last one, ends the
            // run.
            startTask();
        }
    };

    private void chageItemType(int position,int type,String text){
        if(itemList.get(position)==null){
            Log.i(TAG,"chageItemType: itemBean is null");
        }
        Log.i(TAG,"chageItemType type ="+type);
        // Changes the bean in place and hands it to the adapter, so the list shows whatever type
        // and text were set last.
        itemList.get(position).setType(type);
        itemList.get(position).setStatusText(text);
        myAdapter.setItem(itemList.get(position));
    }

    private void initData() {
        Log.i(TAG,"initData: have go");
        itemList = new ArrayList<ItemBean>();
        // The plain-info items get the fixed type success and a text value from PhoneProperty; the
        // hardware items further down take both type and text from a PhoneProperty object.
        itemList.add(new ItemBean(noDialog,"手机品牌", success,
                PhoneProperty.brand
        ));
        itemList.add(new ItemBean(noDialog,"机型型号", success,
                PhoneProperty.getPhoneModel
        ));

        // Index 2, the only item built with showDialog; its text comes from
        // camerafrontfacing(rearCameraState).
        itemList.add(new ItemBean(showDialog,"后置摄像头", success,
                PhoneMessageUtils.camerafrontfacing(rearCameraState).getDescribe()));
        itemList.add(new ItemBean(noDialog,"内存", success,
               PhoneProperty.getSdtotalSize
        ));
        itemList.add(new ItemBean(noDialog,"操作系统", success,
                PhoneProperty.getDeviceBrand
        ));
        itemList.add(new ItemBean(noDialog,"CPU", success,
                PhoneProperty.getCpuinfo
        ));
        itemList.add(new ItemBean(noDialog,"手机容量", success,
                PhoneProperty.getRomMemroy
        ));
        itemList.add(new ItemBean(noDialog,"屏幕分辨率", success,
                PhoneProperty.resolutionRatio
        ));
        itemList.add(new ItemBean(noDialog,"多点触碰", PhoneProperty.isMultiPointTouch.getType(),
                PhoneProperty. isMultiPointTouch.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"光线传感器", PhoneProperty.islightSensors.getType(),
                PhoneProperty. islightSensors.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"距离传感器", PhoneProperty.use_range_sensor.getType(),
                PhoneProperty.use_range_sensor.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"指纹识别", PhoneProperty.checkFingerPrintIdentiFication.getType(),
                PhoneProperty.checkFingerPrintIdentiFication.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"扬声器", PhoneProperty.loudspeaker.getType(),
                PhoneProperty.loudspeaker.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"通话功能", PhoneProperty.phoneisok.getType(),
                PhoneProperty.phoneisok.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"听筒", PhoneProperty.telephoneReceiverIsOk.getType(),
                PhoneProperty.telephoneReceiverIsOk.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"麦克风", PhoneProperty.microphoneIsOk.getType(),
                PhoneProperty.microphoneIsOk.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"蓝牙", PhoneProperty.bluetoothIsOk.getType(),
                PhoneProperty.bluetoothIsOk.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"GPS", PhoneProperty.GPSisok.getType(),
                PhoneProperty.GPSisok.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"WIFI", PhoneProperty.wifiisok.getType(),
                PhoneProperty.wifiisok.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"指南针", PhoneProperty.compassisOk.getType(),
                PhoneProperty.compassisOk.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"陀螺仪", PhoneProperty.gyroscope.getType(),
                PhoneProperty.gyroscope.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"闪光灯", PhoneProperty.flashlight.getType(),
                PhoneProperty.flashlight.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"指纹", PhoneProperty.fingerprint.getType(),
                PhoneProperty.fingerprint.getDescribe()
        ));
        itemList.add(new ItemBean(noDialog,"icoud", error,
                PhoneProperty.icoud
        ));
        Log.i(TAG,"initData: "+itemList.size());
        // Snapshot taken after the full list is built and before startTask runs, so each saved
        // value is the item's final result rather than the in-progress state.
        status=new ArrayList<>();
        textstatus=new ArrayList<>();
        for (ItemBean itemBean : itemList) {
            status.add(itemBean.getType());
            textstatus.add(itemBean.getStatusText());
        }

    }

    private void initView() {
        Log.i(TAG,"initView: have go");
        // The label stays disabled until startTask finishes the run, so it cannot be tapped as a
        // retest mid-run.
        textviewTestStatus.setText("开始检测");
        textviewTestStatus.setEnabled(false);
        myAdapter = new MyAdapter();
        lv.setAdapter(myAdapter);
    }

    @OnClick({R.id.textview_back, R.id.textview_testStatus, R.id.bt_enterInto,R.id.arrows})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_back:
                Log.i(TAG,"onClick: back");
                statejudge();
                break;
            case R.id.arrows:
                Log.i(TAG,"onClick: arrows");
                statejudge();
                break;
            case R.id.textview_testStatus:
                // Retest: resets progress, list, count and the queued task, then runs the same
                // start sequence as onCreate.
                tv_progress.setText("0%");
                Log.i(TAG,"onClick: testStatus");
                if(lv!=null){//清空列表的适配器
                    lv.setAdapter(null);
                    myAdapter.notifyDataSetChanged();
                    Log.i(TAG,"lv: data have clear");
                }
                if(myAdapter!=null){//将Adapter置为null
                    myAdapter=null;
                    itemList.clear();
                    count=0;
                    // Removing the queued task keeps an old run from advancing count in the new
                    // one.
                    mHanlder.removeCallbacks(task);//移除待执行的任务
                    Log.i(TAG,"myadapter have clear, and removeCallbacks");
                }
                if(progresscircularRing!=null){
                    progresscircularRing.clearAnimation();
                    Log.i(TAG,"progresscircularRing: have clearAnimation ");
                }

                //数据重新初始化
                initView();
                initData();

                //进度条动画开启
                startAnimation();
                //开启检测任务
                startTask();
                break;
            case R.id.bt_enterInto:
                Log.i(TAG,"onClick: enterInto");
                // Before the run ends the label is not the retest text, so only a hint dialog is
                // shown; results are saved only once it is.
                String s=textviewTestStatus.getText().toString();
                if(s!=null && !"重新检测".equals(s)){
                    //如果终止可以弹一个dialog
                    shownextStepDialog();
                }else {
                    sendData();
                }


                break;

        }

    }

    /**
     * 当所有检测项都检测完成后，点击“进入下一步”按钮后，设置数据
     */
    private void sendData(){
        // The text properties are stored as they are; the hardware results below are first mapped
        // to stored codes.
        SPUtils.put(this,"phone_model",PhoneProperty.getPhoneModel);
        SPUtils.put(this,"trademark",PhoneProperty.brand);
        SPUtils.put(this,"size",PhoneProperty.getSdtotalSize);
        SPUtils.put(this,"system_os",PhoneProperty.getDeviceBrand);
        SPUtils.put(this,"cpu",PhoneProperty.getCpuinfo);
        SPUtils.put(this, "internal_storage", PhoneProperty.getRomMemroy);
        SPUtils.put(this,"resolution_ratio",PhoneProperty.resolutionRatio);

        // These four use changeTypeTwo: 2 becomes 1 and other values pass through, e.g. 0 stays 0.
        int isMultiPointTouchType=changeTypeTwo(PhoneProperty.isMultiPointTouch.getType());
        int use_range_sensorType=changeTypeTwo(PhoneProperty.use_range_sensor.getType());
        int checkFingerPrintIdentiFicationIsOkType=changeTypeTwo(PhoneProperty.checkFingerPrintIdentiFication.getType());

        int islightSensorsType=changeTypeTwo(PhoneProperty.islightSensors.getType());
        // The rest use changeType, a different mapping: 0 becomes 1 while 1 and 2 both become 0,
        // so a compass of type 2 is stored as 0.
        int compassIsOkType=changeType(PhoneProperty.compassisOk.getType());
        int gyroscopeIsOkType=changeType(PhoneProperty.gyroscope.getType());
        int flashlightIsOkType=changeType(PhoneProperty.flashlight.getType());
        int fingerprintIsOkType=changeType(PhoneProperty.fingerprint.getType());
        int bluetoothIsOkType=changeType(PhoneProperty.bluetoothIsOk.getType());
        int GPSisokType=changeType(PhoneProperty.GPSisok.getType());
        int wifiisokType=changeType(PhoneProperty.wifiisok.getType());
        Log.i(TAG,"sendData: isMultiPointTouchType"+isMultiPointTouchType);
        Log.i(TAG,"sendData: use_range_sensorType"+use_range_sensorType);
        Log.i(TAG,"sendData: checkFingerPrintIdentiFicationIsOkType"+checkFingerPrintIdentiFicationIsOkType);
        Log.i(TAG,"sendData: islightSensorsType"+islightSensorsType);
        Log.i(TAG,"sendData: compassIsOkType "+compassIsOkType);
        Log.i(TAG,"sendData: gyroscopeIsOkType"+gyroscopeIsOkType);
        Log.i(TAG,"sendData: flashlightIsOkType"+flashlightIsOkType);
        Log.i(TAG,"sendData: fingerprintIsOkType"+fingerprintIsOkType);
        Log.i(TAG,"sendData: bluetoothIsOkType"+bluetoothIsOkType);
        Log.i(TAG,"sendData: GPSisokType"+GPSisokType);
        Log.i(TAG,"sendData: wifiisokType"+wifiisokType);

        SPUtils.put(this,"bluetooth",bluetoothIsOkType);
        SPUtils.put(this,"range_sensor",use_range_sensorType);
        SPUtils.put(this,"l_sensor",islightSensorsType);
        SPUtils.put(this,"touch",isMultiPointTouchType);
        SPUtils.put(this,"gps",GPSisokType);
        SPUtils.put(this,"wifi",wifiisokType);
        SPUtils.put(this,"compass",compassIsOkType);
        SPUtils.put(this,"gyroscope",gyroscopeIsOkType);
        SPUtils.put(this,"flashlight",flashlightIsOkType);
        SPUtils.put(this,"fingerprint",fingerprintIsOkType);
        SPUtils.put(this,"fingerprint_recognition",checkFingerPrintIdentiFicationIsOkType);
        // The checks that ResultActivity reads in the dialog code (0 normal, 1 error).
        SPUtils.put(this,"front_camera",changeType(PhoneMessageUtils.camerafrontfacing(rearCameraState).getType()));
        SPUtils.put(this,"loudspeaker",changeType(PhoneProperty.loudspeaker.getType()));
        SPUtils.put(this,"phone_function",changeType(PhoneProperty.phoneisok.getType()));
        SPUtils.put(this,"telephone_receiver",changeType(PhoneProperty.telephoneReceiverIsOk.getType()));
        SPUtils.put(this,"microphone",changeType(PhoneProperty.microphoneIsOk.getType()));
        Intent intent=new Intent(this, ScreenActivity.class);
        startActivity(intent);
    }

    private int changeType(int type){
        // Maps 0 to 1 and both 1 and 2 to 0; any other value is returned unchanged.
        if(type==0){
            type=1;
        }else if(type==1){
            type=0;
        }else if(type==2){
            type=0;
        }
        return type;
    }

    /**
     * 将状态2转换为1，其余状态不变
     * @param type
     * @return
     */
    private int changeTypeTwo(int type){
        if(type==2){
            return  1;
        }
        return type;
    }

    private void statejudge() {
        Log.i(TAG,"statejudge: "+itemList.size());
        // initData always builds 24 items, so once it has run the quit dialog is shown; the hint
        // dialog appears only if the list holds a different count.
        if(24!=itemList.size()){
            shownextStepDialog();
        }else{
            showquitDialog();
        }
    }

    /**
     * 设置进度条动画
     */
    private void startAnimation(){
        Log.i(TAG,"startAnimation: have go");
        //动画
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each turn takes 5 seconds and repeats 300 more times, so the spinner keeps going for 301
        // × 5 = 1505 s unless cleared, which startTask does when the run ends.
        animation.setDuration(5000);//设置动画持续时间
        animation.setRepeatCount(300);

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        // Clearing first replaces any spinner already set, since onResume and restarts call this
        // again.
        progresscircularRing.clearAnimation();
        progresscircularRing.setAnimation(animation);
        //启动动画
        animation.startNow();
    }

    /**
     * 检测没有完成时，点击下一步弹框
     */
    private void shownextStepDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("大象提示");
        builder.setMessage("请检测完成后进行下一步操作");
        builder.setPositiveButton("确定",null);
        builder.create();
        builder.show();
    }

    /**
     * 手机硬件检测中退出弹框
     */
    private void showquitDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("确定要退出吗");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the spinner and the queued task before finishing, so the task cannot run
                // again on a closing activity.
                if(progresscircularRing!=null){
                    progresscircularRing.clearAnimation();
                }
                if(mHanlder!=null){
                    mHanlder.removeCallbacks(task);
                }
                finish();
            }
        });
        builder.setNegativeButton("不退出", null);
        builder.show();
        builder.create();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press shows the quit dialog. Back is kept from the default handling, which
        // would finish the screen without waiting for the answer; other keys are passed on.
        showquitDialog();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy: "+"");
        // The queued task holds this activity, so it is removed here as well to keep it from
        // running after destroy.
        if(progresscircularRing!=null){
            progresscircularRing.clearAnimation();
        }
        if(mHanlder!=null){
            mHanlder.removeCallbacks(task);
        }
    }


}
