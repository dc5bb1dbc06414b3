/*
 * Defines a comment view and a presenter typed on it, as a class holding two public interfaces.
 * deleteComment takes a list position beside the comment id, and showCommentDeleted takes an int
 * position, so the deleted row is identified by index.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public class CommentaryContract {

    public interface CommentaryView extends View2 {
        void showCommentSent();

        void showCommentDeleted(int position);

        void showComments(List<CommentaryBean> list);
    }

    public interface CommentaryPresenter extends Presenter<CommentaryView> {
        void sendComment(String moodId, String content, String replyCommentId, boolean asAnonymous);

        void deleteComment(int position, String commentId);

        void loadComments(String moodId);
    }
}
