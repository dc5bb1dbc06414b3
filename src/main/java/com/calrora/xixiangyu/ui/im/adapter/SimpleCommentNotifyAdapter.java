/*
 * Fills comment notification rows from the `IMMessage` alone, with no parsing of the local
 * extension. It sets the sender's avatar through `loadBuddyAvatar`, the sender's nickname and the
 * message time. It reuses the comment layout but sets only those three. The gender, image and
 * description views it looks up are not filled and keep whatever the layout or a recycled row
 * holds. No click handlers are attached.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CornerImageView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class SimpleCommentNotifyAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    public SimpleCommentNotifyAdapter(@Nullable List<IMMessage> data) {
        super(R.layout.item_comment_notify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        HeadImageView headImageView = helper.getView(R.id.head_image);
        CornerImageView commentHead = helper.getView(R.id.comment_head_view);
        GenderLayout genderLayout = helper.getView(R.id.genderLayout);
        TextView nickname = helper.getView(R.id.nickname);
        TextView describe = helper.getView(R.id.describe);
        TextView createTime = helper.getView(R.id.createTime);
        // The avatar and nickname come from the message's sender fields, unlike
        // `CommentNotifyAdapter`, which reads them from the extension's user info.
        headImageView.loadBuddyAvatar(item);
        nickname.setText(item.getFromNick());
        createTime.setText(TimeUtil.getTimeShowString(item.getTime(), false));

    }
}
