/*
 * Shows one user's profile page (basic data, expectations, labels, indents, gifts and photo album)
 * from a UserDetailBean passed in the arguments, and lets the owner add photos, videos and
 * indents. initData reads the bean, builds the lists and binds the views, and showUpdatedUser
 * rebinds with a new bean from the presenter. Picked pictures go through onActivityResult,
 * requestOssToken, showOssInfo, compression and OssUploadListener to addPhotos. A recorded video
 * goes through loadVideoVoucher, showVoucher and the VOD client with VideoUploadCallback to
 * addAlbumVideo. Indent publishing runs from the dialog's onItemClick through
 * checkCanPublishIndent to showCanPublishIndent.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.common.recycler.SpaceItemDecoration;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.UserDetailBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.oss.ImageUploadType;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.ContentActionPresenter;
import com.calrora.xixiangyu.contract.AvatarUploadContract;
import com.calrora.xixiangyu.ui.gift.activity.UserGiftArkActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;
import com.calrora.xixiangyu.ui.publish.film.activity.SelectFilmActivity;
import com.calrora.xixiangyu.ui.publish.travel.activity.TravelDestinationActivity;
import com.calrora.xixiangyu.ui.trend.activity.UserTrendListActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.adapter.GiftAdapter;
import com.calrora.xixiangyu.ui.userinfo.adapter.MyIndentAdapter2;
import com.calrora.xixiangyu.widget.AblmPhotoPopupWindow;
import com.calrora.xixiangyu.widget.IndentPublishDialog;
import com.calrora.xixiangyu.widget.UpdateInfoItem;
import com.calrora.xixiangyu.widget.pictures.PicturesWallView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * The fragment is its own AvatarUploadView for the injected presenter and its own
 * OnItemClickListener for the indent publish dialog.
 */
