/*
 * Non-cancelable dialog whose action button opens LoginActivityNew before dismissing when it was
 * created with type 1; any other type only dismisses, as does the close view. The type travels in
 * the arguments bundle from newInstance and is read at click time, and the two view fields are
 * filled by PhoneLoginFailedDialog_ViewBinding.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;

public class PhoneLoginFailedDialog extends BaseDialog {

    @BindView(R.id.go_charge)
    RoundTextView goCharge;
    @BindView(R.id.close)
    View close;


    /**
     * Stores type under the key "type", which the action button's handler reads back.
     */
    public static PhoneLoginFailedDialog newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        PhoneLoginFailedDialog dialog = new PhoneLoginFailedDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_phone_login_failed;
    }

    @Override
    protected void initData() {
        RxView.clicks(goCharge).subscribe(aVoid -> {
            if (getArguments().getInt("type") == 1) {
                LoginActivityNew.start(getContext());
            }
            dismiss();
        });
        RxView.clicks(close).subscribe(aVoid -> dismiss());
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
