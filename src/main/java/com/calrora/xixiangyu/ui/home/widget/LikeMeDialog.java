/*
 * A dialog with a transparent background, centred on screen, that shows two counts from a
 * WhoLikeMeBean and up to three blurred avatars, and offers a link to VIP recharge. newInstance
 * puts the bean into the fragment arguments. initData reads the bean back, wires the two click
 * handlers, loads the avatars and fills both text lines. onStart then sizes and centres the
 * window. The bean is the only data source, and its steps share it through the arguments.
 */
package com.calrora.xixiangyu.ui.home.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.widget.BaseDialog;

public class LikeMeDialog extends BaseDialog {

    @BindView(R.id.describe_fuhe)
    TextView describeFuhe;

    @BindView(R.id.describe_like)
    TextView describeLike;

    @BindView(R.id.bottom_bar)
    TextView bottomBar;

    @BindView(R.id.like_yuo_one)
    ImageView likeYuoOne;

    @BindView(R.id.like_yuo_two)
    ImageView likeYuoTwo;

    @BindView(R.id.like_yuo_thire)
    ImageView likeYuoThire;

    @BindView(R.id.dialog_close)
    ImageView dialogClose;

    /**
     * Always returns false, so any caller that checks it treats the dialog as not cancelable. The
     * dismiss() wired to the close icon in initData is the exit this class provides.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_like_me;
    }

    /**
     * Stores the bean under the "args" key, which initData reads back. A dialog built without this
     * factory has no arguments for initData to read.
     */
    public static LikeMeDialog newInstance(WhoLikeMeBean likeMeBean) {
        Bundle args = new Bundle();
        args.putSerializable("args", likeMeBean);
        LikeMeDialog fragment = new LikeMeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Tapping the bottom bar opens the VIP recharge screen and does not dismiss this dialog.
        RxView.clicks(bottomBar)
                .subscribe(o -> {
                    VipRechargeActivity.start(getContext());
                });
        RxView.clicks(dialogClose)
                .subscribe(o -> {
                    dismiss();
                });
        WhoLikeMeBean whoLikeMeBean = (WhoLikeMeBean) getArguments().getSerializable("args");
        // A null headImg skips every avatar. Otherwise each length check fills one more view in
        // order: two URLs fill the first two views, the third keeps what the layout gives it, and
        // entries past the third are ignored.
        if (whoLikeMeBean.getHeadImg() != null) {
            if (whoLikeMeBean.getHeadImg().length >= 1) {
                // BlurTransformation is applied before CenterCrop. A failed load shows default_placeholder.
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(whoLikeMeBean.getHeadImg()[0]))
                        .transforms(
                                new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(likeYuoOne);
            }
            if (whoLikeMeBean.getHeadImg().length >= 2) {
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(whoLikeMeBean.getHeadImg()[1]))
                        .transforms(
                                new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(likeYuoTwo);
            }
            if (whoLikeMeBean.getHeadImg().length >= 3) {
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(whoLikeMeBean.getHeadImg()[2]))
                        .transforms(
                                new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(likeYuoThire);
            }
        }
        // Only the number sits inside the #FE5936 font tag, so with getGood() 12 the text reads
        // 有12名异性喜欢你 and only 12 is coloured. The next line colours getCount() the same way.
        describeFuhe.setText(Html.fromHtml("有" + "<font color='#FE5936'>" + whoLikeMeBean.getGood() + "</font>名异性喜欢你"));
        describeLike.setText(Html.fromHtml("其中" + "<font color='#FE5936'>" + whoLikeMeBean.getCount() + "</font>人很符合你的交友条件"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so these settings reach the dialog's window each time it
        // starts. The transparent background lets the layout draw its own shape. WRAP_CONTENT with
        // CENTER fits the window to the content in the middle of the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
