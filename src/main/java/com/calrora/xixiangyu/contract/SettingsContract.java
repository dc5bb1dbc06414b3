package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface SettingsContract {

    interface SettingsView extends View2 {
        void showSaveSuccess();

        /**
         * Neither showSettings nor saveSettings carries any data in its signature.
         */
        void showSettings();
    }

    interface SettingsPresenter extends Presenter<SettingsView> {
        void loadSettings();

        void saveSettings();
    }
}
