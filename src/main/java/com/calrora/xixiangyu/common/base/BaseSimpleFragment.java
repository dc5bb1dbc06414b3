/*
 * Fragment base for the view lifecycle: onAttach keeps the context and host activity, and
 * onCreateView inflates getLayoutId and binds it with ButterKnife. onViewCreated then hands over
 * to onViewBound, and onDestroyView unbinds, so bound views are usable only between those two
 * calls.
 */
package com.calrora.xixiangyu.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment without a presenter: inflates its layout, binds the views, then initData.
 */
public abstract class BaseSimpleFragment extends SupportFragment {
    public Context context;
    public Activity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBound();
    }

    /** Runs once the layout is bound; BaseMvpFragment puts its presenter in here. */
    protected void onViewBound() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // The unbinder is only set in onCreateView, so this expects that call to have happened;
        // unbinding before super clears the bound fields.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
