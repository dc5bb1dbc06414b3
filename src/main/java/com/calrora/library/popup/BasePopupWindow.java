/*
 * Base for full-width popups: the constructor inflates the subclass layout, then sets the window's
 * size, focus and animation. showAtDimmed can dim the host window to 0.6 alpha, and dismiss always
 * restores alpha to 1. The context must be an Activity for dismiss and for dimmed showing.
 */
package com.calrora.library.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calrora.library.R;

public abstract class BasePopupWindow extends PopupWindow {

    public Context context;
    public View contentView;

    public BasePopupWindow(Context context) {
        super();
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId and getPopupHeight are called from this constructor, before any subclass
        // field initializers run, so overrides must not depend on subclass fields.
        contentView = inflater.inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A height of 0 means WRAP_CONTENT; any other value is passed on unchanged.
        setHeight(getPopupHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : getPopupHeight());
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindow_bottom_anim_style);
        // A transparent background means only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract int getLayoutId();

    protected abstract int getPopupHeight();

    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

    protected void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
        // hideKeyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 隐藏全局黑色背景
        WindowManager.LayoutParams lp= ((Activity)context).getWindow().getAttributes();
        lp.alpha=1.0f;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public void showAt(View anchor, int position) {
        showAtLocation(anchor, position, 0, 0);
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when it is not
     * defined.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showAtDimmed(View anchor, int position, boolean showDimmed) {
        // Offsets are zero, so the popup sits exactly at the gravity position; dimming changes the
        // alpha of the whole activity window.
        showAtLocation(anchor, position, 0, 0);
        if (showDimmed) {
            // 全局黑色背景
            WindowManager.LayoutParams lp= ((Activity)context).getWindow().getAttributes();
            lp.alpha = 0.6f;
            ((Activity)context).getWindow().setAttributes(lp);
        }
    }

    protected void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
