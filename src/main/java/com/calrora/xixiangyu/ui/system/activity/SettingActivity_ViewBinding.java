/*
 * Finds the ten views that SettingActivity uses, writes them into its fields, and sets every one
 * of them to null on unbind. Most rows are kept as plain View because the activity only attaches
 * click streams to them. The toolbar, logout button and cache-size text are checked against their
 * classes. No listeners are set here, so unbinding only clears fields.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolbar'", BaseTitleToolbar.class);
    // findRequiredView throws IllegalStateException if the id is not found, but unlike the typed
    // lookup it does no class check.
    target.account = Utils.findRequiredView(source, R.id.tv_setting_account, "field 'account'");
    target.notification = Utils.findRequiredView(source, R.id.tv_setting_notification, "field 'notification'");
    target.privacy = Utils.findRequiredView(source, R.id.tv_setting_privacy, "field 'privacy'");
    target.blacklist = Utils.findRequiredView(source, R.id.tv_setting_blacklist, "field 'blacklist'");
    target.punishment = Utils.findRequiredView(source, R.id.tv_setting_punishment, "field 'punishment'");
    target.clean = Utils.findRequiredView(source, R.id.tv_setting_clean, "field 'clean'");
    target.about = Utils.findRequiredView(source, R.id.tv_setting_about, "field 'about'");
    target.logout = Utils.findRequiredViewAsType(source, R.id.tv_setting_logout, "field 'logout'", Button.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'cacheSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.account = null;
    target.notification = null;
    target.privacy = null;
    target.blacklist = null;
    target.punishment = null;
    target.clean = null;
    target.about = null;
    target.logout = null;
    target.cacheSize = null;
  }
}
