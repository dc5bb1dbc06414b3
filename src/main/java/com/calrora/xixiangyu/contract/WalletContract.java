package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface WalletContract {

    interface WalletView extends View2 {
        void showIndentGiftAdded();

        void showMoney(MoneyBean moneyBean);

        /**
         * The indent id arrives as a String together with its JoinIndentStatusBean.
         */
        void showJoinStatus(String indentId, JoinIndentStatusBean statusBean);

        void showFriendGiftSent(String giftId);

        void showMoodGiftSent(final String result);
    }

    interface WalletPresenter extends Presenter<WalletView> {
        /**
         * Both ids are Strings; the indent id is also handed back through showJoinStatus.
         */
        void joinIndentWithGift(String indentId, String giftId);

        void loadWallet();

        /**
         * addIndentGift and giveFriendGift take the same parameter shape. Check the method name at
         * call sites, because mixing them up still compiles.
         */
        void addIndentGift(String indentId, String giftId);

        void giveFriendGift(String friendId, String giftId);

        void giveMoodGift(String liveWallId, String giftId);
    }
}
