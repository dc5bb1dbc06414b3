/*
 * Shares a date scene: shows the indent's friend nickname and theme, and lets the user pick up to
 * nine images in a five-column grid plus a location. Publishing with non-empty text calls the
 * presenter's uploadImages. The OSS info then comes back to showOssInfo, which hands it to
 * VoucherViewHelper. The uploaded image string arrives in showUploadedImage, which submits the
 * mood with an empty video id and comments left open. Picker and location results return through
 * onActivityResult by request code.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.presenter.PublishPresenter;
import com.calrora.xixiangyu.contract.VoucherContract;
import com.calrora.xixiangyu.contract.VoucherViewHelper;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.ui.image.ImageSelectorAdapter;
import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.ui.location.LocationActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

/**
 * <p>Description: 分享约会现场
 */
public class ShareSceneActivity extends BaseActivity<PublishPresenter> implements VoucherContract.VoucherView {

  @BindView(R.id.tv_share_scene_cancel) TextView cancel;
  @BindView(R.id.tv_share_scene_publish) TextView publish;
  @BindView(R.id.rv_share_scene) RecyclerView mRecyclerView;
  @BindView(R.id.et_share_scene_content) TextInputEditText content;
  @BindView(R.id.tv_share_scene_nickname) TextView indentNickname;
  @BindView(R.id.tv_share_scene_theme) TextView indentTheme;
  @BindView(R.id.tv_share_scene_location) TextView location;
  @BindView(R.id.til_share_scene) TextInputLayout inputView;

  private ImageSelectorAdapter imageAdapter;

  private int selectedIndex;

  private String locationName;
  private String latitude;
  private String longitude;

  /**
   * The indent is passed as a Serializable under "indent", which initView reads back.
   */
  public static void start(Context context, MyIndentBean indentBean) {
    context.startActivity(new Intent(context, ShareSceneActivity.class)
        .putExtra("indent", indentBean));
  }

  /**
   * Only shows a toast; the screen stays open after a successful submit.
   */
  @Override public void showSubmitSuccess() {
    showToast("发布成功");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_share_scene;
  }

  @SuppressLint("CheckResult") @Override protected void initView() {

    setStatusBarColor(R.color.colorPageBg, true);

    // The "indent" extra must hold a MyIndentBean. It is read once and used only to fill the two
    // header labels, with the nickname placed into the format string.
    Flowable.just(getIntent().getSerializableExtra("indent"))
        .map(o -> (MyIndentBean) o)
        .subscribe((Consumer<MyIndentBean>) indentBean -> {
          indentNickname.setText(String.format("与%s", indentBean.getFriendNickname()));
          indentTheme.setText(indentBean.getTheme());
        });

    // Same picker rules as the mood screen. The add tile requests up to the remaining count with
    // code 1002, and any other tile is replaced from a single pick with code 1001 at
    // selectedIndex.
    imageAdapter = new ImageSelectorAdapter(activity)
        .setListener(position -> {
          if ("add".equals(imageAdapter.getData().get(position))) {
            ImagePickerHelper.pickImages(activity, imageAdapter.getRemainingCount(), 1002);
          } else {
            selectedIndex = position;
            ImagePickerHelper.pickImages(activity, 1, 1001);
          }
        })
        .setMaxCount(9)
        .setColumns(5);
    // Five spans here match setColumns(5) and the spacing decoration, so all three change
    // together.
    mRecyclerView.setLayoutManager(new ShareSceneLayoutManager(this, activity, 5));
    mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, DisplayUtils.dpToPx(2), false));
    mRecyclerView.setAdapter(imageAdapter);

    RxView.clicks(cancel).subscribe(o -> finish());

    // On denial, location stays unset and no fallback label is shown.
    RxView.clicks(location)
        .compose(new RxPermissions(activity).ensure(Manifest.permission.ACCESS_COARSE_LOCATION))
        .subscribe(aBoolean -> {
          if (aBoolean) {
            LocationActivity.start(this);
          } else {
            showToast("定位权限被拒绝,该功能不可用");
          }
        });
    RxView.clicks(publish)
        .filter(o -> {
          // The check uses the untrimmed text, so content of only spaces passes. The toast is a
          // side effect inside filter, and the click is dropped when the text is empty.
          if (TextUtils.isEmpty(content.getText().toString())) {
            showToast("内容不能为空");
          }
          return !TextUtils.isEmpty(content.getText().toString());
        })
        .subscribe(o -> ((PublishPresenter) presenter).uploadImages(imageAdapter.getSelectedData())
    );
  }

  @Override protected void initInject() {
    createActivityComponent().inject(this);
  }

  /**
   * Only RESULT_OK results are handled. This screen has no recorder request code.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1001:
          imageAdapter.updateItem(selectedIndex, (String) Matisse.obtainPathResult(data).get(0));
          break;
        case 1002:
          imageAdapter.setItems(Matisse.obtainPathResult(data));
          break;
        case 121:
          locationName = data.getStringExtra("location");
          // The hide entry clears locationName and leaves the label unchanged. Otherwise, a
          // missing coordinate becomes "0.0".
          if (TextUtils.equals("隐藏位置", locationName)) {
            locationName = null;
          } else {
            location.setText(locationName);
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
   * Left empty; this screen never requests a video voucher.
   */
  @Override public void showVoucher(VoucherBean voucherBean) {

  }

  /**
   * Delegates the image upload with this OSS info to VoucherViewHelper.
   */
  @Override public void showOssInfo(OSSInfoBean ossInfoBean) {
    VoucherViewHelper.showOssInfo(this, ossInfoBean);
  }

  @Override public void showUploadedImage(String images) {
    // Final step: the uploaded image string goes to submitMood with an empty video id,
    // locationName (null if hidden or never chosen) and comments not closed.
    presenter.submitMood(content.getText().toString(), images, locationName, "", latitude, longitude, false);
  }
}
