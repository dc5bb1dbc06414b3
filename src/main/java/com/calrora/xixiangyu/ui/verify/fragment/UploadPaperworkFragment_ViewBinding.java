/*
 * Connects the twelve view fields of UploadPaperworkFragment to their layout views by id when
 * constructed, and sets them to null on unbind. These include the step-one header views, the
 * licence container, the photo container with its inside and outside images, and the submit and
 * no-image buttons. findRequiredViewAsType fails at once if an id is missing or the view is not of
 * the given class, so the layout must supply each of them. After unbind the fragment must not
 * touch these fields, since they are null.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class UploadPaperworkFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the bound fragment until unbind. Null afterwards marks the binding as cleared.
   */
  private UploadPaperworkFragment target;

  @UiThread
  public UploadPaperworkFragment_ViewBinding(UploadPaperworkFragment target, View source) {
    // All lookups happen here in one pass, so every field is set before the fragment's initView
    // can use it.
    this.target = target;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_price, "field 'mPrice'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_paperwork_logo, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_name, "field 'mName'", TextView.class);
    target.mStep = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_step, "field 'mStep'", TextView.class);
    target.mLicenceView = Utils.findRequiredViewAsType(source, R.id.view_paperwork_licence, "field 'mLicenceView'", LinearLayout.class);
    target.mLicense = Utils.findRequiredViewAsType(source, R.id.iv_paperwork_license, "field 'mLicense'", ImageView.class);
    target.mImagesView = Utils.findRequiredViewAsType(source, R.id.view_paperwork_images, "field 'mImagesView'", ConstraintLayout.class);
    target.mImageIn = Utils.findRequiredViewAsType(source, R.id.iv_paperwork_in, "field 'mImageIn'", ImageView.class);
    target.mImageOut = Utils.findRequiredViewAsType(source, R.id.iv_paperwork_out, "field 'mImageOut'", ImageView.class);
    target.mSkill = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_skill, "field 'mSkill'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_submit, "field 'mSubmit'", TextView.class);
    target.mNoImage = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_no_image, "field 'mNoImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPaperworkFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the views once its view hierarchy
    // is gone.
    target.mPrice = null;
    target.mLogo = null;
    target.mName = null;
    target.mStep = null;
    target.mLicenceView = null;
    target.mLicense = null;
    target.mImagesView = null;
    target.mImageIn = null;
    target.mImageOut = null;
    target.mSkill = null;
    target.mSubmit = null;
    target.mNoImage = null;
  }
}
