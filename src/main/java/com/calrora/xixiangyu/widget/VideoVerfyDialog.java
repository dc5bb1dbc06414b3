/*
 * Dialog built from dialog_video_refy with two bound views. go_charge opens VerifyCentreActivity
 * and then dismisses the dialog, and close only dismisses it. isCancelable always reports false.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;

public class VideoVerfyDialog extends BaseDialog {

  public static VideoVerfyDialog newInstance() {
    // The arguments Bundle is empty; the dialog takes no parameters.
    Bundle args = new Bundle();
    VideoVerfyDialog fragment = new VideoVerfyDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {

    // The subscriptions need goCharge and close to be bound already, so initData must run after
    // the view binding.
    RxView.clicks(goCharge).subscribe(o -> {
      VerifyCentreActivity.start(getContext());
      dismiss();
    });
    RxView.clicks(close).subscribe(o -> dismiss());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_video_refy;
  }

  @Override
  public boolean isCancelable() {
    // Reports false whatever setCancelable was given.
    return false;
  }

  @BindView(R.id.go_charge)
  RoundTextView goCharge;

  @BindView(R.id.close)
  View close;
}
