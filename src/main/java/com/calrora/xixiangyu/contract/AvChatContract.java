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
         * The room id is a long and comes before the account String.
         */
        void startCall(long roomId, String toAccount);

        void rejectCall(String account);

        void acceptCall(String account);

        /**
         * Takes the elapsed time as a long.
         */
        void end(long time);

        /**
         * All three are Strings, so swapped arguments still compile.
         */
        void sendCallInfo(String account, String callType, String content);
    }

    /**
     * Also extends the NIM SDK's AVChatStateObserver, so implementations must handle its callbacks
     * too.
     */
    interface AvChatView extends BaseView, AVChatStateObserver {
        void showCallEnd();

        void showCallRinging();

        void showUserInfo(UserInfoBean bean);

        /**
         * Two ints; the code comes first, then the value.
         */
        void showCallState(int code, int value);

        void showCallInfo(String content, AvChatBean avChatBean);
    }
}
