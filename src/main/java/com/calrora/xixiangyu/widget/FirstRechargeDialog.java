/*
 * Shows a promotion picture in a dialog built on BaseDialog. newInstance stores the promotion in
 * the fragment arguments. initData runs after the views are bound; it reads the promotion back,
 * loads its picture with Glide and wires the two clicks.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.util.ImageUrls;

/**
 * First-recharge promotion: its large picture opens the promotion page, or the diamond recharge
 * when the promotion has no page.
 */
public class FirstRechargeDialog extends BaseDialog {

    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.sign_max)
    ImageView signMax;

    public static FirstRechargeDialog newInstance(FirstRechargeBean bean) {
        Bundle args = new Bundle();
        // The promotion is kept in the arguments rather than in a field, so a recreated fragment
        // still has it. initData reads it back under the same key.
        args.putSerializable("data", bean);
        FirstRechargeDialog fragment = new FirstRechargeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_first_recharge;
    }

    @Override
    protected void initData() {
        FirstRechargeBean bean = (FirstRechargeBean) getArguments().getSerializable("data");
        Glide.with(this).load(ImageUrls.getFullImageUrl(bean.getImg_max())).into(signMax);
        RxView.clicks(dialogClose).subscribe(o -> dismiss());
        RxView.clicks(signMax).subscribe(o -> {
            // A null or empty link sends the user to the recharge screen. Either way the dialog
            // closes after that screen is started.
            if (TextUtils.isEmpty(bean.getHref())) {
                DiamondRechargeActivity.start(getContext());
            } else {
                WebViewActivity.startUrl(getContext(), bean.getHref());
            }
            dismiss();
        });
    }
}