public class UserInfoFragment extends BaseMvpFragment<ContentActionPresenter> implements
    AvatarUploadContract
    .
        AvatarUploadView, OnItemClickListener {

  /**
   * Profile views bound by UserInfoFragment_ViewBinding; expectTitle is bound from R.id.title.
   */
  @BindView(R.id.userNo) TextView userNo;
  @BindView(R.id.constellation) TextView constellation;
  @BindView(R.id.height) TextView height;
  @BindView(R.id.weight) TextView weight;
  @BindView(R.id.professional) TextView professional;
  @BindView(R.id.address) TextView address;
  @BindView(R.id.title) TextView expectTitle;
  @BindView(R.id.mii_modify_satisfaction) UpdateInfoItem satisfaction;
  @BindView(R.id.mii_modify_friend) UpdateInfoItem friend;
  @BindView(R.id.mii_modify_skilled) UpdateInfoItem skilled;
  @BindView(R.id.mii_modify_study) UpdateInfoItem studys;

  @BindView(R.id.pictures_wall)
  PicturesWallView picturesWall;

  @BindView(R.id.gift_list)
  RecyclerView giftRecyclerview;
  @BindView(R.id.intend_list) RecyclerView intendList;

  @BindView(R.id.indent_empty_view) View indentEmpty;
  @BindView(R.id.photo_empty_view) View photoEmpty;

  @BindView(R.id.look_cart_way) View lookWay;
  @BindView(R.id.received_gift) View receivedGift;

  @BindView(R.id.cart_way_decrib) TextView wayDecrib;

  @BindView(R.id.more_indent)
  TextView moreIndent;

  /**
   * Backs the indent adapter and holds at most the first three indents of userDetail;
   * IndentItemClickListener reads ids from it by position.
   */
  List<MyIndentBean> indents = new ArrayList<>();
  MyIndentAdapter2 intendAdapter ;

  private void initRecyclerViews() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    intendList.setLayoutManager(layoutManager);
    intendAdapter = new MyIndentAdapter2(indents) ;
    intendList.setAdapter(intendAdapter);
    intendAdapter.setOnItemClickListener(new IndentItemClickListener(this));

    // Gifts are laid out five per row with 5 dp gaps, edges included; nested scrolling is off so
    // the grid moves with the page instead of scrolling on its own.
    GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
    giftRecyclerview.setLayoutManager(manager);
    SpaceItemDecoration decoration = SpaceItemDecoration.builder()
        .setHorizontalSpace(DisplayUtils.dpToPx(5.0F))
        .setVerticalSpace(DisplayUtils.dpToPx(5.0F))
        .setIncludeEdge(true)
        .build();
    giftRecyclerview.addItemDecoration(decoration);
    giftRecyclerview.setNestedScrollingEnabled(false);

    giftAdapter = new GiftAdapter(new ArrayList<>());
    giftRecyclerview.setAdapter(giftAdapter);
    giftAdapter.setOnItemClickListener(new GiftItemClickListener(this));
  }

  /**
   * Shows userDetail.getGift(); tapping any cell opens the gift page.
   */
  GiftAdapter giftAdapter;
  /**
   * Kept so showCanPublishIndent can dismiss it; it is set only when the owner taps the empty
   * indent view.
   */
  IndentPublishDialog publishDialog;

  private void initVodUploader() {
    vodUploader = new VODUploadClientImpl(getActivity().getApplicationContext());
    // The callback is given this fragment so it can reach the stored upload auth, address, video
    // id and the presenter.
    vodUploader.init(new VideoUploadCallback(this));
  }

  /**
   * Sets the texts shown for unset fields and hides the arrows on the four label items.
   */
  private void setupUpdateItems() {
    expectTitle.setHint("Ta还未设置期望的对象~");
    satisfaction.setTipDecHint("Ta还未设置满意的部位~");
    satisfaction.setArrowVisible(false);
    friend.setTipDecHint("Ta还未设置交友目的~");
    friend.setArrowVisible(false);
    skilled.setTipDecHint("Ta还未设置擅长的~");
    skilled.setArrowVisible(false);
    studys.setTipDecHint("Ta还未设置想学的~");
    studys.setArrowVisible(false);
  }

  /**
   * Fills every view from userDetail and wires the click handlers. It must run after
   * initRecyclerViews, since it notifies both adapters. Empty text fields show "--", and filled
   * ones may get a unit; for example, a height of "170" becomes "170cm".
   */
  private void bindUserInfo() {
    userNo.setText(userDetail.getUserId());
    constellation.setText(userDetail.getConstellation());
    constellation.setText(TextUtils.isEmpty(userDetail.getConstellation()) ? "--"
        : userDetail.getConstellation());
    height.setText(TextUtils.isEmpty(userDetail.getHeight()) ? "--"
        : String.format("%scm", userDetail.getHeight()));
    weight.setText(TextUtils.isEmpty(userDetail.getWeight()) ? "--"
        : String.format("%skg", userDetail.getWeight()));
    professional.setText(TextUtils.isEmpty(userDetail.getProfession()) ? "--"
        : userDetail.getProfession());
    address.setText(
        !TextUtils.isEmpty(userDetail.getResidence()) ? userDetail.getResidence() : "--");

    if (TextUtils.isEmpty(userDetail.getExpectTitle())) {
      expectTitle.setText("未设置");
    } else {
      // Title and detail are joined by a comma, so title X with detail Y shows "X,Y".
      expectTitle.setText(
          userDetail.getExpectTitle() + "," + userDetail.getExpectDetail());
    }

    satisfaction.showLabels(userDetail.getSatisfaction(), userDetail.getSex());
    friend.showLabels(userDetail.getFriends(), userDetail.getSex());
    skilled.showLabels(userDetail.getSkill(), userDetail.getSex());
    studys.showLabels(userDetail.getStudy(), userDetail.getSex());

    wayDecrib.setText("点击右边按钮查看哟～");

    // A null or empty indent list shows the empty view, which the owner can tap to publish an
    // indent.
    if (userDetail.getIndent() == null || userDetail.getIndent().size() == 0) {
      indentEmpty.setVisibility(View.VISIBLE);
    } else {
      indentEmpty.setVisibility(View.GONE);
    }
    if (userDetail.getPhotoList() == null || userDetail.getPhotoList().size() == 0) {
      photoEmpty.setVisibility(View.VISIBLE);
    } else {
      photoEmpty.setVisibility(View.GONE);
    }

    // only the first three indents are shown here, the rest behind "more"
    indents.clear();
    // With five indents, the more view is shown and the list gets the first three; with three or
    // fewer, all are listed and the more view is hidden.
    moreIndent.setVisibility(userDetail.getIndent() != null && userDetail.getIndent().size() > 3
        ? View.VISIBLE :View.GONE);
    if (userDetail.getIndent() != null) {
      indents.addAll(userDetail.getIndent().size() > 3 ? userDetail.getIndent().subList(0, 3)
          : userDetail.getIndent());
    }
    intendAdapter.notifyDataSetChanged();
    // setNewData replaces the gift list, so rebinding does not stack old gifts.
    giftAdapter.setNewData(userDetail.getGift());
    RxView.clicks(moreIndent).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        UserTrendListActivity.start(context , userDetail.getUserId());
      }
    });
    setupPicturesWall();
    RxView.clicks(indentEmpty).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        if (userDetail == null) return;
        // Only the owner of this profile may publish; the dialog reports the chosen type back
        // through onItemClick.
        if (!UserStatusChecks.isCurrentUserId(userDetail.getUserId())) return;
        publishDialog = IndentPublishDialog.newInstance(2);
        publishDialog.setListener(UserInfoFragment.this);
        publishDialog.show(getChildFragmentManager(), "publish_indent_dialog");
      }
    });
    // The cast requires this fragment to be hosted by UserDetailActivity.
    RxView.clicks(lookWay).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        ((UserDetailActivity) getActivity()).onLookAccountClick();
      }
    });
    RxView.clicks(receivedGift).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        UserGiftArkActivity.start(context, userDetail.getAvatar(), userDetail.getNickname(),
            userDetail.getUserId());
      }
    });
  }

  /**
   * Opens the add-media popup only when the shown user is the current user; PhotoPopupListener
   * then starts recording or picking.
   */
  final void showPhotoPopup() {
    if (userDetail == null) return;
    if (!UserStatusChecks.isCurrentUserId(userDetail.getUserId())) return;
    AblmPhotoPopupWindow window = new AblmPhotoPopupWindow(context);
    window.setListener(new PhotoPopupListener(this, window));
    window.showAtWithDim(getView(), Gravity.BOTTOM, true);
  }

  /**
   * The empty view's handler is set before the early return because that view is how the owner
   * adds the first photo when the album is empty.
   */
  private void setupPicturesWall() {
    RxView.clicks(photoEmpty).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        showPhotoPopup();
      }
    });
    if (userDetail.getPhotoList() == null || userDetail.getPhotoList().size() == 0) return;
    List<AlbumBean> list = new ArrayList<>();
    list.addAll(userDetail.getPhotoList());
    // the owner gets an extra "add" tile at the end of the wall
    if (UserStatusChecks.isCurrentUserId(userDetail.getUserId())) {
      AlbumBean bean = new AlbumBean();
      bean.setImgPath("add");
      list.add(bean);
    }
    picturesWall.setDataWithCallback(list, new PhotoClickListener(this));
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_user_info;
  }

  /**
   * The displayed user, set from the arguments in initData and replaced by showUpdatedUser; the
   * listener classes in this package read it directly.
   */
  UserDetailBean userDetail;

  @Override protected void initData() {
    // Read first, since every step below uses userDetail.
    userDetail = (UserDetailBean) getArguments().getSerializable("user_info");
    initRecyclerViews();
    setupUpdateItems();
    bindUserInfo();
    initVodUploader();
  }

  @Override protected void inject() {
    getFragmentComponent().inject(this);
  }

  @Override protected void initView() {
    // Tags the root view with the page position given to newInstance.
    getView().setTag(getArguments().getInt("position"));
  }

  /**
   * Called once the presenter allows publishing. indentType was set by onItemClick: "3" opens
   * travel destinations, "8" opens film selection, and any other type opens the general publish
   * screen with that type.
   */
  @Override public void showCanPublishIndent() {
    publishDialog.dismiss();
    switch (indentType) {
      case "3":
        TravelDestinationActivity.start(context);
        break;
      case "8":
        SelectFilmActivity.start(context);
        break;
      default:
        PublishIndentActivity.start(context, indentType);
    }
  }

  @Override public void showMediaAdded() {
    // Reloads the shown user's detail from the presenter.
    presenter.loadUserDetail(userDetail.getUserId(), null);
  }

  // video upload
  VODUploadClient vodUploader;
  /**
   * Filled by showVoucher and read by VideoUploadCallback. The id names the video for
   * addAlbumVideo, and auth and address are handed to the uploader when the upload starts.
   */
  String videoId;
  String uploadAuth;
  String uploadAddress;

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 2001 carries a recorded video path in the "crop_path" extra; the file is queued
    // first and the voucher requested, and showVoucher starts the upload once the voucher arrives.
    if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
      VodInfo vodInfo = new VodInfo();
      vodInfo.setTitle("");
      vodInfo.setDesc("");
      String videoPath = data.getStringExtra("crop_path");
      if (TextUtils.isEmpty(videoPath)) {
        return;
      }
      vodUploader.addFile(videoPath, vodInfo);
      presenter.loadVideoVoucher(null);
    }
    // 1002 is the request code PhotoPopupListener passes to the picker; the chosen paths wait in
    // selectedPaths until showOssInfo receives the upload credentials.
    if ((requestCode == 1002 && resultCode == Activity.RESULT_OK)) {
      selectedPaths = Matisse.obtainPathResult(data);
      if (selectedPaths == null) return;
      presenter.requestOssToken();
    }
  }

  /**
   * Also called when compressing or starting the picture uploads fails, which reloads the user to
   * show the album as it stands.
   */
  @Override public void onUploadFailed() {
    presenter.loadUserDetail(userDetail.getUserId(), null);
  }

  /**
   * Both argument keys match what initView and initData read back.
   */
  public static UserInfoFragment newInstance(int position, UserDetailBean userDetailBean) {

    Bundle args = new Bundle();
    args.putInt("position", position);
    args.putSerializable("user_info", userDetailBean);
    UserInfoFragment fragment = new UserInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void showUpdatedUser(UserInfoBean bean) {
    // Replaces the shown bean and rebinds every view with it.
    this.userDetail = bean.getUserInfo();
    bindUserInfo();
  }

  @Override public void showVoucher(VoucherBean bean) {
    this.videoId = bean.getVideoId();
    this.uploadAuth = bean.getUploadAuth();
    this.uploadAddress = bean.getUploadAddress();
    // The voucher fields are set before start, because VideoUploadCallback.onUploadStarted reads
    // uploadAuth and uploadAddress.
    vodUploader.start();
  }

  /**
   * Set by onItemClick from the dialog position and read by showCanPublishIndent.
   */
  String indentType;

  // 图片上传
  @Override public void showOssInfo(final OSSInfoBean bean) {
    // The counter is set to the number of picked paths before any upload begins. OssUploadListener
    // decrements it on each success or failure and submits when it reaches 0.
    pendingUploads = selectedPaths.size();
    // One builder is shared by all OssUploadListener instances of this batch, so their urls end up
    // in a single string.
    final StringBuilder builder = new StringBuilder();
    Flowable.just(selectedPaths)
        .compose(RxTransformers.<List<String>>ioToIo())
        .flatMap(new Function<List<String>, Flowable<File>>() {
          @Override public Flowable<File> apply(List<String> list) throws Exception {
            // Compresses all picked images and emits the resulting files one by one, each starting
            // its own OSS upload below.
            return Flowable.fromIterable(Luban.with(context).load(list).get());
          }
        })
        .subscribe(new Consumer<File>() {
          @Override public void accept(File file) throws Exception {
            // Each file gets its own listener, and all of them count down the same pendingUploads.
            OssUploader.getInstance()
                .setInfo(bean)
                .setImageType(ImageUploadType.header)
                .setListener(new OssUploadListener(UserInfoFragment.this, builder))
                .uploadSimple(file.getAbsolutePath());
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            onUploadFailed();
          }
        });
  }

  private List<String> selectedPaths = new ArrayList<>();
  int pendingUploads = 0;

  @Override public void onItemClick(int position) {
    // The dialog position becomes the indent type string. For example, position 3 becomes "3",
    // which showCanPublishIndent sends to travel destinations.
    indentType = String.valueOf(position);
    presenter.checkCanPublishIndent();
  }
}
