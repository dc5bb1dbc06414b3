/*
 * Binds one switch to the vibrate flag of the NIM status-bar notification config. initData seeds
 * the switch from NimCache. Each later toggle writes the new value back to NimCache and pushes the
 * whole config to NIMClient.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.seltetix.nim.NimCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * @describe：通知页面设置
 */

public class NotificationFragment extends BaseSimpleFragment {

    @BindView(R.id.switch_notification_message)
    SwitchCompat switchMessage;

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_notification;
    }

    @Override
    protected void initData() {
        try {
            // If reading the cached config fails, the error is only printed and the switch keeps
            // its layout default.
            RxCompoundButton.checked(switchMessage)
                    .accept(NimCache.getStatusBarConfig().vibrate);
        }catch (Exception e){
            e.printStackTrace();
        }

        // skipInitialValue drops the state emitted at subscription, so merely subscribing does not
        // rewrite the config.
        RxCompoundButton.checkedChanges(switchMessage)
                .skipInitialValue()
                .subscribe(vibrate -> {
                    // The config is re-read on every toggle and only vibrate is changed, so its
                    // other cached fields are saved back unchanged.
                    StatusBarNotificationConfig config = NimCache.getStatusBarConfig();
                    config.vibrate = vibrate;
                    NimCache.saveStatusBarConfig(config);
                    NIMClient.updateStatusBarNotificationConfig(config);
                });
    }
}
