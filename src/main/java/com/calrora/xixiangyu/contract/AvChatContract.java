package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

public interface AvChatContract {
    interface AvChatPresenter extends Presenter<AvChatView> {
        void getUserInfo(String account);

        /**
         * The channel id is a long and comes before the IM id String.
         */
        void chargeCallMinute(long channelId, String imId);

        void followUser(String imId);

        void unfollowUser(String imId);

        /**
         * Takes the channel id as a long.
         */
        void endCall(long channelId);

        /**
         * All three are Strings, so swapped arguments still compile.
         */
        void sendGift(String imId, String channelId, String giftId);
    }

    /**
     * Also extends the NIM SDK's AVChatStateObserver, so implementations must handle its callbacks
     * too.
     */
    interface AvChatView extends BaseView, AVChatStateObserver {
        void showFollowed();

        void showUnfollowed();

        void showUserInfo(UserInfoBean bean);

        /**
         * Two ints; the money comes first, then the seconds.
         */
        void showCallState(int money, int second);

        void showGiftSent(String giftId, AvChatBean avChatBean);
    }
}
