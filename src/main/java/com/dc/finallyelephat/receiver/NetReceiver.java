/*
 * Shows a short toast when a connectivity broadcast arrives and no active network is connected.
 * Other actions are ignored, and nothing is shown while a network is still up.
 */
package com.dc.finallyelephat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.dc.finallyelephat.utils.NetUtils;

/**
 * 网络变化广播：网络断开时提示用户
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !NetUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "网络连接已断开,请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
