/*
 * A dialog that cannot be cancelled, showing a fixed message and offering to start a private chat.
 * newInstance stores the IM id in the arguments. initData sets the message, makes the close icon
 * dismiss the dialog, and makes start open a session with that id through SessionCustomProvider
 * before dismissing.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseDialog;
import com.seltetix.nim.session.SessionCustomProvider;

public class AccountTipDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.close)
    ImageView close;



    /**
     * Use this factory instead of the constructor, because initData reads "userIm" from the
     * arguments when start is tapped.
     */
    public static AccountTipDialog newInstance(String userIm) {
        Bundle args = new Bundle();
        args.putString("userIm", userIm);
        AccountTipDialog fragment = new AccountTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        describe.setText("Ta隐藏了微信号，直接私信Ta了解更多吧");

        RxView.clicks(close)
                .subscribe(o -> dismiss());
        RxView.clicks(start)
                .subscribe(o -> {

                    // The id is read from the arguments at tap time. The session is started before
                    // dismiss, while getContext() still returns the dialog's context.
                    SessionCustomProvider.startSession(getContext(), getArguments().getString("userIm"));

                    dismiss();
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_account;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

}
