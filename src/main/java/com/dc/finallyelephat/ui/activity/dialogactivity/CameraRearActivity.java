/*
 * Dialog screen that records the user's verdict on the rear camera and closes. It can be left only
 * through its two buttons, since outside touches and back are both turned off. DetectionTest
 * expects the detection run to go on once it closes.
 */
package com.dc.finallyelephat.ui.activity.dialogactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.utils.SPUtils;

/**
 * 后置摄像头检测弹框：由用户判断后置摄像头是否正常，结果保存为 rear_camera (0 正常, 1 错误)，
 * 关闭后检测继续
 */
public class CameraRearActivity extends Activity {
    private static final int NORMAL = 0;
    private static final int ERROR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_rear);
        //必须选择一项，点击窗口外不关闭
        setFinishOnTouchOutside(false);
        findViewById(R.id.button_rear_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer(NORMAL);
            }
        });
        findViewById(R.id.button_rear_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer(ERROR);
            }
        });
    }

    /**
     * Saves the code and then closes. Because SPUtils stores an Integer with putInt, readers get
     * back 0 or 1 as an Integer, as DetectionTest checks for the error button.
     */
    private void answer(int state) {
        SPUtils.put(this, "rear_camera", state);
        finish();
    }

    /**
     * 返回键不关闭，结果页需要这一项的答案
     */
    @Override
    public void onBackPressed() {
    }
}
