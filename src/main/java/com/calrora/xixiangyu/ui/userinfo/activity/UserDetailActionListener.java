/*
 * Reacts to LoadCallback events on the user detail screen. showLoading opens VIP recharge when
 * UserStatusChecks reports setup complete and the verification centre otherwise, and finishes the
 * detail screen in both cases. setProgress(1001) records the viewed user and plays their video.
 * Any other value reloads the detail using the intent's userId and imId with "1".
 * setRefreshing(true) finishes the screen, hideLoading passes this listener to
 * CallbackHelper.attach, and showErrorCode does nothing.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import com.calrora.xixiangyu.presenter.ProfilePresenter2;
import com.calrora.xixiangyu.callback.CallbackHelper;
import com.calrora.xixiangyu.callback.LoadCallback;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.util.UserStatusChecks;

import java.util.List;

class UserDetailActionListener implements LoadCallback {
  final UserDetailActivity activity;

  UserDetailActionListener(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void showLoading() {
    if (UserStatusChecks.isSetupComplete()) {
      VipRechargeActivity.start(this.activity.activity);
      this.activity.finish();
    } else {
      VerifyCentreActivity.start(this.activity.activity);
      this.activity.finish();
    }
  }

  @Override
  public void setProgress(int position) {
    // 1001: remember the user as seen and play their video
    if (position == 1001) {
      // The list is read, the viewed user's id is appended and the list is saved back before the
      // preview starts, so the user is stored as seen even if playback fails.
      List<String> audioList = CacheStore.getLookAudio();
      audioList.add(this.activity.userDetail.getUserId());
      CacheStore.saveLookAudio(audioList);
      VideoPreviewActivity.startWithUrl(this.activity.activity, 1001, this.activity.userDetail.getVideoUrl(), null, null);
    } else {
      ((ProfilePresenter2) this.activity.presenter).loadUserDetail(this.activity.getIntent().getStringExtra("userId"), this.activity
          .getIntent().getStringExtra("imId"), String.valueOf(1));
    }
  }

  @Override
  public void setRefreshing(boolean view) {
    if (view)
      this.activity.finish();
  }

  @Override
  public void hideLoading() {
    CallbackHelper.attach(this);
  }

  @Override
  public void showErrorCode(int position) {}
}
