/*
 * Runs a one-minute touch test in a full-screen window without a title bar. A countdown shows the
 * seconds left, and the test view calls onTestCompleted when the user finishes. The "touch" result
 * is written by whichever of onTestCompleted, the quit dialog, the countdown timeout or onPause
 * runs. mIsPass is shared between onTestCompleted and onPause so that a later pause does not
 * overwrite a pass.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.utils.SPUtils;
import com.dc.finallyelephat.widget.DetectionSensitivityView;

/**
 * Touch sensitivity test screen. The "touch" preference is written as "1" only when the test view
 * reports completion, and as "0" on quit, timeout or a pause before the test has passed.
 */
public class DetectionSensitivityActivity extends BaseActivity implements DetectionSensitivityView.CallBack{
	private TextView textView;
	private TimeCount timeCount;
	private Button mbutton_quit;



	public static final String TAG = DetectionSensitivityActivity.class.getSimpleName();

	protected static final int MSG_PASS = 1;// 通过
	protected static final int MSG_FAIL = 0;// 失败
	protected static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;

	protected Button mPassBtn;
	protected Button mFailBtn;

	private DetectionSensitivityView mTouchView;
	/**
	 * Set only by onTestCompleted and read by onPause to decide whether a pause records a failure.
	 */
	private boolean mIsPass = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_sensitivity_test);
		textView = findViewById(R.id.text1);

		mTouchView = findViewById(R.id.single_touch_view);
		mbutton_quit = findViewById(R.id.button_quit);


		mTouchView.setCallBack(this);
		mIsPass = false;
		// The timer runs 60 000 ms in 1 000 ms ticks. It is started only here, so once onPause
		// cancels it the countdown is not restarted on resume.
		timeCount = new TimeCount(60000, 1000);
		timeCount.start();

		mbutton_quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.i(TAG, "onClick: ");
				AlertDialog.Builder builder = new AlertDialog.Builder(DetectionSensitivityActivity.this);
				builder.setMessage("确定要退出吗");
				// A null listener means Cancel only dismisses the dialog, and the test keeps
				// running.
				builder.setNegativeButton("取消", null);

				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {


					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming records a failure and finishes this screen, so going back
						// from the result screen does not return to the test.
						Intent intent = new Intent(DetectionSensitivityActivity.this, ResultActivity.class);
						SPUtils.put(DetectionSensitivityActivity.this, "touch", "0");
						startActivity(intent);
						finish();
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}

		});
	}

	@RequiresApi(api = Build.VERSION_CODES.N_MR1)
	@Override
	public void onTestCompleted() {
		// This activity is not finished here, so onPause runs next; mIsPass keeps it from
		// replacing the "1" stored below.
		mIsPass = true;
		Intent intent = new Intent(DetectionSensitivityActivity.this, ResultActivity.class);
		startActivity(intent);
		SPUtils.put(this, "touch", "1");
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the back key opens the dialog. The superclass method is not called, and false is
		// returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog isExit = new AlertDialog.Builder(this).create();
			isExit.setTitle("系统提示");
			isExit.setMessage("确定要退出吗");
			isExit.setButton("确定", listener);
			isExit.setButton2("取消", listener);
			isExit.show();

		}
		return false;
	}

	/**
	 * Both dialog buttons use this listener. setButton registers the positive button and
	 * setButton2 the negative one, which falls to the default branch and only dismisses the
	 * dialog.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				case AlertDialog.BUTTON_POSITIVE:
					// This screen is not finished here. Starting ScreenActivity pauses it, and
					// onPause then records "0" unless the test has already passed.
					Intent intent = new Intent(DetectionSensitivityActivity.this, ScreenActivity.class);
					startActivity(intent);
					break;

				default:
					break;
			}
		}
	};


	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division shows whole seconds; for example, 59 999 ms left is shown as "59".
			textView.setText(millisUntilFinished / 1000 +"");
			// The timeout is taken when the display reads "2", that is, with 2 000 to 2 999 ms
			// left, about 58 s after the start.
			if ("2".equals(textView.getText().toString())){
				SPUtils.put(DetectionSensitivityActivity.this, "touch", "0");
				Intent intent = new Intent(DetectionSensitivityActivity.this, ResultActivity.class);
				startActivity(intent);

				finish();
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Clearing timeCount makes this block run only on the first pause, so a later pause leaves
		// the stored result alone.
		if (timeCount != null){
			timeCount.onFinish();
			timeCount.cancel();
			timeCount=null;
			// A pause before the test has passed, such as leaving the screen, records a failure.
			if (!mIsPass) {
				SPUtils.put(DetectionSensitivityActivity.this, "touch", "0");
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
