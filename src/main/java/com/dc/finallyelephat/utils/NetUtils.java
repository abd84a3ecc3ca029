/*
 * Static connectivity queries built on ConnectivityManager. Each method fetches the manager, picks
 * a NetworkInfo (the active one, or the one for WIFI or mobile) and reports true only when that
 * info exists and is connected.
 */
package com.dc.finallyelephat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetUtils {

    /**
     * Throws so the class is used only through its static methods.
     */
    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        return isConnected(getManager(context).getActiveNetworkInfo());
    }

    /**
     * WIFI 是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        return isConnected(getManager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    /**
     * 移动网络是否已连接
     */
    public static boolean isMobileConnected(Context context) {
        return isConnected(getManager(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
    }

    private static ConnectivityManager getManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A null NetworkInfo, as when no network is active, counts as not connected.
     */
    private static boolean isConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }
}
