package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface FriendRequestContract {

    interface FriendRequestView extends View2 {
        void showRequests(List<FriendBean> list);

        void showRequestCount(int i);
    }

    interface FriendRequestPresenter extends Presenter<FriendRequestView> {
        /**
         * A list position and an id are both passed, and they must refer to the same request.
         */
        void replyRequest(int pos, final String requestId);

        void loadRequests();
    }
}
