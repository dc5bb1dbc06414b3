/*
 * Connects the views of one RelationAdapter.ViewHolder: the constructor looks up nine views by id
 * in the row and stores each, cast to its type, in the holder's fields, and unbind clears them
 * again. Each binding can be unbound only once.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.VIPLayout;

public class RelationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelationAdapter.ViewHolder target;

  @UiThread
  public RelationAdapter$ViewHolder_ViewBinding(RelationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, putting
    // the quoted field name in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_relation_item_avatar, "field 'avatar'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.iv_relation_item_status, "field 'status'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_relation_item_nickname, "field 'nickname'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.tv_relation_item_introduction, "field 'introduction'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_relation_item_button, "field 'button'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'gender'", GenderLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", VIPLayout.class);
    target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", CertificationFlagLayout.class);
    target.certificationVideo = Utils.findRequiredViewAsType(source, R.id.certification_video, "field 'certificationVideo'", CertificationImagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.avatar = null;
    target.status = null;
    target.nickname = null;
    target.introduction = null;
    target.button = null;
    target.gender = null;
    target.vip = null;
    target.certification = null;
    target.certificationVideo = null;
  }
}
