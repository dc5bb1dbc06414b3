/*
 * Lets the user write a mood post with text plus either up to nine images or one recorded video,
 * uploads the media, then submits the post through PublishPresenter. Images take the OSS path: the
 * publish click asks for OSS info, showOssInfo compresses and uploads each file, and
 * PublishMoodUploadListener collects the URLs. The listener submits once the shared
 * pendingUploadCount reaches zero. Video takes the VOD path: the clip is queued on uploadClient,
 * the publish click asks for a voucher, and showVoucher stores its fields and starts the upload
 * for PublishMoodUploadCallback to finish. Recorder, picker and location results return through
 * onActivityResult by request code.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.aliyun.svideo.snap.record.AliyunVideoRecorder;
import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.RegionNames;
import com.calrora.xixiangyu.util.VideoThumbnail;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.presenter.PublishPresenter;
import com.calrora.xixiangyu.contract.VoucherContract;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.ui.image.ImageSelectorAdapter;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.location.LocationActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.io.File;

import top.zibin.luban.Luban;

/**
 * 发布心情
 */
public class PublishMoodActivity extends BaseActivity<PublishPresenter> implements VoucherContract.VoucherView {

  /**
   * Values of the "type" extra read in initView. TYPE_VIDEO switches the screen to the recorder
   * and VOD upload; any other value, including TYPE_TEXT, uses the image grid.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_TEXT = 2;
  public static final int TYPE_VIDEO = 3;
  private int mediaType;

  @BindView(R.id.tv_publish_mood_cancel) ImageView mTvPublishMoodCancel;
  @BindView(R.id.tv_publish_mood_location) TextView mTvPublishMoodLocation;
  @BindView(R.id.tv_publish_mood_publish) RoundTextView mTvPublishMoodPublish;
  @BindView(R.id.et_publish_mood_content) TextInputEditText content;
  @BindView(R.id.rv_select_images) RecyclerView mRecyclerView;
  @BindView(R.id.iv_publish_mood_video) ImageView video;
  @BindView(R.id.iv_publish_mood_play) ImageView play;
  @BindView(R.id.switch_notification_close_comment) SwitchCompat closeComment;

  //视频上传
  VODUploadClient uploadClient;
  /**
   * Path of the clip to upload, set from the "videoPath" extra or a recorder result. While it is
   * empty, a publish click in video mode does nothing.
   */
  private String videoPath;

  private ImageSelectorAdapter imageAdapter;
  /**
   * Grid position to replace when the single-image pick (request 1001) returns.
   */
  private int selectedIndex;

  /**
   * Location label and coordinates from LocationActivity, passed to submitMood. They stay null
   * until a location other than the hide entry is chosen.
   */
  String location;
  String longitude;
  String latitude;
  /**
   * Voucher fields stored by showVoucher and read by PublishMoodUploadCallback, so they are set
   * before the upload client starts.
   */
  String videoId;
  String uploadAuth;
  String uploadAddress;

  /**
   * Recolours the publish button as the draft changes. It is pink with white text when the trimmed
   * content is non-empty and, in video mode, a video path exists; otherwise it is grey. Both
   * branches leave the button enabled, so colour is the only signal and the publish click makes
   * its own checks. For example, text of only spaces trims to empty and gives the grey style.
   */
  private void updatePublishButton() {
    if (mediaType == TYPE_VIDEO) {
      if (TextUtils.isEmpty(content.getText().toString().trim()) || TextUtils.isEmpty(videoPath)) {
        mTvPublishMoodPublish.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
        mTvPublishMoodPublish.setTextColor(Color.parseColor("#999999"));
        mTvPublishMoodPublish.setEnabled(true);
      } else {
        mTvPublishMoodPublish.getDelegate().setBackgroundColor(Color.parseColor("#F9989F"));
        mTvPublishMoodPublish.setTextColor(Color.parseColor("#ffffff"));
        mTvPublishMoodPublish.setEnabled(true);
      }
    } else {
      if (TextUtils.isEmpty(content.getText().toString().trim())) {
        mTvPublishMoodPublish.getDelegate().setBackgroundColor(Color.parseColor("#EFEFEF"));
        mTvPublishMoodPublish.setTextColor(Color.parseColor("#999999"));
        mTvPublishMoodPublish.setEnabled(true);
      } else {
        mTvPublishMoodPublish.getDelegate().setBackgroundColor(Color.parseColor("#F9989F"));
        mTvPublishMoodPublish.setTextColor(Color.parseColor("#ffffff"));
        mTvPublishMoodPublish.setEnabled(true);
      }
    }
  }

