/*
 * Binds the four views of one comment row (avatar image, nickname, time and content text) into a
 * CommentaryAdapter.ViewHolder and releases them on unbind. Each lookup throws with the quoted
 * field name if the row layout lacks the id or holds another view type.
 */
package com.calrora.xixiangyu.ui.mood.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class CommentaryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentaryAdapter.ViewHolder target;

    @UiThread
    public CommentaryAdapter$ViewHolder_ViewBinding(CommentaryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_commentary_avatar, "field 'avatar'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_commentary_nickname, "field 'nickname'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_commentary_time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.tv_commentary_content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentaryAdapter.ViewHolder target = this.target;
        // Rejects a repeat unbind; the reference is cleared before the fields, so any later call
        // also lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.time = null;
        target.content = null;
    }
}
