/*
 * Dialog that gets its user from a serialized UserDetailBean put in its arguments by newInstance.
 * onViewCreated reads that bean back, compares its user id with the current user's, and picks one
 * of four messages from that comparison and isReal. The verify link, shown only in one of those
 * cases, opens RealVerifyActivity and closes the dialog.
 */
package com.calrora.xixiangyu.ui.userinfo.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.user.UserDetailBean;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.BaseDialog;

/**
 * Real-person verification of a profile: whether the user passed it. On one's own unverified
 * profile it leads to the verification.
 */
public class RealCertificationDialog extends BaseDialog {

    /**
     * Use this factory rather than the constructor, because onViewCreated reads the "user"
     * argument and casts it without a null check.
     */
    public static RealCertificationDialog newInstance(UserDetailBean userDetail) {
        Bundle args = new Bundle();
        args.putSerializable("user", userDetail);
        RealCertificationDialog fragment = new RealCertificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_real_certification;
    }

    @Override
    protected void initData() {
    }

    /**
     * The views are looked up here, once the layout is the dialog's view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key must match the one newInstance writes.
        UserDetailBean user = (UserDetailBean) getArguments().getSerializable("user");
        boolean own = UserStatusChecks.isCurrentUserId(user.getUserId());
        ImageView avatar = view.findViewById(R.id.iv_real_certification_avatar);
        TextView message = view.findViewById(R.id.tv_real_certification_message);
        TextView verify = view.findViewById(R.id.tv_real_certification_verify);

        GlideUtils.loadHeadImage(user.getAvatar(), avatar);
        // Four texts: own and verified, other and verified, own and unverified, other and
        // unverified.
        if (user.isReal()) {
            message.setText(own ? "你已通过真人认证" : "TA已通过真人认证，头像为本人真实照片");
        } else {
            message.setText(own ? "你还未通过真人认证" : "TA还未通过真人认证");
        }
        // Visible in only one case: e.g. own and verified gives GONE, as does any other user's
        // profile.
        verify.setVisibility(own && !user.isReal() ? View.VISIBLE : View.GONE);
        // Each tap opens the verification entry with the dialog's context, then dismisses the
        // dialog.
        RxView.clicks(verify).subscribe(o -> {
            RealVerifyActivity.start(getContext());
            dismiss();
        });
        // The close icon only dismisses.
        RxView.clicks(view.findViewById(R.id.iv_real_certification_close)).subscribe(o -> dismiss());
    }
}
