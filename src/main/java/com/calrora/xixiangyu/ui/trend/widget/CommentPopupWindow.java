/*
 * Comment popup for a post that shows a two-level comment list and sends reply, send, delete and
 * close actions to a CommentActionListener set by the host. showComments builds the list from a
 * flat response, nesting each reply under its top-level parent. Taps on rows
 * (CommentItemClickListener) and on replies (onReplyClick) set replyTarget and replyParentId. The
 * send button reads these two fields and resetInput clears them. The constructor uses the bound
 * views right after super(context), so they must already be bound by then.
 */
package com.calrora.xixiangyu.ui.trend.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.mood.adapter.CommentListAdapter;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.ui.trend.activity.CommentDetailActivity;
import com.calrora.xixiangyu.widget.empty.EmptyView;
import com.calrora.xixiangyu.widget.empty.EmptyViewConfig;
import com.calrora.xixiangyu.widget.BasePopupWindow;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论窗口
 */
public class CommentPopupWindow extends BasePopupWindow implements CommentListAdapter.CommentActionListener {
    @BindView(R.id.title_ll)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.comment)
    RecyclerView comment;
    @BindView(R.id.edit_input)
    TextInputEditText editInput;
    @BindView(R.id.send_comment)
    TextView send;
    @BindView(R.id.conditions)
    RelativeLayout conditions;
    /**
     * Created in code rather than bound, and shown instead of the list when a response is empty.
     */
    EmptyView emptyView;

    /**
     * Set together with replyParentId by row and reply taps. When it is null, the next send is a
     * new top-level comment with no "回复" prefix.
     */
    CommentaryBean replyTarget;
    String replyParentId = null;
    CommentActionListener listener;
    /**
     * Holds only top-level comments and is the adapter's own list, so it is changed in place and
     * then notified, never replaced.
     */
    List<CommentaryBean> comments = new ArrayList<>();
    CommentListAdapter commentAdapter;

    public CommentPopupWindow(Context context) {
        super(context);
        setupEmptyView();
        setupViews();
    }

    private void setupViews() {


        LinearLayoutManager manager = new LinearLayoutManager(context);
        comment.setLayoutManager(manager);
        commentAdapter = new CommentListAdapter(comments);
        comment.setAdapter(commentAdapter);
        commentAdapter.setListener(this);

        RxView.clicks(close).subscribe(o -> dismiss());

        // Does nothing without a listener or for input that is empty after trimming. The input is
        // trimmed but not cleared here; resetInput does that.
        RxView.clicks(send).filter(o -> !TextUtils.isEmpty(editInput.getText().toString().trim())).subscribe(o -> {
            if (listener != null) {
                StringBuffer content = new StringBuffer();
                if (replyTarget != null) {
                    content.append("回复 ")
                            .append(replyTarget.getNickname())
                            .append(": ");
                }
                content.append(editInput.getText().toString().trim());
                listener.sendComment(content.toString(), replyParentId);
            }
        });

        commentAdapter.setOnItemClickListener(new CommentItemClickListener(this));
    }

    private void setupEmptyView() {
        emptyView = new EmptyView(context);
        EmptyViewConfig config = new EmptyViewConfig();
        config.setTitleText("Ta暂时还木有收到评论哟～")
                .setTitleColor("#666666")
                .setContentText("")
                .setContentColor("#999999")
                .setImageRes(R.drawable.default_none_comment);
        emptyView.setEmptyViewConfig(config);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns each centering rule on.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        conditions.addView(emptyView, layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_comment_layout;
    }

    @Override
    protected int getPopupHeight() {
        // Integer math multiplies first: a 2000 px screen gives 1200 px.
        return App.screenHeight * 3 / 5;
    }

    /**
     * Puts the input back into new-comment mode: no target, no parent, empty text, default hint
     * and keyboard hidden.
     */
    public void resetInput() {
        replyTarget = null;
        replyParentId = null;
        editInput.setText("");
        editInput.setHint("发布评论");
        hideSoftInput(editInput);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    public void showComments(List<CommentaryBean> response) {
        // When the response is empty, the title keeps its previous count text.
        comments.clear();
        if (response.size() == 0) {
            commentAdapter.notifyDataSetChanged();
            emptyView.setVisibility(true);
            return;
        }

        emptyView.setVisibility(false);
        for (CommentaryBean b : response) {
            // Only entries whose parent id is "0" count as top-level.
            if (TextUtils.equals(b.getParentId(), "0")) {
                comments.add(b);
            }
        }
        // Attaches each response entry whose parentId equals a top-level id. Entries whose parent
        // is another reply, or is not in the response, are not shown.
        for (CommentaryBean bean : comments) {
            for (CommentaryBean bean2 : response) {
                if (TextUtils.equals(bean.getId(), bean2.getParentId())) {
                    if (bean.getCommentaryBeans() == null) {
                        bean.setCommentaryBeans(new ArrayList<CommentaryBean>());
                    }
                    bean.getCommentaryBeans().add(bean2);
                }
            }
        }

        // Counts only top-level comments: 3 top-level comments with 5 replies shows "3条评论".
        title.setText(comments.size() + "条评论");
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Small 60×30 dp popup placed 5 dp below the anchor and aligned to its end. Tapping its button
     * asks the listener to delete the comment and then closes it.
     */
    final void showDeletePopup(View anchor, final CommentaryBean bean) {
        PopupWindow popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_delete_comment, null);
        TextView deleteBtn = view.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(view1 -> {
            listener.deleteComment(bean.getId());
            popupWindow.dismiss();
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(DensityUtils.dip2px(context, 60));
        popupWindow.setHeight(DensityUtils.dip2px(context, 30));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Being outside-touchable with a background drawable lets a tap outside close it.
        // ColorDrawable(0) is fully transparent.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, DensityUtils.dip2px(context, 5f), Gravity.END);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReplyClick(View view, CommentaryBean replyBean) {
        // Your own reply opens the delete popup. Another user's reply is answered under the same
        // top-level parent by reusing its parentId, which keeps the list at two levels.
        if (UserStatusChecks.isCurrentUserId(replyBean.getUserId())) {
            showDeletePopup(view, replyBean);
        } else {
            this.replyTarget = replyBean;
            replyParentId = replyTarget.getParentId();
            editInput.setHint("回复 " + replyBean.getNickname() + ":");
        }

    }

    @Override
    public void onMoreClick(CommentaryBean bean) {
        // Opens the detail screen for this comment's post id and comment id.
        CommentDetailActivity.start(context, bean.getMoodId(), bean.getId());
    }

    /**
     * Implemented by the host, which does the real send and delete work and learns when the popup
     * closes.
     */
    public interface CommentActionListener {

        void dismiss();

        void sendComment(String content, String parentId);

        void deleteComment(String id);
    }
}
