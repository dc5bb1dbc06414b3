/*
 * Binds the toolbar, pager and page indicator of ImagePreviewActivity to its fields and clears
 * them on unbind.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.calrora.xixiangyu.widget.HackyViewPager;
import com.rd.PageIndicatorView;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        // Resolves views from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has an unexpected type, with the
        // field name in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'mToolbar'", CenterTitleToolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'viewPager'", HackyViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.piv_preview, "field 'pageIndicatorView'", PageIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewActivity target = this.target;
        // Unbinding twice throws; the target is cleared before its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the views are no longer reachable through this binding's activity fields.
        target.mToolbar = null;
        target.viewPager = null;
        target.pageIndicatorView = null;
    }
}
