/*
 * Touch handler for a snap-chat picture row that ends viewing, and may remove the message, when
 * the finger lifts. While the finger moves, it stops the parent from intercepting touches. On
 * release or cancel, it allows interception again and stops WatchSnapChatPictureActivity. If the
 * holder allows deletion and the attachment was transferred, it also deletes the message from
 * history, removes its picture and thumbnail files, and drops the list item.
 */
package com.seltetix.nim.session.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.seltetix.nim.session.activity.WatchSnapChatPictureActivity;
import com.seltetix.nim.session.extension.SnapChatAttachment;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

class SnapChatTouchListener implements View.OnTouchListener {
    final SnapChatViewHolder holder;

    SnapChatTouchListener(SnapChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Blocking interception keeps a scrolling parent from taking over the gesture
                // while the picture is held; every branch returns false, leaving the event
                // unconsumed.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // stop watch
                WatchSnapChatPictureActivity.stopWatching();
                // delete
                if (holder.canDelete && holder.message.getAttachStatus() == AttachStatusEnum.transferred) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(holder.message);
                    AttachmentStore.delete(((SnapChatAttachment) holder.message.getAttachment()).getPath());
                    AttachmentStore.delete(((SnapChatAttachment) holder.message.getAttachment()).getThumbPath());
                    holder.getMsgAdapter().deleteItem(holder.message, true);
                    // Clearing canDelete makes a repeated up or cancel on the same holder skip the
                    // deletion.
                    holder.canDelete = false;
                }
                return false;
            default:
                return false;
        }
    }
}
