/*
 * Shows a gift message row. The gift image is loaded with Glide from the path GiftUtils gives for
 * the attachment's gift id, and the gift name is shown as text whose color follows the message
 * direction.
 */
package com.seltetix.nim.session.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrora.library.gift.GiftUtils;
import com.seltetix.nim.R;
import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class GiftMessageViewHolder extends MsgViewHolderBase {
    private ImageView giftIcon;
    private TextView contentLabel;

    public GiftMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_gift;
    }

    @Override
    public void inflateContentView() {
        giftIcon = (ImageView) findViewById(R.id.iv_message_gift_icon);
        contentLabel = (TextView) findViewById(R.id.tv_message_gift_content);
    }

    @Override
    public void bindContentView() {
        // A message without an attachment is left unbound, so the row keeps whatever a previous
        // bind showed.
        if (message.getAttachment() == null) {
            return;
        }
        layoutByDirection();
        bindGift();
    }

    private void bindGift() {
        // This cast throws ClassCastException if the attachment is of another type.
        GiftMsgAttachment attachment = (GiftMsgAttachment) message.getAttachment();
        Glide.with(context).load(GiftUtils.getGiftImagePath(attachment.getGiftId())).into(giftIcon);
        contentLabel.setText(attachment.getGiftName());
    }

    private void layoutByDirection() {
        // Received messages get black text and sent messages get white, set on every bind so
        // reused rows match.
        if (isReceivedMessage()) {
            contentLabel.setTextColor(Color.BLACK);
        } else {
            contentLabel.setTextColor(Color.WHITE);
        }
    }
}
