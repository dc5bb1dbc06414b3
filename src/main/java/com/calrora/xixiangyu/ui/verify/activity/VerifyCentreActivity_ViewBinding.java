/*
 * Links VerifyCentreActivity's list and toolbar fields to their views by id, and sets both fields
 * back to null on unbind.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class VerifyCentreActivity_ViewBinding implements Unbinder {
  private VerifyCentreActivity target;

  @UiThread
  public VerifyCentreActivity_ViewBinding(VerifyCentreActivity target) {
    // Searches the activity's whole decor view, so setContentView must have run before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCentreActivity_ViewBinding(VerifyCentreActivity target, View source) {
    this.target = target;

    // Both lookups fail at once if the layout lacks the id or the view has a different class,
    // which stops the activity from running with a null list or toolbar.
    target.verifyCentre = Utils.findRequiredViewAsType(source, R.id.verify_centre_list, "field 'verifyCentre'", RecyclerView.class);
    target.baseTitleToolbar = Utils.findRequiredViewAsType(source, R.id.ctv_common, "field 'baseTitleToolbar'", BaseTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCentreActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCentre = null;
    target.baseTitleToolbar = null;
  }
}
