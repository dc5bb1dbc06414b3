/*
 * Lets the user choose one photo for each of two ID-card slots, shows each chosen photo in its
 * slot, and sends both file paths to the presenter for upload. Tapping a card image stores which
 * slot was tapped in selectedSlot and opens a single-image picker with request code 1001.
 * onActivityResult reads the same selectedSlot to decide which path field and which preview to
 * update. The submit button becomes enabled once both paths are set. When the presenter reports
 * success through showRealImgSubmitted, a toast is shown and the host activity finishes.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.presenter.ImageUploadPresenter;
import com.calrora.xixiangyu.contract.PasswordContract;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The presenter reports a finished submission through showRealImgSubmitted from
 * PasswordContract.PasswordView.
 */
public class RealNameFragment extends BaseMvpFragment<ImageUploadPresenter> implements PasswordContract.PasswordView {
    private BottomSheetDialog bottomSheet;
    @BindView(R.id.iv_id_card_1)
    ImageView imageView1;
    @BindView(R.id.iv_camera_card_1)
    ImageView icon1;
    @BindView(R.id.iv_camera_card_2)
    ImageView icon2;
    @BindView(R.id.iv_id_card_2)
    ImageView imageView2;
    @BindView(R.id.tv_real_name_submit)
    TextView submit;

    /**
     * Local file paths of the picked photos. Each stays null until a pick for its slot returns,
     * and a later pick for the same slot replaces it.
     */
    private String cardPath1;
    private String cardPath2;

    /**
     * The bundle is empty because the fragment reads no arguments.
     */
    public static RealNameFragment newInstance() {
        Bundle args = new Bundle();
        RealNameFragment fragment = new RealNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_real_name;
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * The pending picker result belongs to this slot. It must be set before the picker opens,
     * because onActivityResult uses it to route the returned path.
     */
    private int selectedSlot = 1;

    @Override
    protected void initView() {
        RxView.clicks(imageView1).subscribe(o -> {
            selectedSlot = 1;
            // Asks for exactly one image under request code 1001, which onActivityResult checks
            // for.
            ImagePickerHelper.pickImagesForFragment(this, 1, 1001);
        });

        RxView.clicks(imageView2).subscribe(o -> {
            selectedSlot = 2;
            ImagePickerHelper.pickImagesForFragment(this, 1, 1001);
        });

        RxView.clicks(submit).subscribe(o -> {
            // The button is disabled before the call so that a second tap cannot submit twice
            // while the request is pending.
            submit.setEnabled(false);
            presenter.submitRealImages(cardPath1, cardPath2);
        });
    }

    @Override
    public void showRealImgSubmitted() {
        showToast("提交成功，请耐心等待审核结果！");
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the slot keeps its previous
        // photo and path.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (selectedSlot == 1) {
                icon1.setVisibility(View.GONE);
                // Only the first path is taken because the picker was limited to one image.
                cardPath1 = (com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
            } else {
                icon2.setVisibility(View.GONE);
                cardPath2 = (com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
            }
            // The preview uses 4 dp rounded corners with no margin and centerCrop. Its target view
            // is chosen by the same selectedSlot test as the path field.
            Glide.with(context).load(new File(com.zhihu.matisse.Matisse.obtainPathResult(data).get(0)))
                    .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F), 0)).centerCrop().into(selectedSlot == 1 ? imageView1 : imageView2);

            // For example, picking card 1 and then card 2 fills both paths on the second result,
            // which enables submit. After only one pick the button is left as it is.
            if (!TextUtils.isEmpty(cardPath1) && !TextUtils.isEmpty(cardPath2))
                submit.setEnabled(true);
        }
    }

}
