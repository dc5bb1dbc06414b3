/*
 * Makes the replied-to nickname in a comment tappable, reporting the holder's current adapter
 * position to the adapter's listener, and draws it without an underline.
 */
package com.calrora.xixiangyu.ui.mood.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ReplyClickableSpan extends ClickableSpan {

    final CommentaryAdapter adapter;

    final CommentaryAdapter.ViewHolder holder;

    ReplyClickableSpan(CommentaryAdapter adapter, CommentaryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Attached only when the adapter's listener was non-null at bind time.
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }

    @Override
    public void updateDrawState (TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

}
