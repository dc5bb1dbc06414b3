/*
 * Records a short front-camera video for video verification and uploads it with the Aliyun VOD
 * upload client. Setup asks the presenter for the check status, stores the value delivered to
 * showEmptyState as canRecord, and registers VideoUploadCallback on the upload client. Tapping the
 * image opens the recorder with request code 1000, or, once a recording exists, opens a preview
 * with 1001; onActivityResult queues the recorded file on the client. Submit requests a voucher,
 * and showVoucherItem stores its fields and starts the upload. hideLoading is the exit path: it
 * reports success, sets RESULT_OK and closes the screen.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.VideoThumbnail;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.presenter.VideoPresenter;
import com.calrora.xixiangyu.contract.VoucherContract2;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VerifyVideoActivity extends BaseActivity<VideoPresenter> implements
        VoucherContract2.VoucherView {

    @BindView(R.id.toolbar)
    BaseTitleToolbar mToolbar;
    @BindView(R.id.pb_verify_video_loading)
    ContentLoadingProgressBar mBar;
    @BindView(R.id.iv_verify_video)
    ImageView image;
    @BindView(R.id.tv_verify_video_submit)
    TextView submit;

    /**
     * Stays false until showEmptyState stores a value, and is passed to startRecordForResult as
     * its last argument.
     */
    private boolean canRecord;

    String uploadAuth;

    String uploadAddress;
    String videoId;
    VODUploadClient uploadClient;

    String[] filterPaths;
    private String outputPath;

    /**
     * Fills filterPaths from the files in the cache's filter folder, with slot 0 left null ahead
     * of them. For example, two files a and b give a length-3 array: null, then .../filter/a, then
     * .../filter/b.
     */
    private void initFilterList() {
        String cacheDir = StorageUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + "AliyunDemo" + File.separator;
        String filterDir = "filter";
        File filterFile = new File(new File(cacheDir), filterDir);
        // list() returns null when the folder does not exist, and the guard below then leaves
        // filterPaths null.
        String[] filters = filterFile.list();
        if (filters != null && filters.length != 0) {
            filterPaths = new String[filters.length + 1];
            filterPaths[0] = null;
            for (int i = 0; i < filters.length; i++) {
                filterPaths[i + 1] = filterFile.getPath() + '/' + filters[i];
            }
        }

    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(this);

        // The video check status is requested up front. The voucher is requested on submit, and
        // its arrival in showVoucherItem is what starts the upload client.
        presenter.loadVideoCheckStatus();
        // The client is created and initialised here because onActivityResult later adds files to
        // it.
        uploadClient = new VODUploadClientImpl(App.getInstance());
        VideoUploadCallback uploadCallback = new VideoUploadCallback(this);
        uploadClient.init(uploadCallback);

        // Must run before any tap builds the recorder parameters, since those read filterPaths.
        initFilterList();
        // Permissions are requested on each tap, and ensure emits one boolean that is true only if
        // every listed permission is granted.
        RxView.clicks(image)
                .compose(new RxPermissions(activity)
                        .ensure(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    //跳转录制产品
                    if (granted) {
                        // The parameters are rebuilt on every granted tap, and filterPaths may
                        // still be null here when no filter files were found.
                        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                                .setResolutionMode(2)
                                .setRatioMode(2)
                                .setRecordMode(2)
                                .setFilterList(filterPaths)
                                .setBeautyLevel(80)
                                .setBeautyStatus(true)
                                .setCameraType(CameraType.FRONT)
                                .setFlashType(FlashType.ON)
                                .setNeedClip(true)
                                .setMaxDuration(10000)
                                .setMinDuration(5000)
                                .setVideoQuality(VideoQuality.HD)
                                .setGop(5)
                                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                .setFrameRate(25)
                                .setCropMode(VideoDisplayMode.FILL)
                                .setSortMode(0)
                                .build();
                        // With no recording yet, the recorder opens with request code 1000; after
                        // that, taps open a preview with 1001, whose result onActivityResult does
                        // not handle.
                        if (TextUtils.isEmpty(outputPath)) {
                            AliyunVideoRecorder.startRecordForResult(activity, 1000, recordParam, canRecord);
                        } else {
                            VideoPreviewActivity.startForResult(activity, 1001, outputPath, "", "");
                        }
                    } else {
                        ToastUtil.showShortToast("无法获取录制视频必要权限，请到设置中心授予《示例应用》相关权限");
                    }
                });

        // Taps within 2 seconds of a handled tap are dropped, so the voucher is requested at most
        // once per window.
        RxView.clicks(submit).throttleFirst(2, TimeUnit.SECONDS).subscribe(
                o->{
                    // The bar stays visible until hideLoading hides it.
                    mBar.show();
                    presenter.loadVideoVoucher(null);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_video;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void hideLoading() {
        // Closes with RESULT_OK, which reaches the activity that launched this screen through
        // start with request code 10004.
        mBar.hide();
        showToast("视频上传成功，请耐心等待审核结果");

        VerifyVideoActivity.this.setResult(RESULT_OK);
        VerifyVideoActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful recorder results are handled, and cancelling the recorder leaves
        // outputPath unchanged.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            int resultType = data.getIntExtra("result_type", 0);
            // A result_type of 4001 takes the path from crop_path; any other value, including the
            // default 0, takes it from output_path.
            if (resultType == 4001) {
                outputPath = data.getStringExtra("crop_path");
            } else {
                outputPath = data.getStringExtra("output_path");
            }
            VodInfo info = new VodInfo();
            info.setTitle("");
            //设置视频描述
            info.setDesc("");
            //加入上传队列
            uploadClient.addFile(outputPath, info);
            // The thumbnail is scaled to the ImageView's measured width and height at the time the
            // result arrives.
            image.setImageBitmap(VideoThumbnail.createVideoThumbnail(outputPath, image.getMeasuredWidth(), image.getMeasuredHeight()));
            // Submit becomes usable once a recorded file is queued.
            submit.setEnabled(true);
        }
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, VerifyVideoActivity.class);
        // Needs an Activity because it starts this screen for a result with request code 10004.
        context.startActivityForResult(intent, 10004);
    }

    @Override
    public void showEmptyState(boolean b) {
        // The stored value is read only when the recorder is launched, so a value that arrives
        // later affects only later recordings.
        this.canRecord = b;
    }

    @Override
    public void showVoucherItem(VoucherBean voucherBean) {
        // The voucher fields are stored before start() is called, so the upload begins only after
        // a voucher arrives, however early the file was queued.
        this.videoId = voucherBean.getVideoId();
        this.uploadAuth = voucherBean.getUploadAuth();
        this.uploadAddress = voucherBean.getUploadAddress();
        uploadClient.start();
    }
}
