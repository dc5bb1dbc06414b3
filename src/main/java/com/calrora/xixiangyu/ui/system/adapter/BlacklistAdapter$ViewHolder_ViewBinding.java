/*
 * Butter Knife binding that fills the six view fields of BlacklistAdapter.ViewHolder from an
 * inflated row and nulls them again on unbind.
 */
package com.calrora.xixiangyu.ui.system.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class BlacklistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlacklistAdapter.ViewHolder target;

  @UiThread
  public BlacklistAdapter$ViewHolder_ViewBinding(BlacklistAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, so the row
    // layout must contain all six ids; the quoted string names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_blacklist_avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.blacklist_content, "field 'content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_delete, "field 'delete'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_time, "field 'time'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views once the binding is released.
    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.delete = null;
    target.time = null;
    target.userId = null;
  }
}
