/*
 * Shows messages in a custom toast layout centered on screen. The static helpers create one shared
 * instance bound to the application on first use, store the message, then build a new Toast and
 * show it. Each build inflates dialog_toast again and replaces the stored toast, so showToast
 * re-shows whichever toast was built last. The helpers need App.onCreate to have set the
 * application instance.
 */
package com.calrora.xixiangyu.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;

public class ToastUtil {

    Toast toast;

    Context context;
    String message;

    /**
     * Created lazily by the static show methods and then reused; the short and long helpers share
     * it.
     */
    static ToastUtil instance;

    public static void showLongToastRes(int resId) {
        showLongToast(App.getInstance().getString(resId));
    }

    public static void showShortToast(String message) {
        // The shared instance is built from the application rather than an activity, so it can be
        // used from any screen.
        if (instance == null) {
            instance = new ToastUtil(App.getInstance());
        }
        instance.setMessage(message);
        instance.buildShortToast().show();
    }

    public static void showLongToast(String message) {
        if (instance == null) {
            instance = new ToastUtil(App.getInstance());
        }
        instance.setMessage(message);
        instance.buildLongToast().show();
    }

    public ToastUtil(Context ctx) {
        this.context = ctx;
    }

    public Toast buildLongToast() {
        //自定义布局
        View layout = View.inflate(context, R.layout.dialog_toast, null);
        //自定义的布局中的文字
        TextView tv_msg = (TextView) layout.findViewById(R.id.tv_toast_msg);

        // A new Toast is created on every build, so the toast field always refers to the most
        // recently built one.
        toast = new Toast(context);

        toast.setView(layout);
        //位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        tv_msg.setText(message);
        return this.toast;
    }

    public Toast buildShortToast() {
        //自定义布局
        View layout = View.inflate(context, R.layout.dialog_toast, null);
        //自定义的布局中的文字
        TextView tv_msg = (TextView) layout.findViewById(R.id.tv_toast_msg);

        toast = new Toast(context);

        toast.setView(layout);
        //位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_msg.setText(message);
        return this.toast;
    }

    /**
     * Does nothing until one of the build methods has run at least once.
     */
    public void showToast() {
        if (toast != null) {
            toast.show();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
