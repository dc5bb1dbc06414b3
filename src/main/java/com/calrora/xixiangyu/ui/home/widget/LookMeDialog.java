/*
 * A dialog with a transparent background, centred on screen, that shows two counts from a
 * WhoLikeMeBean and up to three blurred avatars, and offers a link to the verification centre.
 * newInstance stores the bean in the fragment arguments. initData reads the bean back, wires the
 * click handlers, loads the avatars and fills the two text lines. onStart then sizes and centres
 * the window.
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
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.widget.BaseDialog;

public class LookMeDialog extends BaseDialog {
    @BindView(R.id.describe_fuhe)
    TextView describeFuhe;

    @BindView(R.id.describe_look)
    TextView describeLook;

    @BindView(R.id.bottom_bar)
    TextView bottomBar;

    @BindView(R.id.look_yuo_one)
    ImageView lookYuoOne;

    @BindView(R.id.look_yuo_two)
    ImageView lookYuoTwo;

    @BindView(R.id.look_yuo_thire)
    ImageView lookYuoThire;

    @BindView(R.id.dialog_close)
    ImageView dialogClose;

    /**
     * Always returns false to callers that check it. The dismiss() wired to the close icon in
     * initData is the exit this class provides.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_look_me;
    }

    /**
     * The "args" key must match the key initData reads. A dialog built another way has no
     * arguments for initData to read.
     */
    public static LookMeDialog newInstance(WhoLikeMeBean likeMeBean) {
        Bundle args = new Bundle();
        args.putSerializable("args", likeMeBean);
        LookMeDialog fragment = new LookMeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Tapping the bottom bar opens the verification centre and leaves this dialog open.
        RxView.clicks(bottomBar)
                .subscribe(o -> {
                    VerifyCentreActivity.start(getContext());
                });
        RxView.clicks(dialogClose)
                .subscribe(o -> {
                    dismiss();
                });
        WhoLikeMeBean likeMeBean = (WhoLikeMeBean) getArguments().getSerializable("args");
        // A null headImg skips all three avatars. Otherwise each length check fills one more view
        // in order. With one URL only the first view loads, and entries beyond the third are never
        // used.
        if (likeMeBean.getHeadImg() != null) {
            if (likeMeBean.getHeadImg().length >= 1) {
                // BlurTransformation runs before CenterCrop. A failed load shows default_placeholder.
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(likeMeBean.getHeadImg()[0]))
                        .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(lookYuoOne);
            }
            if (likeMeBean.getHeadImg().length >= 2) {
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(likeMeBean.getHeadImg()[1]))
                        .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(lookYuoTwo);
            }
            if (likeMeBean.getHeadImg().length >= 3) {
                Glide.with(getContext())
                        .load(ImageUrls.getFullImageUrl(likeMeBean.getHeadImg()[2]))
                        .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(16, 4),
                                new CenterCrop())
                        .error(R.drawable.default_placeholder)
                        .into(lookYuoThire);
            }
        }
        // Here the font tag wraps the number and the text after it. With getGood() 12 the coloured
        // span is 12名异性喜欢你 and only 有 keeps the default colour. The next line likewise colours
        // everything after 其中.
        describeFuhe.setText(Html.fromHtml("有" + "<font color='#FE5936'>" + likeMeBean.getGood() + "名异性喜欢你</font>"));
        describeLook.setText(Html.fromHtml("其中" + "<font color='#FE5936'>" + likeMeBean.getCount() + "人很符合你的交友条件</font>"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so these settings reach the dialog's window each time it
        // starts. The transparent background lets the layout draw its own shape, and WRAP_CONTENT
        // with CENTER fits the window to its content in the middle of the screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
