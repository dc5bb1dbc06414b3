/*
 * Handles taps on rows of CommentDetailActivity's list. A tap on the current user's own comment
 * opens the delete popup; a tap on any other comment makes it the reply target and updates the
 * input hint. position indexes activity.comments directly, so that list must be the one the
 * adapter shows.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;

class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final CommentDetailActivity activity;

    CommentItemClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (UserStatusChecks.isCurrentUserId(activity.comments.get(position).getUserId())){

            activity.showDeleteMenu(view, activity.comments.get(position));

        } else {

            // A top-level row gives its own id and a reply gives its parent's id. For example,
            // tapping reply 8 with parent 7 sets replyToId to 7, while the hint names reply 8's
            // author.
            activity.replyTarget = activity.comments.get(position);

            //回复一级
            if (TextUtils.isEmpty(activity.replyTarget.getParentId())) {
                activity.replyToId = activity.replyTarget.getId();
            } else {
                //回复多级
                activity.replyToId = activity.replyTarget.getParentId();
            }

            activity.editInput.setHint("回复 " + activity.replyTarget.getNickname() + ":");

        }

    }

}
