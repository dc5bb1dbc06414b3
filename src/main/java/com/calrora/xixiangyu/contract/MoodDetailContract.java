package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface MoodDetailContract {

    interface MoodDetailView extends View2 {
        void showMood(MoodBean moodBean);

        void showFollowed();

        void hideLoading();

        /**
         * Reports the sent gift by id. showDeleteSuccess carries no id at all.
         */
        void showGiftSent(final String giftId);

        void showBalance(final String money);

        void showDeleteSuccess();
    }

    interface MoodDetailPresenter extends Presenter<MoodDetailView> {
        void loadCheckVideo(final String userId);

        void followUser(final String userId);

        /**
         * Two Strings in a fixed order: moodId first, giftId second.
         */
        void sendGift(String moodId, final String giftId);

        void unfollowUser(final String userId);

        void loadBalance();

        void likeMood(final String moodId);
    }
}
