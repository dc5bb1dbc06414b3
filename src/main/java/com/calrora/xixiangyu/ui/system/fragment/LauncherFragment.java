/*
 * Shows the fragment_launcher layout and, when its data is initialised, hands control to the host
 * activity's requestPermissions. It must be hosted by WelcomeActivity, because initData casts
 * activity to that type and would throw ClassCastException otherwise.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.ui.system.activity.WelcomeActivity;

import io.reactivex.disposables.Disposable;

/**
 * @describe：启动欢迎页
 */

public class LauncherFragment extends BaseSimpleFragment {

    @BindView(R.id.iv_launcher)
    ImageView bg;
    @BindView(R.id.tv_launcher_done)
    TextView button;

    private Disposable disposable;

    public static LauncherFragment newInstance() {
        Bundle args = new Bundle();
        LauncherFragment fragment = new LauncherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launcher;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initData() {
        ((WelcomeActivity)activity).requestPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
