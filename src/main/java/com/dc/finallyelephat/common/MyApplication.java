/*
 * Stores the application Context in a static field at start-up and sets up the layout-scaling and
 * HTTP helper libraries. getContext returns null until onCreate has run, so static code that calls
 * it must not run earlier.
 */
package com.dc.finallyelephat.common;

import android.app.Application;
import android.content.Context;

import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        context = getApplicationContext();

        //使用autolayout
        AutoLayoutConifg.getInstance().useDeviceSize();
        //OkHttp
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(okHttpClient);
    }

    public static Context getContext() {
        return context;
    }
}
