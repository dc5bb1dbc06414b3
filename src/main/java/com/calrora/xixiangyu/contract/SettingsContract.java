/*
 * Pairs a settings view with a presenter typed on it. Each check method takes no arguments and has
 * a show callback with the same suffix on the view.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface SettingsContract {

    interface SettingsView extends View2 {
        void showCanPublishMood();

        /**
         * Neither showCanPublishIndent nor checkCanPublishIndent carries any data in its signature.
         */
        void showCanPublishIndent();
    }

    interface SettingsPresenter extends Presenter<SettingsView> {
        void checkCanPublishMood();

        void checkCanPublishIndent();
    }
}
