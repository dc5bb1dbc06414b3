/*
 * Formats each reply as coloured HTML in one item_comment_secondary TextView, always prefixed with
 * the author's nickname. Content in the reply form becomes nickname, grey reply marker, replied
 * name and text. Any other content becomes the nickname followed by a colon and the content. Every
 * user-supplied part is HTML-encoded before Html.fromHtml.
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

import java.util.List;

public class CommentSecondaryAdapter extends BaseQuickAdapter<CommentaryBean, BaseViewHolder> {

    public CommentSecondaryAdapter(@Nullable List<CommentaryBean> data) {
        super(R.layout.item_comment_secondary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentaryBean item) {
        TextView content = helper.getView(R.id.content);
        // Same split as in CommentDetailAdapter: for "回复Amy:hi" the name is "Amy" and the reply is
        // ":hi", and the colon check keeps substring(2, index) in range.
        if (item.getContent().contains("回复") && item.getContent().indexOf(":") >= 2) {
            // Reply content looks like "回复name:text"; split off the replied name and the text
            String name = item.getContent().substring(2, item.getContent().indexOf(":"));
            String reply = item.getContent().substring(item.getContent().indexOf(":"));
            StringBuffer sb = new StringBuffer();
            // String.valueOf turns a null nickname into the text "null" instead of passing null to
            // htmlEncode.
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(item.getNickname())) + "</font>");
            sb.append("<font color='#666666'> 回复 </font>");
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(name) + "</font>");
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(reply) + "</font>");
            content.setText(Html.fromHtml(sb.toString()));
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(item.getNickname())) + "</font>");
            // The colon is added before encoding, so "hi" from Bob renders as "Bob:hi".
            sb.append("<font color='#333333'>" + TextUtils.htmlEncode(":" + item.getContent()) + "</font>");
            content.setText(Html.fromHtml(sb.toString()));
        }
    }
}
