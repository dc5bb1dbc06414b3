package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

public interface FriendContract {
    interface FriendPresenter extends Presenter<FriendView> {
        /**
         * Filters by name; refreshFriends takes no filter.
         */
        void loadFriends(String name);


        void refreshFriends();
    }

    interface FriendView extends BaseView {

        void showFriends(List<FriendBean> beans);

    }
}
