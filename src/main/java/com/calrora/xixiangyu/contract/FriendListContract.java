/*
 * Defines a friend-list view and a presenter typed on it. The view also extends
 * RelationAdapter.OnRelationListener, so whatever implements it must serve both the presenter's
 * callbacks and that adapter listener.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.ui.userinfo.adapter.RelationAdapter;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FriendListContract {

    interface FriendListView extends View2, RelationAdapter.OnRelationListener {
        void showFriends(List<FriendBean> list);

        void showFollowSuccess();

        void showSearchResult(String it);
    }

    interface FriendListPresenter extends Presenter<FriendListView> {
        void checkUserExists(final String userId);

        void followUser(String friendId);

        void getData();
    }
}
