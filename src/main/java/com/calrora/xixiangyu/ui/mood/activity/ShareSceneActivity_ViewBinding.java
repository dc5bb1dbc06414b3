/*
 * Fills the view fields of a ShareSceneActivity from a view tree and clears them again. The
 * one-argument constructor uses the window's decor view as the root; the two-argument one looks up
 * each id and assigns it to the activity's field. unbind nulls the stored target before clearing
 * the fields, so a second call throws.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of ShareSceneActivity. Each instance can be unbound only once.
 */
public class ShareSceneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShareSceneActivity target;

  @UiThread
  public ShareSceneActivity_ViewBinding(ShareSceneActivity target) {
    // The activity's content must already be set, since every view is looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSceneActivity_ViewBinding(ShareSceneActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_share_scene_cancel, "field 'cancel'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.tv_share_scene_publish, "field 'publish'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share_scene, "field 'mRecyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_share_scene_content, "field 'content'", TextInputEditText.class);
    target.indentNickname = Utils.findRequiredViewAsType(source, R.id.tv_share_scene_nickname, "field 'indentNickname'", TextView.class);
    target.indentTheme = Utils.findRequiredViewAsType(source, R.id.tv_share_scene_theme, "field 'indentTheme'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_share_scene_location, "field 'location'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.til_share_scene, "field 'inputView'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as cleared even though the target fields
    // are nulled afterwards.
    this.target = null;

    target.cancel = null;
    target.publish = null;
    target.mRecyclerView = null;
    target.content = null;
    target.indentNickname = null;
    target.indentTheme = null;
    target.location = null;
    target.inputView = null;
  }
}
