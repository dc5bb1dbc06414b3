/*
 * Handles taps on comment rows of TrendDetailActivity. The user's own comment opens a delete
 * popup, and any other comment becomes the reply target, with the activity's comment field hinting
 * at its author.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;

class TrendItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TrendDetailActivity activity;

    TrendItemClickListener(TrendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (UserStatusChecks.isCurrentUserId(activity.comments.get(position).getUserId())) {

            // The popup is anchored to the row's createTime view rather than to the whole row.
            TextView anchor = view.findViewById(R.id.createTime);
            activity.showCommentDeletePopup(anchor, activity.comments.get(position));

        } else {

            activity.replyTarget = activity.comments.get(position);
            // replyToId is the tapped comment's own id even when that comment is itself a reply;
            // CommentItemClickListener uses the parent's id instead.
            activity.replyToId = activity.comments.get(position).getId();
            activity.comment.setHint("回复 " + activity.comments.get(position).getNickname() + ":");
        }

    }

}
