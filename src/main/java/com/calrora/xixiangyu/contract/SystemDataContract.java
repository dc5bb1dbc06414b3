/*
 * Holds a view and a presenter typed on it as public nested interfaces of a class: loadSystemData
 * takes no arguments, and showSystemData receives one SystemDataBean.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.SystemDataBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * MVP contracts for the system-data feature.
 */
public class SystemDataContract {
    public interface SystemDataView extends View2 {
        void showSystemData(SystemDataBean systemDataBean);
    }

    public interface SystemDataPresenter extends Presenter<SystemDataView> {
        void loadSystemData();
    }
}
