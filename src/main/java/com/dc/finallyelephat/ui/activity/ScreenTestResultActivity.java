/*
 * Asks the user to rate the screen as good, normal or bad; any of the three buttons starts
 * SensitivityActivity and closes this screen. The choice is not stored or passed along, so the
 * three cases differ only in their id.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;

/**
 * 屏幕检测结果窗口
 */
public class ScreenTestResultActivity extends BaseActivity {
    @BindView(R.id.button_good)
    Button buttonGood;
    @BindView(R.id.button_normal)
    Button buttonNormal;
    @BindView(R.id.button_bad)
    Button buttonBad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_screen_test_result);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.button_good, R.id.button_normal, R.id.button_bad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_good:
                skip();
                break;
            case R.id.button_normal:
                skip();
                break;
            case R.id.button_bad:
                skip();
                break;
        }
    }
    /**
     * finish keeps this rating screen off the back stack once the sensitivity step starts.
     */
    private void skip() {
        Intent intent = new Intent(this, SensitivityActivity.class);
        startActivity(intent);
        finish();
    }
}
