package com.seltetix.nim.session.viewholder;

import android.widget.TextView;

import com.seltetix.nim.R;
import com.seltetix.nim.session.activity.WatchSnapChatPictureActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Row of a burn-after-reading picture. The picture shows only while the row is held down; when a
 * received one is let go, SnapChatTouchListener deletes it.
 */
public class SnapChatViewHolder extends MsgViewHolderBase {

    /**
     * Set when the receiver starts watching; SnapChatTouchListener deletes the message on release
     * and clears it.
     */
    boolean canDelete;

    private TextView tipLabel;

    public SnapChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_snapchat;
    }

    @Override
    public void inflateContentView() {
        tipLabel = (TextView) findViewById(R.id.message_item_snap_chat_tip);
        view.setOnLongClickListener(v -> {
            canDelete = isReceivedMessage();
            WatchSnapChatPictureActivity.start(context, message);
            return true;
        });
        view.setOnTouchListener(new SnapChatTouchListener(this));
    }

    @Override
    public void bindContentView() {
        tipLabel.setText(isReceivedMessage() ? "按住查看阅后即焚图片" : "阅后即焚图片");
    }
}
