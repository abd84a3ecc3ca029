/*
 * Entry screen of the screen test: the test button opens ScreenTestViewPagerActivity on top of
 * this one, while the back text, the arrow image and the system back key all go to
 * DetectionActivity and close this screen. ButterKnife.bind comes after setContentView so the
 * bound ids already exist.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;

/**
 * 屏幕检测
 */
public class ScreenActivity extends BaseActivity {
    @BindView(R.id.textview_back)
    TextView textviewBack;
    @BindView(R.id.imageview_screentestarrows)
    ImageView imageviewarrows;
    @BindView(R.id.bt_according_to_testing)
    Button btAccordingToTesting;
    public static final String TAG = ScreenActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_test);
        ButterKnife.bind(this);
    }

    /**
     * The back text and the arrow both lead to skip; the test button does not finish, so leaving
     * the pager returns here.
     */
    @OnClick({R.id.textview_back, R.id.imageview_screentestarrows, R.id.bt_according_to_testing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_back:
                skip();
                break;
            case R.id.imageview_screentestarrows:
                skip();
                break;
            case R.id.bt_according_to_testing:
                Intent intent = new Intent(this, ScreenTestViewPagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * finish after startActivity takes this screen off the back stack, so back from
     * DetectionActivity does not return here.
     */
    private void skip() {
        Intent intent = new Intent(this, DetectionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super already finishes this activity; skip still starts DetectionActivity from it before
        // it closes.
        super.onBackPressed();
        skip();
    }
}
