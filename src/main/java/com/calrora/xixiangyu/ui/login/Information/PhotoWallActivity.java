/*
 * Lets the user choose a head photo with the camera or from the album, uploads it, and stores its
 * URL in the draft profile once the content check passes. The flow runs through several callbacks
 * in a fixed order. A bottom sheet starts the camera or the picker, and onActivityResult fixes
 * imagePath and asks the presenter for OSS info. showOssInfo then compresses and uploads the file,
 * and PhotoUploadCallback passes the URL to the content check. Last, showCheck saves the URL, sets
 * step 8 and opens WeiXinCodeActivity. imagePath, headImgUrl, uploading and uploadIndex carry
 * state between these steps.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.PerfectInfoContract;
import com.calrora.xixiangyu.contract.PerfectInfoViewHelper;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PerfectInfoPresenter;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;

public class PhotoWallActivity extends BaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.PerfectInfoView {
    @BindView(R.id.photo_wall)
    ImageView photoWall;
    @BindView(R.id.next_step)
    Button mNext;

    private String imagePath;
    /**
     * URL of the last successful upload; PhotoUploadCallback sets it and showCheck reads it.
     */
    String headImgUrl;
    /**
     * Set when a picture comes back and cleared in showCheck or when compression or the upload fails. While it is set, the next button
     * shows a toast instead of reopening the dialog.
     */
    boolean uploading = false;
    /**
     * Index passed with each content check; it starts at 1 and PhotoUploadCallback increments it
     * after every successful upload.
     */
    int uploadIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_wall;
    }

    @Override
    protected void initView() {
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> finish());

        mNext.setEnabled(true);
        RxView.clicks(mNext)
                .subscribe(aVoid -> {
                    if (uploading) {
                        ToastUtil.showShortToast("正在上传中，请稍后再试...");
                    }else {
                        showUploadDialog();
                    }
                });

        // The picker dialog opens as soon as the screen does; the next button only reopens it.
        showUploadDialog();
        presenter.logMzcStep(8);

    }

    private void showUploadDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_upload_headview);
        // Clears the background of the bottom sheet's container so only the dialog layout's own
        // background shows.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        TextView mCamera = dialog.findViewById(R.id.take_pictures);
        TextView mAlbum = dialog.findViewById(R.id.photo_albums);
        TextView mCancel = dialog.findViewById(R.id.cancel);

        RxView.clicks(mCamera).subscribe(o -> {
            checkPermission();
            dialog.dismiss();
        });

        RxView.clicks(mCancel).subscribe(o -> dialog.dismiss());

        RxView.clicks(mAlbum).subscribe(o -> {
            // Request code 1001 is the one onActivityResult treats as an album pick.
            ImagePickerHelper.pickImages(this,1,1001);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Asks for camera and storage read permissions. The camera opens only if they are granted; a
     * denial shows a toast and asks again unless the denial is permanent.
     */
    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        takePhoto();
                    } else {
                        ToastUtil.showShortToast("无法获取权限，相关功能可能出现异常");
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            checkPermission();
                        }
                    }
                });
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * Creates an empty JPEG named by the current time in milliseconds, in a take_photo folder
     * under the cache directory. It then asks the system camera to write into that file, using
     * request code 1007.
     */
    void takePhoto() {
        File takePath = new File(CommonUtils.getCacheDirPath(), "take_photo");
        if (!takePath.exists()) {
            takePath.mkdir();
        }
        File file = new File(takePath, System.currentTimeMillis() + ".jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            // A failure to create the file is only logged; the camera is still started with the
            // file's path.
            e.printStackTrace();
        }
        // Set before the camera starts because the camera result carries no path; showOssInfo
        // compresses whatever imagePath holds.
        imagePath = file.getAbsolutePath();
        Intent takeimage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//指定开启系统相机的Action
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, "com.calrora.xixiangyu.fileProvider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            takeimage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }
        takeimage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takeimage, 1007);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For album picks, the first returned path becomes imagePath. Both branches then ask the
        // presenter for OSS info and mark the upload as running.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first picked path is used, and it replaces any camera path set earlier.
            imagePath = paths.get(0);
            presenter.loadOssInfo();
            uploading = true;
        }

        // The camera result's data is not read, because imagePath was already set in takePhoto.
        if (resultCode == RESULT_OK && requestCode == 1007) {
            presenter.loadOssInfo();
            uploading = true;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PhotoWallActivity.class);
        context.startActivity(intent);

    }

    /**
     * Runs after loadOssInfo answers. It sets up the shared OssUploader as a header upload with a
     * new PhotoUploadCallback, compresses imagePath with Luban and uploads the compressed file.
     * Success and failure then arrive in the callback.
     */
    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        OssUploader uploader = OssUploader.getInstance()
                .setInfo(ossInfoBean)
                .setImageType(ImageUploadType.header)
                .setListener(new PhotoUploadCallback(this));
        try {
            // get() compresses synchronously and returns one file per loaded path, so the single
            // input gives files.get(0).
            List<File> files = Luban.with(activity).load(imagePath).get();
            uploader.uploadSimple(files.get(0).getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the flag lets the next button reopen the dialog for another try.
            uploading = false;
            ToastUtil.showShortToast("图片处理失败，请重新上传");
        }
    }


    @Override
    public void showCheck(CheckBean checkBean) {
        // The flag is cleared whether or not the image passes, so either outcome unblocks the next
        // button.
        uploading = false;
        // A rejected image keeps the user on this screen; headImgUrl stays set but is not saved.
        if (!checkBean.isImages()) {
            ToastUtil.showShortToast("图片不合规，请重新上传");
            return;
        }

        UserPerfectInfoBean infoBean = SystemPrefs.getPerfectInfo();
        // With no saved draft, nothing is stored and the screen stays open.
        if (infoBean != null) {
            // Saves the URL from the last successful upload, records step 8 and moves to
            // WeiXinCodeActivity.
            infoBean.setHeadImg(headImgUrl);
            SystemPrefs.setPerfectInfo(infoBean);

            SystemPrefs.setPerfectDataStep(8);
            WeiXinCodeActivity.start(activity);
        }

    }

    @Override
    public void showUser(UserBean userBean) {
        PerfectInfoViewHelper.showUser(this, userBean);
    }

    @Override
    public void showBackgroundLabels(List<UserPerfectLebleBean> bean) {
        PerfectInfoViewHelper.showBackgroundLabels(this, bean);
    }

    @Override
    public void showLabels(List<UserPerfectLebleBean> userPerfectInfoBean) {
        PerfectInfoViewHelper.showLabels(this, userPerfectInfoBean);
    }
}
