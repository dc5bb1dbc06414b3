package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;

/**
 * Entry of real-person verification. It asks approve/isUserRealImg and moves on: to the head
 * photo check when the server says so, else to the face verification (RealResponseRunnable).
 */
public class RealVerifyActivity extends BaseSimpleActivity {

    /**
     * Main-thread handler the HTTP callback posts to.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealVerifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.container;
    }

    @Override
    protected void initData2() {
        HttpManager.getInstance().checkUserRealImg(new RealVerifyCallback(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
