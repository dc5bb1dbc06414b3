/*
 * Binds recyclerView and mNext of WantStudyActivity to their views found in a root view, and nulls
 * them on unbind. Each lookup throws if the view is absent or of another type.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class WantStudyActivity_ViewBinding implements Unbinder {
    private WantStudyActivity target;

    @UiThread
    public WantStudyActivity_ViewBinding(WantStudyActivity target) {
        // With no root given, the window's decor view is searched, so the content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WantStudyActivity_ViewBinding(WantStudyActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WantStudyActivity target = this.target;
        // Because the first unbind nulls target, a second call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mNext = null;
    }
}
