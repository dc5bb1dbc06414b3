/*
 * Looks up seven views of a ReportActivity by resource id and stores them in that activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. No listeners are attached
 * here, so binding only fills fields.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // layout or the view is not of the given class.
    target.reportCancel = Utils.findRequiredViewAsType(source, R.id.tv_report_cancel, "field 'reportCancel'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'mContent'", EditText.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'mImageCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'mRecyclerView'", RecyclerView.class);
    target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", RecyclerView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_report_submit, "field 'mSubmit'", RoundTextView.class);
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'reportTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any second unbind call fail at the check above.
    this.target = null;

    target.reportCancel = null;
    target.mContent = null;
    target.mImageCount = null;
    target.mRecyclerView = null;
    target.reasonList = null;
    target.mSubmit = null;
    target.reportTitle = null;
  }
}
