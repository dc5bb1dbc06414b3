/*
 * Pairs a view that shows background choices or an error message with a presenter that loads the
 * backgrounds and saves a chosen path.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.BackgroundBean;

import java.util.List;

public interface BackgroundContract {
    interface View2 extends com.calrora.xixiangyu.common.base.View2 {
        void showBackgrounds(List<BackgroundBean> beans);

        void showError(String errorMsg);
    }

    interface Presenter extends com.calrora.xixiangyu.common.base.Presenter<View2> {
        void loadBackgrounds();

        void saveBackground(String path);
    }
}
