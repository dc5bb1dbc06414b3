/*
 * Declares a presenter typed to FriendView that follows users or loads recommendations, and a view
 * that receives the resulting friends as a List of FriendBean through showFriends.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

public interface FriendContract {
    interface FriendPresenter extends Presenter<FriendView> {
        /**
         * Takes comma-joined user ids; loadRecommendFriends takes no argument.
         */
        void followUsers(String userIds);


        void loadRecommendFriends();
    }

    interface FriendView extends BaseView {

        void showFriends(List<FriendBean> beans);

    }
}
