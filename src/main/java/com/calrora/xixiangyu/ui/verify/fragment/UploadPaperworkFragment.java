/*
 * Runs a two-step car verification. Step one shows the car's logo, name and diamond price from the
 * arguments. After the presenter loads the account balance, the button reads "下一步" (next) or "充值"
 * (recharge). Step two swaps in the photo slots, and the button reads "提交" (submit). Picked photo
 * paths are stored in selectedImages by slot. A confirmed submit asks the presenter for OSS info,
 * and showOssInfo then compresses the images with Luban and uploads each one through OssUploader.
 * The button's current label is the only record of which step is active, and showCarAuthSubmitted
 * finishes the activity.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.model.bean.system.CarInfoBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.CarAuthPresenter;
import com.calrora.xixiangyu.contract.MoneyContract;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCarActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * The presenter calls back into showMoney, showOssInfo and showCarAuthSubmitted.
 */
public class UploadPaperworkFragment extends BaseMvpFragment<CarAuthPresenter> implements MoneyContract.MoneyView {
    @BindView(R.id.tv_paperwork_price)
    TextView mPrice;
    @BindView(R.id.iv_paperwork_logo)
    ImageView mLogo;
    @BindView(R.id.tv_paperwork_name)
    TextView mName;
    @BindView(R.id.tv_paperwork_step)
    TextView mStep;

    @BindView(R.id.view_paperwork_licence)
    LinearLayout mLicenceView;
    @BindView(R.id.iv_paperwork_license)
    ImageView mLicense;

    @BindView(R.id.view_paperwork_images)
    ConstraintLayout mImagesView;
    @BindView(R.id.iv_paperwork_in)
    ImageView mImageIn;
    @BindView(R.id.iv_paperwork_out)
    ImageView mImageOut;

    @BindView(R.id.tv_paperwork_skill)
    TextView mSkill;
    @BindView(R.id.tv_paperwork_submit)
    TextView mSubmit;
    @BindView(R.id.tv_paperwork_no_image)
    TextView mNoImage;

