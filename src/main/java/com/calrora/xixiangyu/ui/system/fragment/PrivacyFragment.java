/*
 * Shows three privacy switches filled from the user's base info, which is loaded through
 * ImPresenter, and reports each later toggle back to the presenter. initData starts the load.
 * showUserBaseInfo sets the switches first and only then subscribes to their changes, so the
 * initial setChecked calls are not sent back.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.UserBaseInfoContract;
import com.calrora.xixiangyu.presenter.ImPresenter;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.model.bean.UserBaseInfoBean;

public class PrivacyFragment extends BaseMvpFragment<ImPresenter> implements UserBaseInfoContract.UserBaseInfoView {

    @BindView(R.id.switch_privacy_avchat)
    SwitchCompat avchat;
    @BindView(R.id.switch_notification_conunt_way)
    SwitchCompat way;
    @BindView(R.id.switch_privacy_distance)
    SwitchCompat distance;

    public static PrivacyFragment newInstance() {
        PrivacyFragment fragment = new PrivacyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_privacy;
    }

    @Override
    protected void initData() {
        // Queries the user's own id with null as the second argument; the result arrives in
        // showUserBaseInfo.
        presenter.loadUserBaseInfo(UserPrefs.getUserId(), null);
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Any field other than "1", including null, leaves its switch unchecked; TextUtils.equals
     * handles the null, but the bean itself must be non-null.
     */
    @Override
    public void showUserBaseInfo(UserBaseInfoBean bean) {
        // 勿扰
        avchat.setChecked(TextUtils.equals(bean.getDisturb(), "1"));
        // 距离
        distance.setChecked(TextUtils.equals(bean.getDistance(), "1"));
        // 联系方式
        way.setChecked(TextUtils.equals(bean.getContactWay(), "1"));

        // skipInitialValue drops the state emitted at subscription. Only later toggles call
        // updateSwitch, each switch with its own fixed type: avchat 1, distance 4, way 5.
        RxCompoundButton.checkedChanges(avchat)
                .skipInitialValue()
                .subscribe(isChecked -> presenter.updateSwitch(1, isChecked));
        RxCompoundButton.checkedChanges(distance)
                .skipInitialValue()
                .subscribe(isChecked -> presenter.updateSwitch(4, isChecked));
        RxCompoundButton.checkedChanges(way)
                .skipInitialValue()
                .subscribe(isChecked -> presenter.updateSwitch(5, isChecked));
    }

    @Override
    public void showSwitch(int type, boolean isChecked) {

    }
}
