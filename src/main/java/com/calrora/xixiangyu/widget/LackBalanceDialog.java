/*
 * Non-cancelable dialog that prompts a recharge. newInstance builds it with an empty bundle, and
 * initData subscribes both buttons: go_charge opens DiamondRechargeActivity and then dismisses,
 * while close only dismisses.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;

public class LackBalanceDialog extends BaseDialog {
    public static LackBalanceDialog newInstance() {
        // The bundle stays empty; the dialog reads no arguments.
        Bundle args = new Bundle();
        LackBalanceDialog fragment = new LackBalanceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lack_balance;
    }

    @BindView(R.id.go_charge)
    RoundTextView goCharge;

    @BindView(R.id.close)
    View close;

    @Override
    protected void initData() {
        RxView.clicks(goCharge).subscribe(o -> {
            // Opens the recharge screen, then closes this dialog.
            DiamondRechargeActivity.start(getContext());
            dismiss();
        });
        RxView.clicks(close).subscribe(o -> dismiss());
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
