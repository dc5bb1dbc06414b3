package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface MoodDetailContract {

    interface MoodDetailView extends View2 {
        void showMood(MoodBean moodBean);

        void showCommentEmpty();

        void hideLoading();

        /**
         * Reports the removed comment by id. showDeleteSuccess carries no id at all.
         */
        void showCommentDeleted(final String id);

        void showLikeSuccess(final String it);

        void showDeleteSuccess();
    }

    interface MoodDetailPresenter extends Presenter<MoodDetailView> {
        void likeComment(final String it);

        void loadMoodDetail(final String mood);

        /**
         * Two Strings in a fixed order: content first, replyToId second.
         */
        void sendComment(String content, final String replyToId);

        void deleteMood(final String mood);

        void loadComments();

        void reportMood(final String sessionId);
    }
}
