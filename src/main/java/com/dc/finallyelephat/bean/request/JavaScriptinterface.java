/*
 * Bridge whose two methods, marked with @JavascriptInterface, can be called from scripts in a
 * WebView page once this object is added to it, and open app screens. Each method builds an
 * explicit Intent and starts it from the held Activity.
 */
package com.dc.finallyelephat.bean.request;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dc.finallyelephat.common.MyApplication;
import com.dc.finallyelephat.ui.activity.DetectionActivity;
import com.dc.finallyelephat.ui.activity.QrCodeIsGeneratedActivity;

public class JavaScriptinterface {
    Activity mActivity;

    public JavaScriptinterface(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static final String TAG = JavaScriptinterface.class.getSimpleName();

    @JavascriptInterface
    public void startFunction(int flag) {
        Log.i(TAG, "startFunction: ");
        //跳转二维码生成页面
        Intent intent = new Intent(MyApplication.getContext(), QrCodeIsGeneratedActivity.class);
        // The int is sent as text under the "id" key; for example, flag 7 arrives as "7".
        intent.putExtra("id", "" + flag);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void reStartFunction(int flag) {
        Log.i(TAG, "reStartFunction: ");
        //重新检测
        Intent intent = new Intent(MyApplication.getContext(), DetectionActivity.class);
        // flag is not used here, and the detection screen starts with no extras.
        mActivity.startActivity(intent);
    }
}
