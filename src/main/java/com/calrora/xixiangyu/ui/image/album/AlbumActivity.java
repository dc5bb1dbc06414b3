/*
 * Screen that shows the user's album of photos and videos, and lets the user add, preview and
 * delete items or set and clear a gift on one. The presenter delivers the list to showAlbums, and
 * each change it reports (upload, delete, gift update, empty) triggers a reload. Photos flow from
 * the picker to onActivityResult (1002), then to loadOssInfo and showOssInfo, which compresses and
 * uploads each file while UploadCompleteListener counts pendingUploads down. A video result (2001)
 * is queued on the VOD upload client, which starts only once showVoucher has the credentials
 * fetched by loadVideoVoucher.
 */
package com.calrora.xixiangyu.ui.image.album;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.PhotoPresenter;
import com.calrora.xixiangyu.contract.AlbumContract;
import com.calrora.xixiangyu.ui.image.preview.AlbumPreviewActivity;
import com.calrora.xixiangyu.ui.image.preview.AlbumVideoPreviewActivity;
import com.calrora.xixiangyu.widget.AblmPhotoPopupWindow;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.VideoVerfyDialog;
import com.calrora.xixiangyu.widget.pictures.PicturesWallView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AlbumActivity extends BaseActivity<PhotoPresenter> implements AlbumContract.AlbumView, PicturesWallView.OnItemClickListener {

    @BindView(R.id.baseTitleBar)
    BaseTitleToolbar titleBar;
    @BindView(R.id.pictures_wall)
    PicturesWallView picturesWall;
    @BindView(R.id.tip)
    TextView tip;

    /**
     * Created in initUploadClient during initView. onActivityResult queues files on it and
     * showVoucher starts it.
     */
    VODUploadClient uploadClient;

    List<AlbumBean> albumBeans = new ArrayList<>();
    private BottomSheetDialog bottomSheet;
    /**
     * Toggled by the title menu. While it is on, tapping an item opens the delete and gift sheet
     * instead of a preview.
     */
    private boolean editMode = false;
    /**
     * These three fields hold the credentials from the latest voucher and are set in showVoucher
     * just before the client starts.
     */
    String videoId;
    String uploadAuth;
    String uploadAddress;
    /**
     * Images still uploading in the current batch. UploadCompleteListener counts it down and calls
     * addPhotos when it reaches 0.
     */
    int pendingUploads = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        titleBar.setNavigationOnClickListener(this);
        titleBar.setMenu("编辑");
        tip.setVisibility(View.VISIBLE);

        presenter.observeDeleteEvent();

        RxView.clicks(titleBar.getMenuText())
                .subscribe(o -> {

                    // The menu label and the tip change together: the edit label with the tip
                    // shown outside edit mode, and the done label with the tip hidden inside it.
                    if (editMode) {
                        titleBar.setMenu("编辑");
                        tip.setVisibility(View.VISIBLE);
                        editMode = false;
                    } else {
                        titleBar.setMenu("完成");
                        tip.setVisibility(View.GONE);
                        editMode = true;
                    }
                });

        picturesWall.setPictureWallItemOnclikCallBack(this);
        // initUploadClient runs here, so the client exists before any video result can be queued
        // in onActivityResult.
        presenter.loadPhotoList();
        initUploadClient();
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void showAlbum(AlbumBean albumBean) {

    }

    @Override
    public void showAlbums(List<AlbumBean> albumBeans) {
        this.albumBeans.clear();
        this.albumBeans.addAll(albumBeans);
        // A bean with path "add" is appended last so the wall shows an add tile. onItemClick tests
        // the same string.
        AlbumBean addPhotoBean = new AlbumBean();
        addPhotoBean.setImgPath("add");
        this.albumBeans.add(addPhotoBean);
        picturesWall.setData(this.albumBeans);
    }

    @Override
    public void showPhotoGiftUpdated() {
        // This callback and the three that follow only reload the list, so the wall is rebuilt
        // from a fresh load after every change.
        presenter.loadPhotoList();
    }

    @Override
    public void showUploadSuccess() {
        presenter.loadPhotoList();
    }

    @Override
    public void showPhotoDeleted() {
        presenter.loadPhotoList();
    }

    @Override
    public void showEmpty() {
        presenter.loadPhotoList();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AlbumBean albumBean) {
        /*
         * 1.点击添加图片
         * 2.点击某个图片
         *      1.编辑模式
         *      2.非编辑模式
         *          1. 视频
         *          2. 图片
         * */
        Logger2.error((Object) ("选中图片地址：" + albumBean.getImgPath()));

        // The add tile opens the photo and video popup and nothing else.
        if (TextUtils.equals(albumBean.getImgPath(), "add")) {
            showPhotoPopup();
            return;
        }

        if (editMode) {
            showAlbumDialog(albumBean);
        } else {
            // Items with no video id are photos. The preview receives only photos, in wall order
            // and without the add tile, plus the clicked photo's index among them: for [photo A,
            // video V, photo B, add], tapping B passes [A, B] and index 1.
            if (TextUtils.isEmpty(albumBean.getVideoId())) {
                List<AlbumBean> filterBeans = new ArrayList<>();
                for (AlbumBean bean : albumBeans) {
                    if (TextUtils.isEmpty(bean.getVideoId())) {
                        if (!TextUtils.equals(bean.getImgPath(), "add")) {
                            filterBeans.add(bean);
                        }
                    }
                }
                AlbumPreviewActivity.start(
                        activity,
                        filterBeans.indexOf(albumBean),
                        filterBeans,
                        true);
            } else {
                AlbumVideoPreviewActivity.start(
                        activity,
                        albumBean);
            }

        }
    }

    /**
     * Paths from the last image selection. showOssInfo reads them once the upload info arrives.
     */
    private List<String> selectedPaths = new ArrayList<>();

    @Override
    public void showOssInfo(OSSInfoBean ossInfoBean) {
        // The count is set before any upload starts, because UploadCompleteListener decrements it
        // on every success or failure and finishes the batch when it reaches 0.
        pendingUploads = selectedPaths.size();
        // One builder is shared by every upload of the batch, and the listener appends each result
        // to it.
        StringBuilder deposit = new StringBuilder();
        OssUploader uploader = OssUploader.getInstance()
                .setInfo(ossInfoBean)
                .setImageType(ImageUploadType.header)
                .setListener(new UploadCompleteListener(this, deposit));

        try {
            // Luban compresses the selected images synchronously through get(). The compressed
            // files, not the originals, are uploaded.
            List<File> files = Luban.with(activity)
                    .load(selectedPaths)
                    .get();

            for (File file : files) {
                uploader.uploadSimple(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Compression failed and nothing was uploaded, so the counter goes back to 0.
            pendingUploads = 0;
            Toast.makeText(activity, "图片压缩失败", Toast.LENGTH_SHORT).show();
        }

    }

    private void showPhotoPopup() {
        AblmPhotoPopupWindow windows = new AblmPhotoPopupWindow(activity);
        windows.setListener(new PhotoPopupListener(this, windows));
        // The popup is anchored at the bottom of the root view with a dimmed background.
        windows.showAtWithDim(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, true);

    }

    @Override
    public void showVoucher(VoucherBean voucherBean) {
        // The file was queued in onActivityResult, so storing the credentials and calling start
        // completes the video upload flow.
        videoId = voucherBean.getVideoId();
        uploadAuth = voucherBean.getUploadAuth();
        uploadAddress = voucherBean.getUploadAddress();
        uploadClient.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video result: the path comes from the crop_path extra, and an empty path returns before
        // anything is queued.
        if (requestCode == 2001 && resultCode == RESULT_OK) {

            String path = data.getStringExtra("crop_path");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle("");
            vodInfo.setDesc("");
            // The file is queued now, but the client starts only later in showVoucher, once the
            // presenter has a voucher.
            uploadClient.addFile(path, vodInfo);
            //此处将获取凭证后的流程回调至presenter

            presenter.loadVideoVoucher(null);
        }

        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Image result from the picker started with request code 1002. selectedPaths is
            // replaced, and a null list skips the upload.
            selectedPaths = Matisse.obtainPathResult(data);

            if (selectedPaths == null) {
                return;
            }
            presenter.loadOssInfo();
        }
    }

    private void showAlbumDialog(AlbumBean albumBean) {
        // The bottom sheet is built once and reused, and its views are looked up again for each
        // item.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetDialog(activity);
            bottomSheet.setContentView(R.layout.dialog_album);
        }
        TextView title = bottomSheet.findViewById(R.id.tv_album_dialog_title);
        TextView delete = bottomSheet.findViewById(R.id.tv_album_dialog_delete);
        TextView gift = bottomSheet.findViewById(R.id.tv_album_dialog_gift);
        TextView cancel = bottomSheet.findViewById(R.id.tv_album_dialog_cancel);

        // A gift id of "0" means no gift is set, so the button offers to set one. Otherwise the
        // button clears the gift by saving "0".
        if (TextUtils.equals(albumBean.getGiftId(), "0")) {
            gift.setText("设置礼物");
        } else {
            gift.setText("取消礼物");
        }

        RxView.clicks(delete)
                .subscribe(o -> {
                    presenter.deletePhoto(albumBean.getPhotoId());
                    bottomSheet.dismiss();
                });

        RxView.clicks(cancel)
                .subscribe(o -> {
                    bottomSheet.dismiss();
                });

        RxView.clicks(gift)
                .subscribe(o -> {

                    if (TextUtils.equals(albumBean.getGiftId(), "0")) {
                        // Setting a gift needs a session token. Without one, the video
                        // verification dialog opens and the sheet stays up, because return skips
                        // the dismiss below.
                        if (!UserStatusChecks.hasSessionToken()) {
                            VideoVerfyDialog.newInstance().show(getSupportFragmentManager(), "show_video");
                            return;
                        } else {
                            showGiftDialog(albumBean);
                        }

                    } else {
                        presenter.setPhotoGift(albumBean.getPhotoId(),
                                "0");
                    }

                    bottomSheet.dismiss();
                });
        bottomSheet.show();
    }

    private void showGiftDialog(AlbumBean bean) {
        // The gift popup is shown first. GiftSendListener then stores the chosen gift on this
        // bean's photo and closes the popup.
        GiftPopupWindow2 giftDialog = new GiftPopupWindow2(activity);
        giftDialog.setSubmitText("确认");
        giftDialog.showAt(getWindow().getDecorView().getRootView(), Gravity.BOTTOM);

        giftDialog.setMessageListener(new GiftSendListener(this, bean, giftDialog));
    }

    private void initUploadClient() {
        // The client is created once per screen and sends its events to AlbumUploadCallback.
        uploadClient = new VODUploadClientImpl(getApplicationContext());
        AlbumUploadCallback uploadListener = new AlbumUploadCallback(this);
        uploadClient.init(uploadListener);
    }

}
