/*
 * Defines a friend-management view and a presenter typed on it, with the view again extending
 * RelationAdapter.OnRelationListener. Every presenter method returns void, so results come back
 * through showFriends, showFollowSuccess or hideLoading.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.ui.userinfo.adapter.RelationAdapter;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FriendManageContract {

    interface FriendManageView extends View2, RelationAdapter.OnRelationListener {
        void showFriends(List<FriendBean> list);

        void showFollowSuccess();

        void hideLoading();
    }

    interface FriendManagePresenter extends Presenter<FriendManageView> {
        void loadMoreConcerns(final String relationType);

        void followUser(String friendId);

        void loadFriends();

        void unfollowUser(final String friendId);

        void loadBlacklist(final String page);

        void getFriends();
    }
}
