/*
 * A dialog that cannot be cancelled. It shows a code passed through newInstance and copies that
 * code to the clipboard when start is tapped. initData puts the code into the describe text, makes
 * close dismiss the dialog, and makes start call NetUtils.copyToClipboard and then dismiss.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.NetUtils;
import com.calrora.xixiangyu.widget.BaseDialog;

public class LookAccountTipDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.close)
    ImageView close;



    /**
     * The code is stored under "wxCode". initData and the start handler both read it back from the
     * arguments, so this factory has to be used.
     */
    public static LookAccountTipDialog newInstance(String wxCode) {
        Bundle args = new Bundle();
        args.putString("wxCode", wxCode);
        LookAccountTipDialog fragment = new LookAccountTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        describe.setText(getArguments().getString("wxCode"));

        RxView.clicks(close)
                .subscribe(o -> dismiss());
        RxView.clicks(start)
                .subscribe(o -> {

                    // The code is read from the arguments again at tap time rather than taken from
                    // the describe text.
                    NetUtils.copyToClipboard(getContext(), getArguments().getString("wxCode"));

                    dismiss();
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_look_account;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

}
