/*
 * Renders top-level comments into item_comment_primary rows and passes user actions to a
 * CommentActionListener set from outside. When a comment has a reply list, its replies go into a
 * nested RecyclerView that shows at most the first three through CommentSecondaryAdapter, plus a
 * count label when there are more. Taps on a reply reach the listener through
 * CommentReplyClickListener, which reads the package-private listener field, and taps on the count
 * label call onMoreClick. An avatar tap opens UserDetailActivity for the comment's user. While the
 * listener is null, reply and count-label taps do nothing.
 */
package com.calrora.xixiangyu.mood.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.gift.GiftUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentaryBean, BaseViewHolder> {

    /**
     * Callbacks the hosting screen implements: onReplyClick gets the tapped row view and the reply
     * bean, and onMoreClick gets the parent comment whose replies were cut off.
     */
    public interface CommentActionListener {
        void onReplyClick(View view, CommentaryBean bean);

        void onMoreClick(CommentaryBean bean);
    }

    /**
     * Package-private so CommentReplyClickListener can read it at tap time; a listener set after
     * binding is still seen by later taps.
     */
    CommentActionListener listener;

    public CommentListAdapter(@Nullable List<CommentaryBean> data) {
        super(R.layout.item_comment_primary, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentaryBean item) {
        TextView nickname = helper.getView(R.id.nickname);
        HeadImageView headImageView = helper.getView(R.id.headView);
        TextView createTime = helper.getView(R.id.createTime);
        TextView content = helper.getView(R.id.content);
        TextView more = helper.getView(R.id.more_comment);
        ImageView giftIv = helper.getView(R.id.gift_icon);
        // A null reply list hides the reply area and the count label, while an empty list still
        // shows the reply area with no rows.
        if (item.getCommentaryBeans() != null) {
            bindReplies(helper, item);
            helper.getView(R.id.conditions).setVisibility(View.VISIBLE);
            // Matches the cutoff in bindReplies: with 5 replies only 3 rows show, and the label
            // reports all 5.
            if (item.getCommentaryBeans().size() > 3) {
                more.setVisibility(View.VISIBLE);
                more.setText(String.format("共%d条评论", item.getCommentaryBeans().size()));
                RxView.clicks(more).subscribe(o -> {
                    if (listener != null) {
                        listener.onMoreClick(item);
                    }
                });
            } else {
                // Rows are recycled, so visibility is set on every branch to clear whatever an
                // earlier comment left behind.
                more.setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.conditions).setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        }
        GlideUtils.loadMoodImage(item.getAvatar(), headImageView);
        nickname.setText(item.getNickname());
        createTime.setText(item.getCreateTime());
        content.setText(item.getContent());
        // Without a gift id the view is cleared, so a recycled row does not keep another comment's
        // gift image.
        if (!TextUtils.isEmpty(item.getGiftId())) {
            Glide.with(mContext)
                    .load(GiftUtils.getGiftImagePath(item.getGiftId()))
                    .into(giftIv);
        } else {
            Glide.with(mContext).clear(giftIv);
        }
        RxView.clicks(headImageView).subscribe(o -> {
            UserDetailActivity.start(mContext, item.getUserId());
        });
    }

    private void bindReplies(BaseViewHolder helper, CommentaryBean item) {
        RecyclerView replyList = helper.getView(R.id.comment_list);
        // Turning off nested scrolling leaves scrolling to the outer list while the reply list
        // lays out inside the row.
        replyList.setNestedScrollingEnabled(false);
        replyList.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<CommentaryBean, BaseViewHolder> adapter;
        if (item.getCommentaryBeans().size() > 3) {
            // subList is a view of the first three replies, so positions 0 to 2 in it match
            // positions 0 to 2 in the full list, which CommentReplyClickListener indexes.
            adapter = new CommentSecondaryAdapter(item.getCommentaryBeans().subList(0, 3));
        } else {
            adapter = new CommentSecondaryAdapter(item.getCommentaryBeans());
        }
        replyList.setAdapter(adapter);
        // The click listener holds this adapter and the parent comment, so a tapped position
        // resolves to a reply of this comment.
        adapter.setOnItemClickListener(new CommentReplyClickListener(this, item));
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

}
