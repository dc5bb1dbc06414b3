/*
 * Binds ProfessionalAcityvity's two RecyclerView fields, professionTab and professionType, to
 * their layout ids and sets both to null on unbind. The one-argument constructor searches the
 * activity's decor view. unbind throws if called a second time, since target is then null.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class ProfessionalAcityvity_ViewBinding implements Unbinder {
  private ProfessionalAcityvity target;

  @UiThread
  public ProfessionalAcityvity_ViewBinding(ProfessionalAcityvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalAcityvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionTab = null;
    target.professionType = null;
  }

  @UiThread
  public ProfessionalAcityvity_ViewBinding(ProfessionalAcityvity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, so the layout must define both.
    target.professionTab = Utils.findRequiredViewAsType(source, R.id.professionTab, "field 'professionTab'", RecyclerView.class);
    target.professionType = Utils.findRequiredViewAsType(source, R.id.professionType, "field 'professionType'", RecyclerView.class);
  }
}
