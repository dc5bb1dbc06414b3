/*
 * Declares a presenter typed to RecentContactView with two no-argument loads, and a view that
 * receives the recent contacts as a List of RecentContact and a staff id as one String.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.session.RecentContact;

import java.util.List;

public interface RecentContactContract {
    interface RecentContactPresenter extends Presenter<RecentContactView> {

        void loadRecentContacts();  //获取最近联系人

        void loadStaffBindId(); //获取客服id

    }

    interface RecentContactView extends BaseView {

        /**
         * Takes a single staff id, not a list.
         */
        void showStaffBindId(String staffId);

        void showRecentContacts(List<RecentContact> beans);
    }
}
