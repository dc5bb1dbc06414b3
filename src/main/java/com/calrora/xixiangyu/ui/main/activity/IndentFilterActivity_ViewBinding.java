/*
 * Binding class for ButterKnife that connects IndentFilterActivity's @BindView fields to views.
 * The constructor looks up each id under a root view and assigns the typed view to the matching
 * activity field. unbind() clears those fields again. The one-argument form uses the window's
 * decor view as its root, so it needs the content view to be set already. Each id here must match
 * the annotation on the field it fills.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

public class IndentFilterActivity_ViewBinding implements Unbinder {
    private IndentFilterActivity target;

    @UiThread
    public IndentFilterActivity_ViewBinding(IndentFilterActivity indentFilterActivity) {
        // Delegates with the decor view as the root, so lookups search the whole window content.
        this(indentFilterActivity, indentFilterActivity.getWindow().getDecorView());
    }

    @UiThread
    public IndentFilterActivity_ViewBinding(IndentFilterActivity indentFilterActivity, View view) {
        this.target = indentFilterActivity;
        // findRequiredViewAsType throws when the id is absent or the view is of another type, and
        // the quoted description names the affected field in that error.
        indentFilterActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_indent_filter, "field 'mToolbar'", CenterTitleToolbar.class);
        indentFilterActivity.sexAll = Utils.findRequiredViewAsType(view, R.id.rb_indent_filter_all, "field 'sexAll'", RadioButton.class);
        indentFilterActivity.sexMale = Utils.findRequiredViewAsType(view, R.id.rb_indent_filter_male, "field 'sexMale'", RadioButton.class);
        indentFilterActivity.sexFemale = Utils.findRequiredViewAsType(view, R.id.rb_indent_filter_female, "field 'sexFemale'", RadioButton.class);
        indentFilterActivity.mSex = Utils.findRequiredViewAsType(view, R.id.rg_indent_filter_sex, "field 'mSex'", RadioGroup.class);
        indentFilterActivity.mAreaView = Utils.findRequiredViewAsType(view, R.id.ll_indent_filter_area, "field 'mAreaView'", LinearLayout.class);
        indentFilterActivity.mCity = Utils.findRequiredViewAsType(view, R.id.tv_indent_filter_area, "field 'mCity'", TextView.class);
        indentFilterActivity.gift = Utils.findRequiredViewAsType(view, R.id.switch_indent_filter_gift, "field 'gift'", SwitchCompat.class);
        indentFilterActivity.video = Utils.findRequiredViewAsType(view, R.id.switch_indent_filter_video, "field 'video'", SwitchCompat.class);
        indentFilterActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tl_indent_filter, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so each binding can be unbound at most once.
        IndentFilterActivity indentFilterActivity = this.target;
        if (indentFilterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and every bound field drops the activity's references to its views after
        // unbinding.
        this.target = null;
        indentFilterActivity.mToolbar = null;
        indentFilterActivity.sexAll = null;
        indentFilterActivity.sexMale = null;
        indentFilterActivity.sexFemale = null;
        indentFilterActivity.mSex = null;
        indentFilterActivity.mAreaView = null;
        indentFilterActivity.mCity = null;
        indentFilterActivity.gift = null;
        indentFilterActivity.video = null;
        indentFilterActivity.tabLayout = null;
    }
}
