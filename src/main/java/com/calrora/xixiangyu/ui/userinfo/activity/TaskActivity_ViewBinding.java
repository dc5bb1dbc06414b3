/*
 * Finds the four views that TaskActivity marks with @BindView and stores them in its fields. The
 * lookup fails if a view is missing or has another type, and unbind nulls the fields.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.toolbarSetting = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'toolbarSetting'", BaseTitleToolbar.class);
    target.awardList = Utils.findRequiredViewAsType(source, R.id.award_list, "field 'awardList'", RecyclerView.class);
    target.receiveAward = Utils.findRequiredViewAsType(source, R.id.receive_award, "field 'receiveAward'", TextView.class);
    target.awardNumber = Utils.findRequiredViewAsType(source, R.id.award_number, "field 'awardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // Clearing twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSetting = null;
    target.awardList = null;
    target.receiveAward = null;
    target.awardNumber = null;
  }
}
