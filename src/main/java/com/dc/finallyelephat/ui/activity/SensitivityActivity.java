/*
 * Intro screen for the sensitivity test: the enter button opens DetectionSensitivityActivity, and
 * the back text or arrow image go to ScreenActivity; each of these paths finishes this screen so
 * it is left off the back stack. No fields are bound, so ButterKnife.bind only wires the click
 * handler.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;

/**
 * 敏感度检测
 */
public class SensitivityActivity extends BaseActivity {
    public static final String TAG = SensitivityActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitivity);
        ButterKnife.bind(this);
    }

    /**
     * All three ids must exist in activity_sensitivity, since ButterKnife attaches this handler to
     * each of them when binding.
     */
    @OnClick({R.id.textview_back, R.id.imageview_screentestarrows, R.id.button_enterTheTest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_back:
                startIntent();
                break;
            case R.id.imageview_screentestarrows:
                startIntent();
                break;
            case R.id.button_enterTheTest:
                Intent intent = new Intent(this, DetectionSensitivityActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void startIntent() {
        Intent intent = new Intent(this, ScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the default behavior: the back key closes this screen without opening
        // ScreenActivity, unlike the back text and the arrow.
        super.onBackPressed();
    }
}
