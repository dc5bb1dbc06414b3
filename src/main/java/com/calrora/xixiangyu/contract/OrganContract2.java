/*
 * Pairs an organ-list view with a presenter typed on it. loadOrgans takes one model id String, and
 * the view's single callback, showOrgans, receives an OrganBean list.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface OrganContract2 {

    interface OrganView extends View2 {
        void showOrgans(List<OrganBean> list);
    }

    interface OrganPresenter extends Presenter<OrganView> {
        /**
         * modelId carries the io.reactivex.annotations.NonNull annotation. Keep it on implementations.
         */
        void loadOrgans(@io.reactivex.annotations.NonNull String modelId);
    }
}
