/*
 * Base activity: each instance registers a NetReceiver for connectivity-change broadcasts when
 * created, logs the concrete subclass name and fixes the screen to portrait, then unregisters the
 * receiver when destroyed, so subclasses overriding onCreate and onDestroy must call the super
 * methods.
 */
package com.dc.finallyelephat.ui.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.util.Log;

import com.dc.finallyelephat.receiver.NetReceiver;

public class BaseActivity extends Activity {
    NetReceiver mReceiver=new NetReceiver();
    IntentFilter mFilter=new IntentFilter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilter.addAction(
                ConnectivityManager.CONNECTIVITY_ACTION
        );
        registerReceiver(
                mReceiver,mFilter
        );
        Log.d("BaseActivity",getClass().getSimpleName());
        //设置竖屏展示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FingerprintManagerCompat.from(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two must stay matched.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }


}
