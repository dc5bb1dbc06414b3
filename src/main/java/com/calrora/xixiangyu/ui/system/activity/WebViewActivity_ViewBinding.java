/*
 * ButterKnife view binding for WebViewActivity: it resolves the toolbar, the progress bar and the
 * WebView container by id into the activity's fields, and unbind nulls them so the views can be
 * released.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The root defaults to the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_web_view, "field 'mToolbar'", CenterTitleToolbar.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mBar'", ContentLoadingProgressBar.class);
        // The container is a FrameLayout; the WebView itself is added into it in code.
        target.view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'view'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBar = null;
        target.view = null;
    }
}
