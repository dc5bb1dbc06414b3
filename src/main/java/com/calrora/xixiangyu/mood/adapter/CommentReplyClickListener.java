/*
 * Forwards a tap on a nested reply row to the CommentListAdapter's listener, resolving the tapped
 * position against the parent comment's full reply list.
 */
package com.calrora.xixiangyu.mood.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;

class CommentReplyClickListener implements BaseQuickAdapter.OnItemClickListener {

    final CommentListAdapter adapter;
    final CommentaryBean comment;

    CommentReplyClickListener(CommentListAdapter adapter, CommentaryBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        if (adapter.listener != null) {
            // The nested list shows a prefix of that list, so index i names the same reply.
            adapter.listener.onReplyClick(view, comment.getCommentaryBeans().get(i));
        }
    }
}
