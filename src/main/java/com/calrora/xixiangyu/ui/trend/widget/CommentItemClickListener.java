/*
 * Routes a tap on a top-level comment row of CommentPopupWindow. Tapping your own comment opens
 * the delete popup under that row's time label. Tapping anyone else's comment makes it the reply
 * target and changes the input hint.
 */
package com.calrora.xixiangyu.ui.trend.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;

class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CommentPopupWindow popupWindow;

    CommentItemClickListener(CommentPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserStatusChecks.isCurrentUserId(popupWindow.comments.get(position).getUserId())) {
            TextView anchor = view.findViewById(R.id.createTime);
            popupWindow.showDeletePopup(anchor, popupWindow.comments.get(position));
        } else {
            popupWindow.replyTarget = popupWindow.comments.get(position);
            // The tapped top-level comment's own id becomes the parent id, so the reply nests
            // directly under it.
            popupWindow.replyParentId = popupWindow.replyTarget.getId();
            popupWindow.editInput.setHint("回复 " + popupWindow.comments.get(position).getNickname() + ":");
        }
    }
}
