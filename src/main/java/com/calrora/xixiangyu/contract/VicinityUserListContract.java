/*
 * Pairs a paged user-list view with a presenter typed on it. Both loads take a UserListReqBean,
 * and the view has a separate callback for each, showFirstPage and appendNextPage, both carrying a
 * VicinityUserBean list.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;
import com.calrora.xixiangyu.ui.home.bean.UserListReqBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface VicinityUserListContract {

    interface VicinityUserListView extends View2 {
        void showFirstPage(List<VicinityUserBean> list);

        void appendNextPage(List<VicinityUserBean> list);
    }

    interface VicinityUserListPresenter extends Presenter<VicinityUserListView> {
        void loadNextPage(UserListReqBean userListReqBean);

        void loadFirstPage(UserListReqBean userListReqBean);
    }
}
