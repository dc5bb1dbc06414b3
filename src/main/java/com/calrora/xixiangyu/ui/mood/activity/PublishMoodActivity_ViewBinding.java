/*
 * Wires PublishMoodActivity's @BindView fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup must find a view of the given id and type, and the quoted field description is used in
 * the error raised when it does not.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;

public class PublishMoodActivity_ViewBinding implements Unbinder {
  private PublishMoodActivity target;

  @UiThread
  public PublishMoodActivity_ViewBinding(PublishMoodActivity target) {
    // The decor view holds the activity's whole content, so every id in its layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMoodActivity_ViewBinding(PublishMoodActivity target, View source) {
    this.target = target;

    target.mTvPublishMoodCancel = Utils.findRequiredViewAsType(source, R.id.tv_publish_mood_cancel, "field 'mTvPublishMoodCancel'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_publish_mood_content, "field 'content'", TextInputEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_images, "field 'mRecyclerView'", RecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.iv_publish_mood_video, "field 'video'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_publish_mood_play, "field 'play'", ImageView.class);
    target.mTvPublishMoodLocation = Utils.findRequiredViewAsType(source, R.id.tv_publish_mood_location, "field 'mTvPublishMoodLocation'", TextView.class);
    target.mTvPublishMoodPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish_mood_publish, "field 'mTvPublishMoodPublish'", RoundTextView.class);
    target.closeComment = Utils.findRequiredViewAsType(source, R.id.switch_notification_close_comment, "field 'closeComment'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMoodActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity sees null.
    target.mTvPublishMoodCancel = null;
    target.content = null;
    target.mRecyclerView = null;
    target.video = null;
    target.play = null;
    target.mTvPublishMoodLocation = null;
    target.mTvPublishMoodPublish = null;
    target.closeComment = null;
  }
}
