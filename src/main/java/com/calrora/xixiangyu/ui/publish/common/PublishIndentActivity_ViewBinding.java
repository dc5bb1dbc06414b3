/*
 * Looks up the eighteen views of PublishIndentActivity by resource id and writes them into its
 * fields, then clears every field on unbind. The one-argument constructor searches the window's
 * decor view, so the activity must have set its content view first; a missing id or wrong type
 * makes the required-view lookup throw. Most fields are typed to their widget class. conditions
 * and real are bound as plain View, and the activity later casts real to Checkable when
 * publishing. A layout change to any of these ids must be matched here, or binding fails at
 * startup.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.PublishTogetherItemLayout;
import com.google.android.material.textfield.TextInputEditText;

public class PublishIndentActivity_ViewBinding implements Unbinder {
  private PublishIndentActivity target;

  @UiThread
  public PublishIndentActivity_ViewBinding(PublishIndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishIndentActivity_ViewBinding(PublishIndentActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.titleToolbar, "field 'titleToolbar'", BaseTitleToolbar.class);
    target.mTheme = Utils.findRequiredViewAsType(source, R.id.ptl_indent_theme, "field 'mTheme'", PublishTogetherItemLayout.class);
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.ptl_indent_place, "field 'mPlace'", PublishTogetherItemLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.ptl_indent_time, "field 'mTime'", PublishTogetherItemLayout.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_indent_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_indent_female, "field 'mRbFemale'", RadioButton.class);
    target.mRbBoth = Utils.findRequiredViewAsType(source, R.id.rb_indent_both, "field 'mRbBoth'", RadioButton.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_indent_sex, "field 'mRgSex'", RadioGroup.class);
    target.mFee1 = Utils.findRequiredViewAsType(source, R.id.rb_indent_fee1, "field 'mFee1'", RadioButton.class);
    target.mFee2 = Utils.findRequiredViewAsType(source, R.id.rb_indent_fee2, "field 'mFee2'", RadioButton.class);
    target.mRgFee = Utils.findRequiredViewAsType(source, R.id.rg_indent_fee, "field 'mRgFee'", RadioGroup.class);
    target.mWay = Utils.findRequiredViewAsType(source, R.id.cb_indent_way, "field 'mWay'", CheckBox.class);
    target.mPartner = Utils.findRequiredViewAsType(source, R.id.cb_indent_partner, "field 'mPartner'", CheckBox.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_indent_content, "field 'mContent'", TextInputEditText.class);
    target.mPublish = Utils.findRequiredViewAsType(source, R.id.tv_indent_publish, "field 'mPublish'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_indent_images, "field 'mRecyclerView'", RecyclerView.class);
    // Bound without a type check. The activity only reads and sets the visibility of conditions,
    // but it casts real to Checkable, so the view under that id must implement Checkable.
    target.conditions = Utils.findRequiredView(source, R.id.conditions, "field 'conditions'");
    target.real = Utils.findRequiredView(source, R.id.cb_real_verify, "field 'real'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishIndentActivity target = this.target;
    // The stored target is cleared just below, so a second unbind reaches this check and throws
    // rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mTheme = null;
    target.mPlace = null;
    target.mTime = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRbBoth = null;
    target.mRgSex = null;
    target.mFee1 = null;
    target.mFee2 = null;
    target.mRgFee = null;
    target.mWay = null;
    target.mPartner = null;
    target.mContent = null;
    target.mPublish = null;
    target.mRecyclerView = null;
    target.conditions = null;
    target.real = null;
  }
}
