/*
 * A dialog telling the user that advanced search by region, age and similar fields is locked, with
 * a button leading to VIP recharge or to real-person verification depending on
 * UserStatusChecks.isSetupComplete(); the close view dismisses it.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.util.UserStatusChecks;

public class AdvancedFilterDialog extends BaseDialog {
    /**
     * Returns a new dialog with an empty argument Bundle; initData reads no arguments.
     */
    public static AdvancedFilterDialog newInstance() {
        Bundle args = new Bundle();

        AdvancedFilterDialog fragment = new AdvancedFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_charge)
    RoundTextView goCharge;
    @BindView(R.id.close)
    View close;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_advanced_filter;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected void initData() {
        // When setup is complete the texts ask for VIP membership, otherwise for real-person
        // verification.
        if (UserStatusChecks.isSetupComplete()) {
            title.setText("仅VIP会员才能使用地区、年龄、 身高、满意部位搜索功能 ");
            goCharge.setText("开通会员，即刻搜索");
        } else {
            title.setText("真人认证后才能使用地区、年龄、 身高、满意部位搜索功能");
            goCharge.setText("真人认证，即刻搜索");
        }
        RxView.clicks(goCharge).subscribe(
               o -> {
                   // The status is checked again on each click, so the target follows the current
                   // state even if the texts were set under an earlier one.
                   if(UserStatusChecks.isSetupComplete()){
                       VipRechargeActivity.start(getContext());
                   } else {
                       RealVerifyActivity.start(getContext());
                   }
               }
        );
        RxView.clicks(close).subscribe(o -> dismiss());
    }
}