    boolean isPrivacy = false;
    //车辆信息
    CarInfoBean carInfo;
    //选中时的位置
    private int pendingSlot;
    String imagePath;
    /**
     * Set to the number of compressed files just before their uploads start.
     */
    int imageCount;
    StringBuffer textBuffer = new StringBuffer();
    //选中图片地址列表
    List<String> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_paperwork;
    }

    /**
     * The slots are 0 for the licence, 1 for the inside photo and 2 for the outside photo.
     * pendingSlot only has to be set before the result arrives in onActivityResult.
     */
    private void pickImage(int index) {
        ImagePickerHelper.pickImagesForFragment(this, 1, 1001);
        this.pendingSlot = index;
    }

    @Override
    protected void initData() {
        // showMoney appends to the price text set in initView and reads carInfo, so both must
        // already be in place when the balance arrives.
        presenter.loadMoneyInfo();
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {
        SpannableString commission = new SpannableString("详细步骤请参考拍摄技巧");
        // The span covers the last four characters. For example, a length of 10 gives the range 6
        // to 10. LinkMovementMethod is needed so that taps reach the span.
        commission.setSpan(new PaperworkSpan(this), commission.length() - 4,
                commission.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSkill.setText(commission);
        mSkill.setMovementMethod(LinkMovementMethod.getInstance());

        // Without arguments carInfo stays null, and showMoney fails when it reads the price.
        if (getArguments() != null) {
            isPrivacy = getArguments().getBoolean("isPrivacy", false);
            // Flowable.just with no scheduler runs the subscriber at once on the calling thread,
            // so carInfo and the header views are set before initView returns.
            Flowable.just(getArguments())
                    .map(bundle -> (CarInfoBean) bundle.getSerializable("carInfo"))
                    .subscribe((CarInfoBean bean) -> {
                        this.carInfo = bean;
                        Glide.with((Context) context).load(ImageUrls.getCarBrandUrl(bean.getBrandId())).into(mLogo);
                        mName.setText(bean.getName());
                        // The average price is put inside a colored font tag, and Html.fromHtml
                        // turns that markup into styled text.
                        mPrice.setText(Html.fromHtml(String.format("认证此车需支付<font color='#CC490B'>%s</font>个钻石", bean.getPriceAvg())));
                    });
        }

        // Each view passes its own slot index, which decides where the result is stored and shown.
        RxView.clicks(mLicense).subscribe(o -> pickImage(0));
        RxView.clicks(mImageIn).subscribe(o -> pickImage(1));
        RxView.clicks(mImageOut).subscribe(o -> pickImage(2));

        // The action depends on the current button label, so these strings must exactly match
        // those set in showMoney and showCarPhotoStep. Any other label, including "充值", opens
        // recharge.
        RxView.clicks(mSubmit)
                .map(o -> mSubmit.getText())
                .subscribe(text -> {
                    if (TextUtils.equals("下一步", text)) {
                        showCarPhotoStep();
                    } else if (TextUtils.equals("提交", text)) {
                        // Only the positive button disables the submit button and requests OSS
                        // info. Cancelling leaves everything as it was.
                        new AlertDialog.Builder(context).setCancelable(true).setTitle("提示").setMessage("请确认您已按示例标准上传且证件姓名一致，车辆与认证车型匹配")
                                .setPositiveButton("确定", (di, which) -> {
                                    di.dismiss();
                                    mSubmit.setEnabled(false);
                                    presenter.loadOssInfo();
                                }).setNegativeButton("取消", (di, which) -> di.dismiss()).show();
                    } else {
                        DiamondRechargeActivity.start(getContext());
                    }
                });
    }

    /**
     * Changing the label to "提交" sends the next button tap to the submit branch. mNoImage calls
     * loadOssInfo directly, without the confirmation dialog.
     */
    public void showCarPhotoStep() {
        mStep.setText("第二步：上传人车合影照片");
        mSubmit.setText("提交");
        mNoImage.setVisibility(View.VISIBLE);
        mLicenceView.setVisibility(View.GONE);
        mImagesView.setVisibility(View.VISIBLE);
        RxView.clicks(mNoImage).subscribe(o -> presenter.loadOssInfo());
    }

    @Override
    public void showCarAuthSubmitted() {
        showToast("资料提交成功，请等待工作人员审核");
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A successful pick enables the button again if an earlier submit had disabled it.
            if (!mSubmit.isEnabled()) mSubmit.setEnabled(true);
            if (0 == pendingSlot) {
                String path = (com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
                // List.add with an index inserts and shifts later entries. Picking slots 0, 1 and
                // 2 in that order gives the list [licence, inside, outside].
                selectedImages.add(pendingSlot, path);
                Glide.with(context).load(new File(path)).into(mLicense);
            } else if (1 == pendingSlot) {
                String path = (com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
                selectedImages.add(pendingSlot, path);
                Glide.with(context).load(new File(path)).into(mImageIn);
            } else {
                String path = (com.zhihu.matisse.Matisse.obtainPathResult(data).get(0));
                selectedImages.add(pendingSlot, path);
                Glide.with(context).load(new File(path)).into(mImageOut);
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ((VerifyCarActivity) activity).setTitle("上传图片");
    }

    @SuppressLint("CheckResult")
    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        // The loading indicator is hidden before compression starts.
        hideLoadingOnUiThread();
        try {
            //压缩后逐张上传
            List<File> files = Luban.with(context).load(selectedImages).get();
            imageCount = files.size();
            for (File file : files) {
                // Each file's position in the compressed list is passed to putObject as its upload
                // index.
                OssUploader.getInstance().setInfo(ossInfoBean).setImageType(ImageUploadType.car)
                        .setListener(new PaperworkUploadListener(this))
                        .putObject(files.indexOf(file), file.getAbsolutePath());
            }
        } catch (IOException e) {
            // On failure nothing is uploaded and the trace is only printed. The submit button
            // disabled by the dialog stays disabled.
            e.printStackTrace();
        }
    }

    /**
     * These keys must match the ones initView reads back.
     */
    public static UploadPaperworkFragment newInstance(boolean isPrivacy, CarInfoBean carInfo) {
        Bundle args = new Bundle();
        args.putBoolean("isPrivacy", isPrivacy);
        args.putSerializable("carInfo", carInfo);
        UploadPaperworkFragment fragment = new UploadPaperworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMoney(MoneyBean bean) {
        // The balance is appended after the price sentence that initView set.
        mPrice.append(",您当前账户有" + bean.getMoney() + "个钻石");
        // Both strings are compared as doubles. For example, a balance of "120" against a price of
        // "100" gives "下一步", and "80" gives "充值". A non-numeric value throws
        // NumberFormatException.
        if (Double.parseDouble(bean.getMoney()) >= Double.parseDouble(carInfo.getPriceAvg())) {
            mSubmit.setText("下一步");
        } else {
            mSubmit.setText("充值");
        }
    }
}
