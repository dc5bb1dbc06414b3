package com.calrora.xixiangyu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrora.xixiangyu.app.App;

public class NetUtils {

    //是否有移动网络信息
    public static boolean isMobileConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // True whenever the system reports info for the mobile type. The connected state is not
        // checked.
        return connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null ? true : false;
    }

    //判断是否有活动网络
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True when any active network is reported. Its connected state is not checked.
        return mNetworkInfo != null ? true : false;
    }


    //是否有wifi网络信息
    public static boolean isWifiConnected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                App.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever the system reports info for the wifi type. The connected state is not
        // checked.
        return connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null ? true : false;
    }

    public static void copyToClipboard(Context context, String url) {
        // Copied as plain text with the label "url", followed by a short confirmation toast.
        ClipData clip = ClipData.newPlainText("url", url);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);

        ToastUtil.showShortToast("已复制到剪贴板");
    }
}
