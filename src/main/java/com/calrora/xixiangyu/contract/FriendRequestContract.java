package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FriendRequestContract {

    interface FriendRequestView extends View2 {
        void showBlacklist(List<FriendBean> list);

        void showUnblocked(int position);
    }

    interface FriendRequestPresenter extends Presenter<FriendRequestView> {
        /**
         * A list position and an id are both passed, and they must refer to the same blacklisted user.
         */
        void unblockUser(int position, final String friendId);

        void loadBlacklist();
    }
}
