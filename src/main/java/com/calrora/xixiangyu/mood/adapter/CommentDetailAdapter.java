/*
 * Binds each CommentaryBean into an item_comment_detail row, filling in the avatar through
 * GlideUtils, the nickname, the creation time and the content. Content in the reply form is
 * rebuilt as coloured HTML, with the marker in grey and the name and text in a darker colour. Any
 * other content is shown as plain text.
 */
package com.calrora.xixiangyu.mood.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<CommentaryBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and is handed to BaseQuickAdapter together
     * with the row layout.
     */
    public CommentDetailAdapter(@Nullable List<CommentaryBean> data) {
        super(R.layout.item_comment_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentaryBean item) {
        TextView nickname = helper.getView(R.id.nickname);
        HeadImageView headImageView = helper.getView(R.id.headView);
        TextView createTime = helper.getView(R.id.createTime);
        TextView content = helper.getView(R.id.content);
        GlideUtils.loadMoodImage(item.getAvatar(), headImageView);
        nickname.setText(item.getNickname());
        createTime.setText(item.getCreateTime());
        // The colon index must be at least 2 so that substring(2, index) below cannot start past
        // its end; for "回复Amy:hi" the colon is at 5, which gives the name "Amy".
        if (item.getContent().contains("回复") && item.getContent().indexOf(":") >= 2) {
            // Reply content looks like "回复name:text"; split off the replied name and the text
            String name = item.getContent().substring(2, item.getContent().indexOf(":"));
            // The text keeps its leading colon, so the example gives ":hi", and it renders right
            // after the name.
            String reply = item.getContent().substring(item.getContent().indexOf(":"));
            StringBuffer sb = new StringBuffer();
            sb.append("<font color='#666666'> 回复 </font>");
            // Both pieces are HTML-encoded before they go into the markup, so angle brackets or
            // ampersands in user text show literally instead of being parsed by Html.fromHtml.
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(name) + "</font>");
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(reply) + "</font>");
            content.setText(Html.fromHtml(sb.toString()));
        } else {
            content.setText(item.getContent());
        }
    }
}
