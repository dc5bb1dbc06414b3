/*
 * Shows a confirmation screen after a verification has been submitted; both the toolbar's
 * navigation button and the next button close it.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * 提交认证成功
 */

public class VerifySuccessActivity extends BaseSimpleActivity {

    @BindView(R.id.ctv_common)
    BaseTitleToolbar baseTitleToolbar;
    @BindView(R.id.next_step)
    Button next;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VerifySuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData2() {
        baseTitleToolbar.setNavigationOnClickListener(this);
        // next only closes this screen and sets no result for the caller.
        RxView.clicks(next).subscribe(o -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verfy_success;
    }
}
