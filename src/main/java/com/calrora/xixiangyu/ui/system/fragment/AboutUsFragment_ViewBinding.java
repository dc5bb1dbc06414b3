/*
 * Binds the six AboutUsFragment views from the source view hierarchy by id and clears them again
 * in unbind. Each lookup is required, so a missing id fails at bind time with a message naming the
 * field. unbind may run only once: the target reference is nulled first, and a second call throws
 * IllegalStateException.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view class, here TextView and then ImageView; the
    // plain findRequiredView calls below accept any View type.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.tv_about_us_version, "field 'versionText'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_about_us_logo, "field 'logo'", ImageView.class);
    target.secret = Utils.findRequiredView(source, R.id.start_btn_secret, "field 'secret'");
    target.protocol = Utils.findRequiredView(source, R.id.start_btn_protocol, "field 'protocol'");
    target.ruls = Utils.findRequiredView(source, R.id.ruls, "field 'ruls'");
    target.newVersion = Utils.findRequiredView(source, R.id.new_version, "field 'newVersion'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.logo = null;
    target.secret = null;
    target.protocol = null;
    target.ruls = null;
    target.newVersion = null;
  }
}