  // Keeps asking until the record-audio permission is granted or denied permanently
  @SuppressLint("CheckResult") private void checkPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
      if (!granted) {
        Toast.makeText(this, "请开启录音权限，否则无法使用该功能", Toast.LENGTH_SHORT).show();
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
          checkPermission();
        }
      }
    });
  }

  /**
   * Reached after the presenter's submit succeeds on either path. It closes the loading shown by
   * showOssInfo or showVoucher and leaves the screen.
   */
  @Override public void showSubmitSuccess() {
    showToast("发布成功");
    hideLoading2();
    finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_publish_mood;
  }

  @SuppressLint("CheckResult") @Override protected void initView() {

    checkPermission();

    // The client is created and given its callback before any addFile call here or in
    // onActivityResult, since both queue files on it.
    uploadClient = new VODUploadClientImpl(getApplicationContext());
    PublishMoodUploadCallback callback = new PublishMoodUploadCallback(this);
    uploadClient.init(callback);

    // Cancel asks for confirmation. Choosing exit stops any VOD upload in progress before
    // finishing.
    RxView.clicks(mTvPublishMoodCancel).subscribe(o -> new AlertDialog.Builder(activity)
        .setMessage("是否确定退出此次编辑？")
        .setPositiveButton("继续编辑", (dialog, which) -> dialog.dismiss())
        .setNegativeButton("退出", (dialog, which) -> {
          dialog.dismiss();
          if (uploadClient != null) {
            uploadClient.stop();
          }
          finish();
        }).show());
    // Disabled until the first text change calls updatePublishButton, which enables it again.
    mTvPublishMoodPublish.setEnabled(false);

    // skipInitialValue keeps the starting text from firing an update at subscribe time.
    RxTextView.textChangeEvents(content)
        .skipInitialValue()
        .subscribe(event -> updatePublishButton());

    //上传,发布
    RxView.clicks(mTvPublishMoodPublish)
        .subscribe(o -> {
          // This click only fetches upload credentials; the upload itself starts in showOssInfo or
          // showVoucher. In image mode an empty selection makes the click a no-op, and in video
          // mode a missing path does the same.
          if (mediaType != TYPE_VIDEO) {
            if (imageAdapter.getSelectedData().size() == 0) {
              return;
            }
            ((PublishPresenter) presenter).loadOssInfo();
          } else {
            if (TextUtils.isEmpty(videoPath)) {
              return;
            }
            ((PublishPresenter) presenter).loadVideoVoucher(null);
          }
        });

    //位置
    RxView.clicks(mTvPublishMoodLocation)
        .compose(new RxPermissions(activity).ensure(Manifest.permission.ACCESS_COARSE_LOCATION))
        .subscribe(aBoolean -> {
          // ensure emits true only when coarse location is granted. On denial, the label falls
          // back to a short region name built from LocationStore's province and city, while
          // location and the coordinates stay unset.
          if (aBoolean) {
            LocationActivity.start(this);
          } else {
            mTvPublishMoodLocation.setText(RegionNames.shortRegion(LocationStore.getProvince(), LocationStore.getCity()));
            showToast("定位权限被拒绝，将使用默认位置");
          }
        });

    // Defaults to TYPE_IMAGE when the extra is absent.
    mediaType = getIntent().getIntExtra("type", TYPE_IMAGE);
    if (mediaType == TYPE_VIDEO) {
      mRecyclerView.setVisibility(View.GONE);
      video.setVisibility(View.VISIBLE);
      play.setVisibility(View.VISIBLE);

      // A clip passed in by startWithVideo is queued at once with an empty VodInfo and shown as a
      // 90dp thumbnail.
      if (getIntent().hasExtra("videoPath")) {
        videoPath = getIntent().getStringExtra("videoPath");
        uploadClient.addFile(videoPath, new VodInfo());
        video.setImageBitmap(
            VideoThumbnail.createVideoThumbnail(
                videoPath,
                DisplayUtils.dpToPx(90),
                DisplayUtils.dpToPx(90)));
      }

      // One set of recorder settings is reused by every launch below. Request code 1000 brings the
      // recorded clip back to onActivityResult.
      AliyunSnapVideoParam snapVideoParam = new AliyunSnapVideoParam.Builder()
          .setResolutionMode(2)
          .setRatioMode(2)
          .setRecordMode(2)
          .setBeautyLevel(80)
          .setBeautyStatus(true)
          .setCameraType(CameraType.FRONT)
          .setFlashType(FlashType.ON)
          .setNeedClip(true)
          .setGop(5)
          .setSortMode(0)
          .build();

      // In video mode the recorder opens as soon as the screen is set up, even when a clip was
      // passed in.
      AliyunVideoRecorder.startRecordForResult(activity, 1000, snapVideoParam, true);
      // Tapping the thumbnail or the play icon records a new clip when none exists, and otherwise
      // opens the preview with code 1001. The emptiness check is mapped at click time, so it sees
      // the latest videoPath.
      RxView.clicks(video)
          .map(o -> TextUtils.isEmpty(videoPath))
          .subscribe(o -> {
            if (o) {
              AliyunVideoRecorder.startRecordForResult(activity, 1000, snapVideoParam, true);
            } else {
              VideoPreviewActivity.startWithUrl(activity, 1001, videoPath, null, "");
            }
          });
      RxView.clicks(play)
          .map(o -> TextUtils.isEmpty(videoPath))
          .subscribe(o -> {
            if (o) {
              AliyunVideoRecorder.startRecordForResult(activity, 1000, snapVideoParam, true);
            } else {
              VideoPreviewActivity.startWithUrl(activity, 1001, videoPath, null, "");
            }
          });
    } else {
      // Image mode uses a three-column grid capped at nine images. The "add" tile is an entry in
      // getData, so positions index that list.
      imageAdapter = new ImageSelectorAdapter(activity)
          .setListener(position -> {
            // The "add" entry is the add tile and picks new images (1002) up to the remaining
            // count. Any other tile is replaced (1001) by one image, and its position is kept in
            // selectedIndex.
            if ("add".equals(imageAdapter.getData().get(position))) {
              ImagePickerHelper.pickImages(activity, imageAdapter.getRemainingCount(), 1002);
            } else {
              selectedIndex = position;
              ImagePickerHelper.pickImages(activity, 1, 1001);
            }
          })
          .setMaxCount(9)
          .setColumns(3);
      // This layout manager turns off vertical scrolling, so the grid does not scroll on its own.
      mRecyclerView.setLayoutManager(new PublishMoodLayoutManager(this, activity, 3));
      mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(2), false));
      mRecyclerView.setAdapter(imageAdapter);
    }
  }

  @Override protected void initInject() {
    createActivityComponent().inject(this);
  }

  /**
   * Opens the screen in the given mode with no prepared clip.
   */
  public static void start(Context context, int type) {
    context.startActivity(new Intent(context, PublishMoodActivity.class)
        .putExtra("type", type));
  }

  /**
   * Opens the screen with a clip already recorded, which initView queues for upload.
   */
  public static void startWithVideo(Context context, int type, String videoPath) {
    context.startActivity(new Intent(context, PublishMoodActivity.class)
        .putExtra("type", type)
        .putExtra("videoPath", videoPath));
  }

  /**
   * Only RESULT_OK results are handled; a cancelled picker or recorder leaves the state unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1000:
          // A result_type of 4001 selects crop_path. Any other value, including the default 0 when
          // the extra is absent, selects output_path.
          if (data.getIntExtra("result_type", 0) == 4001) {
            videoPath = data.getStringExtra("crop_path");
          } else {
            videoPath = data.getStringExtra("output_path");
          }
          updatePublishButton();

          // The clip is uploaded with an empty title and description.
          VodInfo vodInfo = new VodInfo();
          vodInfo.setTitle("");
          vodInfo.setDesc("");

          // A new recording replaces the queued one. Nothing is uploaded until showVoucher
          // starts the client.
          uploadClient.clearFiles();
          uploadClient.addFile(videoPath, vodInfo);

          video.setImageBitmap(VideoThumbnail.createVideoThumbnail(videoPath, DisplayUtils.dpToPx(90), DisplayUtils.dpToPx(90)));

          break;
        case 1001:
          // Puts the first picked path in place of the tile chosen earlier, at selectedIndex.
          imageAdapter.updateItem(selectedIndex, (String) Matisse.obtainPathResult(data).get(0));
          break;
        case 1002:
          // Hands the newly picked paths to the adapter, then refreshes the button style.
          imageAdapter.setItems(Matisse.obtainPathResult(data));
          updatePublishButton();
          break;
        case 121:
          location = data.getStringExtra("location");
          // The hide entry clears location, leaving the label text and any earlier coordinates as
          // they were. Otherwise, a missing lat or lon extra becomes "0.0".
          if (TextUtils.equals("隐藏位置", location)) {
            location = null;
          } else {
            mTvPublishMoodLocation.setText(location);
            latitude = String.valueOf(data.getDoubleExtra("lat", 0));
            longitude = String.valueOf(data.getDoubleExtra("lon", 0));
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Second step of the video path. It stores the voucher so PublishMoodUploadCallback can attach
   * the auth and address when the upload starts, then starts the queued upload behind a loading
   * indicator.
   */
  @Override public void showVoucher(VoucherBean voucherBean) {
    videoId = voucherBean.getVideoId();
    uploadAuth = voucherBean.getUploadAuth();
    uploadAddress = voucherBean.getUploadAddress();
    showLoading2();
    uploadClient.start();
  }

  /**
   * Number of images still uploading in the current publish. It is set in showOssInfo and
   * decremented by PublishMoodUploadListener, which submits when it reaches zero.
   */
  int pendingUploadCount = 0;

  // Compresses the selected images and uploads each one to OSS
  @SuppressLint("CheckResult") @Override public void showOssInfo(OSSInfoBean ossInfoBean) {

    // The count is set before any upload begins, so it cannot reach zero early. Example: three
    // images set it to 3, and the third success submits the mood.
    pendingUploadCount = imageAdapter.getSelectedData().size();

    showLoading2();
    // One builder is shared by every listener created below and collects the uploaded URLs.
    StringBuilder builder = new StringBuilder();

    // Compression runs on the io scheduler. Luban's get() compresses the whole list synchronously,
    // and each resulting file is then uploaded in turn. A compression error hides the loading on
    // the UI thread and shows a toast.
    Flowable.just(imageAdapter.getSelectedData())
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .flatMap(paths -> Flowable.fromIterable(Luban.with(activity)
            .load(paths)
            .get()))
        .subscribe((Consumer<File>) file -> OssUploader.getInstance()
            .setInfo(ossInfoBean)
            .setImageType(ImageUploadType.header)
            .setListener(new PublishMoodUploadListener(PublishMoodActivity.this, builder))
            .uploadSimple(file.getAbsolutePath()), throwable -> runOnUiThread(() -> {
          hideLoading2();
          showToast("图片处理失败");
        }));
  }

  /**
   * Left empty here; image posts are submitted by PublishMoodUploadListener.
   */
  @Override public void showUploadedImage(String images) {

  }
}
