/*
 * Connects views in the user detail layout to UserDetailActivity's fields and later releases them.
 * Construction looks up each id in a source view and assigns the result to the matching activity
 * field. unbind clears the back reference and then nulls every field the constructor set, so the
 * activity holds no views afterwards. Both run on the UI thread, and each binding can be unbound
 * once.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundRelativeLayout;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * The activity reference is this binding's only state and also marks whether the binding is still
 * active.
 */
public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private UserDetailActivity activity;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * content. The content must already be set, or the required lookups fail.
   */
  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared while the activity's fields are still
    // reachable.
    UserDetailActivity activity = this.activity;
    // A second unbind finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Dropping the reference first marks the binding as used. The assignments below null the
      // same fields the constructor filled.
      this.activity = null;
      activity.tablayout = null;
      activity.mViewPager = null;
      activity.mAppBarLayout = null;
      activity.ravelBack = null;
      activity.bottomBar = null;
      activity.toolBar = null;
      activity.titleToolbar = null;
      activity.menu = null;
      activity.nickname = null;
      activity.avatar = null;
      activity.location = null;
      activity.introduction = null;
      activity.follows = null;
      activity.followed = null;
      activity.fans = null;
      activity.gender = null;
      activity.vip = null;
      activity.certification = null;
      activity.videCoertification = null;
      activity.car = null;
      activity.avChat = null;
      activity.messageChat = null;
      activity.lookAccount = null;
      activity.realCertification = null;
      activity.videoCertification = null;
      activity.videoBg = null;
      activity.careCertification = null;
      activity.emptyBg = null;
    }
  }

  /**
   * Looks up each id in source in the listed order. A required lookup throws IllegalStateException
   * naming the field when the id is absent, and typed lookups also check the view class. A layout
   * that drops or retypes one of these ids therefore fails at bind time.
   */
  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity activity, View source) {
    // Kept so unbind can reach the same activity later.
    this.activity = activity;
    activity.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    activity.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    activity.ravelBack = Utils.findRequiredViewAsType(source, R.id.ic_travel_back, "field 'ravelBack'", ImageView.class);
    // bottomBar, avChat, messageChat, lookAccount and emptyBg are bound as plain View with no type
    // check, so any view class with these ids is accepted.
    activity.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    activity.toolBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolBar'", Toolbar.class);
    activity.titleToolbar = Utils.findRequiredViewAsType(source, R.id.center_title_toolbar, "field 'titleToolbar'", TextView.class);
    activity.menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'menu'", ImageView.class);
    activity.nickname = Utils.findRequiredViewAsType(source, R.id.tv_detail_nickname, "field 'nickname'", TextView.class);
    activity.avatar = Utils.findRequiredViewAsType(source, R.id.iv_detail_avatar, "field 'avatar'", HeadImageView.class);
    activity.location = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'location'", TextView.class);
    activity.introduction = Utils.findRequiredViewAsType(source, R.id.tv_detail_introduction, "field 'introduction'", TextView.class);
    activity.follows = Utils.findRequiredViewAsType(source, R.id.tv_detail_follows, "field 'follows'", TextView.class);
    activity.followed = Utils.findRequiredViewAsType(source, R.id.iv_detail_follow, "field 'followed'", TextView.class);
    activity.fans = Utils.findRequiredViewAsType(source, R.id.tv_detail_fans, "field 'fans'", TextView.class);
    activity.gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", GenderLayout.class);
    activity.vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vip'", VIPLayout.class);
    activity.certification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'certification'", CertificationFlagLayout.class);
    // videCoertification (iv_video_certification, CertificationImagView) and videoCertification
    // (videoCertification, RoundRelativeLayout) are separate fields bound to different ids.
    activity.videCoertification = Utils.findRequiredViewAsType(source, R.id.iv_video_certification, "field 'videCoertification'", CertificationImagView.class);
    activity.car = Utils.findRequiredViewAsType(source, R.id.car_rerify, "field 'car'", ImageView.class);
    activity.avChat = Utils.findRequiredView(source, R.id.avChat, "field 'avChat'");
    activity.messageChat = Utils.findRequiredView(source, R.id.message_chat, "field 'messageChat'");
    activity.lookAccount = Utils.findRequiredView(source, R.id.iv_detail_look_account, "field 'lookAccount'");
    activity.realCertification = Utils.findRequiredViewAsType(source, R.id.realCertification, "field 'realCertification'", CornerImageView.class);
    activity.videoCertification = Utils.findRequiredViewAsType(source, R.id.videoCertification, "field 'videoCertification'", RoundRelativeLayout.class);
    activity.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", HeadImageView.class);
    activity.careCertification = Utils.findRequiredViewAsType(source, R.id.careCertification, "field 'careCertification'", CornerImageView.class);
    activity.emptyBg = Utils.findRequiredView(source, R.id.emptyBg, "field 'emptyBg'");
  }
}
