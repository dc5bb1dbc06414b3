/*
 * Click listener for the start screen. ButterKnife's debouncing base class filters repeated taps,
 * and each accepted click calls the activity's toLogin.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartClickListener extends DebouncingOnClickListener {

    final StartActivity_ViewBinding binding;

    final StartActivity activity;

    StartClickListener(StartActivity_ViewBinding binding, StartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.toLogin();
    }
}
