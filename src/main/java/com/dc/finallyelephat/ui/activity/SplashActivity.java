/*
 * Welcome screen that logs some device properties at start, opens MainActivity through enterInto
 * and asks for confirmation before leaving when any key is pressed. enterInto takes a View, the
 * signature a layout onClick attribute calls. In the quit dialog the positive button finishes the
 * activity and the negative one only closes the dialog.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.constant.PhoneProperty;

/**
 * 欢迎窗口
 */
public class SplashActivity extends BaseActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();
    private Button menterInto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The PhoneProperty values are only written to the log here, as read at creation time.
        Log.i(TAG, "getPhoneModel: " + PhoneProperty.getPhoneModel);
        Log.i(TAG, "internal_storage: " + PhoneProperty.getRomMemroy);
        Log.i(TAG, "getSdtotalSize: " + PhoneProperty.getSdtotalSize);
        // The button is looked up, but no listener is set on it in this class.
        menterInto = findViewById(R.id.bt_enterInto);
        Log.i(TAG, "onCreate: " + Build.MODEL);
        Log.i(TAG, "brand: " + PhoneProperty.brand);
    }

    public void enterInto(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish after startActivity keeps the welcome screen off the back stack.
        finish();
    }

    /**
     * 按下任意按键时弹出退出确认窗口
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key shows the dialog. Back is kept from super, which would finish right away and
        // leave the dialog with no screen behind it; other keys are passed on.
        showquitDialog();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 按键后弹出的退出确认窗口
     */
    private void showquitDialog() {

        // Each call builds and shows a new dialog, so several key presses can open several
        // dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("还没开始检测,确定要退出吗?");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // A null listener just closes the dialog and leaves the activity open.
        builder.setNegativeButton("不退出", null);
        builder.show();
        builder.create();
    }
}
