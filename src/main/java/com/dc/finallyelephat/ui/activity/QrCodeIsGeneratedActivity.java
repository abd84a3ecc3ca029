/*
 * Turns the "id" extra into a QR code for CommonURL.FINDURL, with the id as a query parameter, and
 * shows it as the background of a text view. The back icon and the back text close the screen. The
 * come-back button reopens DetectionActivity with isNeedRestart set to true and closes this
 * screen.
 */
package com.dc.finallyelephat.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dc.finallyelephat.R;
import com.dc.finallyelephat.common.CommonURL;
import com.dc.finallyelephat.utils.BitmapUtil;
import com.google.zxing.WriterException;

public class QrCodeIsGeneratedActivity extends BaseActivity {
    public static final String TAG = QrCodeIsGeneratedActivity.class.getSimpleName();

    @BindView(R.id.imageview_back)
    ImageView imageviewBack;
    @BindView(R.id.textview_back)
    TextView textviewBack;
    @BindView(R.id.textview_qrCode)
    TextView textviewQrCode;
    @BindView(R.id.bt_comeback)
    Button btComeback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodeisgenerated);
        // Binding looks up views in the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The starting intent must carry extras; without any, data is null and the next line
        // throws. If "id" is missing, getString returns null, and string concatenation turns it
        // into the text "null" in the URL.
        Bundle data = intent.getExtras();
        String id = data.getString("id");
        Log.i(TAG, "set id : " + id);

        // An encoding failure is only logged, and the text view keeps its layout background.
        try {
            Bitmap bitmap = BitmapUtil.createQRCode(CommonURL.FINDURL + "?id="+id, 508);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            textviewQrCode.setBackgroundDrawable(drawable);
        } catch (WriterException e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.imageview_back, R.id.textview_back, R.id.bt_comeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview_back:
                finish();
                break;
            case R.id.bt_comeback:
                Intent intent = new Intent(QrCodeIsGeneratedActivity.this, DetectionActivity.class);
                intent.putExtra("isNeedRestart", true);
                startActivity(intent);
                finish();
                break;
            case R.id.imageview_back:
                finish();
                break;
            default:
                break;
        }
    }
}
