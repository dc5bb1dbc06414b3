/*
 * Declares a presenter typed to OrganView with one no-argument load call, and a view that receives
 * the organs as a List of OrganBean.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.List;

public interface OrganContract {
    interface OrganPresenter extends Presenter<OrganView> {
        void loadOrgans();
    }

    interface OrganView extends BaseView {
        void showOrgans(List<OrganBean> list);
    }

}
