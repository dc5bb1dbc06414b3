/*
 * Base for full-width popups whose content is inflated from a subclass layout and bound with
 * ButterKnife in the constructor. The constructor calls the abstract getLayoutId and
 * getPopupHeight, so subclasses must answer them without relying on their own fields, which are
 * not yet set. showAtWithDim can lower the host window's alpha to 0.6, and dismiss restores it to
 * 1.0 and releases the bindings once. The context must be an Activity, because dim and dismiss
 * cast it.
 */
package com.calrora.xixiangyu.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrora.xixiangyu.R;

public abstract class BasePopupWindow extends PopupWindow {

  public Context context;
  public View contentView;
  private Unbinder unbinder;

  public BasePopupWindow(Context context) {
    this.context = context;
    // The layout is inflated with a null parent, so the attributes on its root that need a parent
    // are not applied.
    contentView =
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(getLayoutId(), null);
    // The Unbinder is kept so that dismiss can release the bound fields.
    unbinder = ButterKnife.bind(this, contentView);
    this.setContentView(contentView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    // A getPopupHeight of 0 means wrap content; any other value, such as MATCH_PARENT (-1) or a
    // pixel count, is used as given.
    this.setHeight(getPopupHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getPopupHeight());
    this.setFocusable(true);
    this.setAnimationStyle(R.style.PopupWindow_bottom_anim_style);
    // Color 0 is fully transparent, so the popup has a background but shows no frame.
    this.setBackgroundDrawable(new ColorDrawable(0));
  }

  /** 获取popup高度 */
  protected abstract int getPopupHeight();

  /** 获取布局资源id */
  protected abstract int getLayoutId();

  /**
   * The return type is inferred from the caller, so a mismatched type fails with
   * ClassCastException at the call site.
   */
  public <T extends View> T findView(int viewId) {
    return contentView.findViewById(viewId);
  }

  /** 显示输入法 */
  protected void showSoftInput3(EditText editText) {

    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
    // hideSoftInput.
    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
  }

  /**
   * Restores full window alpha, undoing showAtWithDim. The views are unbound on the first dismiss
   * only, as generated unbind throws on a second call.
   */
  @Override
  public void dismiss() {
    super.dismiss();

    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }

    // Alpha is reset even when the popup was shown without dim.
    final WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
    lp.alpha = 1.0f;
    ((Activity) context).getWindow().setAttributes(lp);
  }

  public void showAt(View view, int gravity) {
    showAtLocation(view, gravity, 0, 0);
  }

  private int getStatusBarHeight(Context context) {
    int result = 0;
    // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent, and the
    // method then returns 0.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public void showAtWithDim(View view, int gravity, boolean dim) {
    showAtLocation(view, gravity, 0, 0);

    // When dim is false the window alpha is left unchanged.
    if (dim) {
      final WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
      lp.alpha = 0.6f;
      ((Activity) context).getWindow().setAttributes(lp);
    }
  }

  protected void hideSoftInput(EditText editText) {

    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flags 0 hides the keyboard whether it was shown implicitly or forced.
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }
}
