package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface MoodCommentContract {

    interface MoodCommentView extends View2 {
        void hideRefreshing();

        void showMood(MoodBean moodBean);

        void showComments(List<CommentaryBean> list);

        /**
         * The total is passed separately from showComments, so it need not equal the size of any
         * one list.
         */
        void showCommentTotal(int commentDatasTotal);

        void showCommentEmpty();

        void showLoading();
    }

    interface MoodCommentPresenter extends Presenter<MoodCommentView> {
        void likeMood(String moodId);

        void loadMoodList();

        /**
         * Same parameter shape as CommentaryPresenter.sendComment: mood id, text, reply target,
         * then anonymous flag.
         */
        void sendMoodComment(String moodId, String text, String replyTo, boolean anonymous);

        void loadMoodComments(int page, String moodId);

        void deleteComment(String commentId);

        void likeComment(final String it);

        void reportComment(final String commentId);
    }
}
