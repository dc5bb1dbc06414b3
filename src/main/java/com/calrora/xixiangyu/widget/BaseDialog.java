/*
 * Base for dialog fragments built from a layout. onCreateView inflates getLayoutId's layout, binds
 * the annotated views with ButterKnife, then runs initData, so subclasses can use their bound
 * views there. onDestroyView releases the binding before the fragment's own teardown.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog from a layout: inflates it, binds the views, then initData.
 */
public abstract class BaseDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setCancelable(isCancelable());
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so nothing may touch them after the view is
        // destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
