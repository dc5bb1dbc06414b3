/*
 * Maps LoadCallback events on the user detail screen onto navigation and contact unlocking.
 * showLoading opens VIP recharge, hideLoading opens the verification centre, setRefreshing(true)
 * finishes the activity, and both int callbacks go to the presenter's unlockContact.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import com.calrora.xixiangyu.presenter.ProfilePresenter2;
import com.calrora.xixiangyu.callback.LoadCallback;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;

class UserDetailVipListener implements LoadCallback {
  final UserDetailActivity activity;

  UserDetailVipListener(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void showLoading() {
    // Unlike UserDetailActionListener, this leaves the detail screen open after starting recharge
    // or verification.
    VipRechargeActivity.start(this.activity.activity);
  }

  /**
   * showErrorCode and setProgress forward the value the same way, to unlockContact with true and the
   * viewed user's id.
   */
  @Override
  public void showErrorCode(int position) {
    ((ProfilePresenter2) this.activity.presenter).unlockContact(position, true, this.activity.userDetail.getUserId());
  }

  @Override
  public void setProgress(int position) {
    ((ProfilePresenter2) this.activity.presenter).unlockContact(position, true, this.activity.userDetail.getUserId());
  }

  @Override
  public void hideLoading() {
    VerifyCentreActivity.start(this.activity.activity);
  }

  @Override
  public void setRefreshing(boolean view) {
    if (view)
      this.activity.finish();
  }
}
