/*
 * Start screen that shows the device model and starts detection only when at least one network
 * connection is reported. It also asks for confirmation before quitting on any key press.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.utils.NetUtils;
import com.dc.finallyelephat.utils.PhoneMessageUtils;

public class MainActivity extends BaseActivity {

    public TextView mphoneModel;
    private static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findID();
        test_phone_models();

    }

    private void findID() {
        mphoneModel = findViewById(R.id.textView_phoneModel);
    }


    /**
     * 测试手机型号
     */
    private void test_phone_models() {
        // When the model is null, the label keeps its layout text.
        String phoneModel = PhoneMessageUtils.getPhoneModel();
        if (phoneModel != null) {
            mphoneModel.setText(phoneModel);
        }
    }

    /**
     * The View parameter matches the signature a layout click handler needs; the view itself is
     * not used.
     */
    public void estimate(View view) {
        boolean mobileConnected = NetUtils.isMobileConnected(this);
        boolean networkConnected = NetUtils.isNetworkConnected(this);
        boolean wifiConnected = NetUtils.isWifiConnected(this);
        // Detection goes ahead if any one of the three checks is true; the warning dialog appears
        // only when all three are false.
        if (!mobileConnected && !networkConnected && !wifiConnected) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("联网失败,请打开网络连接").setPositiveButton("确定", null).create().show();
        } else {
            Intent intent = new Intent(this, DetectionActivity.class);
            startActivity(intent);
            // Finishing here means that going back from DetectionActivity does not return to this
            // screen.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key, not just back, opens the quit dialog. Back is kept from the default handling,
        // which would finish the screen behind the dialog; other keys are passed on.
        showquitDialog();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /*提示退出对话框*/
    private void showquitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("还没开始检测,确定要退出吗?");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button closes the screen; the negative button has a null
                // listener and only dismisses the dialog.
                finish();

            }
        });
        builder.setNegativeButton("不退出", null);
        builder.show();
        builder.create();
    }

}
