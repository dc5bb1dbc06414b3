/*
 * Shows a list of comments, one row each with avatar, nickname, time and content. Binding reads
 * the row's bean by adapter position, loads the avatar with Glide and wires avatar taps to the
 * author's detail page. When a click listener is set and the comment's parent id is not "0", the
 * content gets a reply label naming the parent comment's author. That name is a ReplyClickableSpan
 * which, like a tap on the whole row, reports the row position to the listener.
 */
package com.calrora.xixiangyu.ui.mood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.List;

/**
 * <pre>
 *     desc   : 评论适配器
 * </pre>
 */
public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so changes to it show up after the matching notify
     * call.
     */
    private List<CommentaryBean> commentaries;
    /**
     * Shared across binds; it holds the reply prefix and content until they are handed to setText.
     */
    private SpannableStringBuilder replyBuilder;

    /**
     * Package-visible because ReplyClickableSpan calls it directly; while null there are no row
     * clicks and no reply prefix.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CommentaryAdapter(Context context, List<CommentaryBean> commentaries) {
        this.context = context;
        this.commentaries = commentaries;
    }

    @Override
    public int getItemCount() {
        return commentaries.size();
    }

    public CommentaryAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_mood_commentary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Flowable.just emits synchronously here, so the avatar, nickname and time are set before
        // onBindViewHolder returns.
        Flowable.just(commentaries.get(holder.getAdapterPosition()))
                .subscribe((Consumer<CommentaryBean>) commentaryBean -> {
                    Glide.with(context)
                            .load(commentaries.get(holder.getAdapterPosition()).getAvatar())
                            .circleCrop()
                            .placeholder(R.mipmap.ic_head_image_error)
                            .into(holder.avatar);
                    holder.nickname.setText(commentaries.get(holder.getAdapterPosition()).getNickname());
                    holder.time.setText(commentaries.get(holder.getAdapterPosition()).getCreateTime());
                    // Tapping the avatar opens the commenter's detail page by user id, reading the
                    // position at tap time.
                    RxView.clicks(holder.avatar)
                            .subscribe(o -> UserDetailActivity.startByImId(context,
                                    commentaries.get(holder.getAdapterPosition()).getUserId(), null));
                });

        // A fresh builder per bind keeps the previous row's prefix and content out of this one.
        replyBuilder = new SpannableStringBuilder();
        // A parentId of "0" gets no reply prefix; any other names the comment replied to.
        Flowable.just(commentaries.get(holder.getAdapterPosition()).getParentId())
                .filter((Predicate<String>) s -> listener != null)
                .filter((Predicate<String>) s -> !TextUtils.equals(s, "0"))
                .flatMap(s -> Flowable.fromIterable(commentaries).filter((Predicate<CommentaryBean>) bean -> s.equals(bean.getId())))
                .subscribe((Consumer<CommentaryBean>) commentaryBean -> {
                    // For a nickname "Tom" the builder becomes 回复Tom: and both spans cover indices
                    // 2 to 5, exactly the name, skipping the two-character reply label.
                    replyBuilder.append("回复").append(commentaryBean.getNickname()).append(":");
                    replyBuilder.setSpan(
                            new ReplyClickableSpan(this, holder),
                            2,
                            commentaryBean.getNickname().length() + 2,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    replyBuilder.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#151515")),
                            2,
                            commentaryBean.getNickname().length() + 2,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                });
        // Row taps are forwarded only while a listener is set.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));

        // Content goes after any reply prefix, so the spans' fixed offsets stay on the name.
        replyBuilder.append(commentaries.get(holder.getAdapterPosition()).getContent());
        holder.content.setText(replyBuilder);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan on
        // the name.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commentary_avatar)
        ImageView avatar;
        @BindView(R.id.tv_commentary_nickname)
        TextView nickname;
        @BindView(R.id.tv_commentary_time)
        TextView time;
        @BindView(R.id.tv_commentary_content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
