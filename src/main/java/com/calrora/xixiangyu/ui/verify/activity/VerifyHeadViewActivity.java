/*
 * Lets the user pick one photo and uploads it as the header image once the presenter has supplied
 * OSS upload info. Tapping the image opens the picker with request code 1001, and onActivityResult
 * keeps the first returned path and previews it. Tapping next asks the presenter for OSS info.
 * showOssInfo then compresses the picked file with Luban on an IO thread and uploads each
 * resulting file, reporting to HeadUploadCallback. The remaining view callbacks pass results to
 * RealNameAuthViewUtil, except showHeadImgVerified, which records the user as real and opens the
 * success screen.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.RealNameAuthPresenter;
import com.calrora.xixiangyu.contract.RealNameAuthContract;
import com.calrora.xixiangyu.contract.RealNameAuthViewUtil;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public class VerifyHeadViewActivity extends BaseActivity<RealNameAuthPresenter>
    implements RealNameAuthContract.RealNameAuthView {

    @BindView(R.id.add_headview)
    ImageView headview;
    @BindView(R.id.baseTitleBar)
    BaseTitleToolbar baseTitleBar;
    /**
     * Null until a photo has been picked; showOssInfo reads it and does nothing while it is null.
     */
    private String imagePath;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VerifyHeadViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        baseTitleBar.setNavigationOnClickListener(this);

        RxView.clicks(headview)
            .subscribe(o -> ImagePickerHelper.pickImages(VerifyHeadViewActivity.this, 1, 1001));

        RxView.clicks(findViewById(R.id.next_step))
            .subscribe(o -> presenter.loadOssInfo());
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave imagePath and the preview unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first returned path is kept.
            imagePath = paths.get(0);
            Glide.with(activity).load(imagePath).into(headview);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_head;
    }

    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        // Returns before the loading indicator appears, so tapping next without a photo has no
        // visible effect.
        if (imagePath == null) {
            return;
        }
        showLoading2();
        // Luban's get() runs synchronously inside flatMap and returns the compressed files; each
        // file is emitted on its own and starts a separate upload.
        Flowable.just(imagePath).compose(RxTransformers.ioToIo()).flatMap(o -> //压缩图片
            Flowable.fromIterable(Luban.with(activity).load(o).get()))
            .subscribe((Consumer<File>) file -> OssUploader.getInstance()
                .setInfo(ossInfoBean)
                .setImageType(ImageUploadType.header)
                .setListener(new HeadUploadCallback(VerifyHeadViewActivity.this))
                .uploadSimple(file.getAbsolutePath()), throwable -> runOnUiThread(() -> {
                // The error may arrive on a background thread, so hiding the loader and toasting
                // are moved onto the UI thread.
                hideLoading2();
                showToast("图片处理失败");
            }));
    }


    @Override
    public void showAuthCallback(RealCallBackBean realCallBackBean) {
        RealNameAuthViewUtil.notifyAuthCallback(this, realCallBackBean);
    }


    @Override
    public void showAliToken(AliRealTokenBean aliRealTokenBean) {
        RealNameAuthViewUtil.notifyAliToken(this, aliRealTokenBean);
    }

    @Override
    public void showHeadImgVerified() {
        // Stores "1" through UserPrefs.setIsReal before moving to the success screen and closing
        // this one.
        UserPrefs.setIsReal("1");
        VerifySuccessActivity.start(this.activity);
        finish();
    }
}
