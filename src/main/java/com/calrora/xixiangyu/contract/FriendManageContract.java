package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.ui.userinfo.adapter.RelationAdapter;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FriendManageContract {

    /**
     * Also an OnRelationListener, so the view handles RelationAdapter callbacks too.
     */
    interface FriendManageView extends View2, RelationAdapter.OnRelationListener {
        void showFriends(List<FriendBean> list);

        void showFriendEmpty();

        void hideLoading();
    }

    interface FriendManagePresenter extends Presenter<FriendManageView> {
        void blockFriend(final String it);

        void searchFriendByName(String searchKey);

        /**
         * loadFriends and getFriends both take no arguments, and the contract does not distinguish
         * them. Check the implementations before choosing one.
         */
        void loadFriends();

        void addFriend(final String it);

        void remarkFriend(final String remark);

        void getFriends();
    }
}
