package com.calrora.xixiangyu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrora.xixiangyu.app.App;

public class NetUtils {

    //是否已连接移动网络
    public static boolean isMobileConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when the system reports info for the mobile type and that network is
        // connected.
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isConnected();
    }

    //判断是否有活动网络
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network is reported and it is connected.
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }


    //是否已连接wifi网络
    public static boolean isWifiConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the system reports info for the wifi type and that network is
        // connected.
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnected();
    }

    public static void copyToClipboard(Context context, String url) {
        // Copied as plain text with the label "url", followed by a short confirmation toast.
        ClipData clip = ClipData.newPlainText("url", url);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        ToastUtil.showShortToast("已复制到剪贴板");
    }
}
