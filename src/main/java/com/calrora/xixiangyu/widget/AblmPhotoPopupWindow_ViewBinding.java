/*
 * Binder for AblmPhotoPopupWindow: the constructor fills pictures and videos from source by id,
 * and unbind sets them back to null.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class AblmPhotoPopupWindow_ViewBinding implements Unbinder {
  private AblmPhotoPopupWindow target;

  @UiThread
  public AblmPhotoPopupWindow_ViewBinding(AblmPhotoPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
    // mismatched layout fails at bind time.
    target.pictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'pictures'", TextView.class);
    target.videos = Utils.findRequiredViewAsType(source, R.id.videos, "field 'videos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AblmPhotoPopupWindow target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictures = null;
    target.videos = null;
  }
}
