/*
 * Declares a view and a presenter typed on it for one mood and its comments. The seven presenter
 * methods all return void, so data reaches the view through its callbacks: a MoodBean via
 * showMood, a CommentaryBean list via showComments, and an int via showCommentDeleted.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface MoodCommentContract {

    interface MoodCommentView extends View2 {
        void showMoodDeleted();

        void showMood(MoodBean moodBean);

        void showComments(List<CommentaryBean> list);

        /**
         * Called once a comment delete completes, with the replyCount that was given to
         * deleteComment.
         */
        void showCommentDeleted(int replyCount);

        void showCommentSent();

        void showLoading();
    }

    interface MoodCommentPresenter extends Presenter<MoodCommentView> {
        void deleteMood(String moodId);

        void updatePhotoTime();

        void sendMoodComment(String moodId, String text, String replyTo, boolean anonymous);

        void deleteComment(int replyCount, String commentId);

        void loadComments(String moodId);

        void likeMood(final String moodId);

        void loadMood(final String moodId);
    }
}
