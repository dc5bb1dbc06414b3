/*
 * Shows one comment and its replies for a mood post, and lets the user reply or delete their own
 * comments. start passes moodId and commentId as extras; initView reads them, wires the list, send
 * button and item clicks, and asks the presenter for every comment of the mood. The results arrive
 * in showComments, which keeps the chosen comment and its direct replies and makes the chosen
 * comment the default reply target. Sending and deleting both end in a full reload, and
 * CommentItemClickListener writes replyTarget and replyToId directly.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.mood.adapter.CommentDetailAdapter;
import com.calrora.xixiangyu.presenter.LiveWallCommentPresenter;
import com.calrora.xixiangyu.contract.CommentaryContract;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情
 */


public class CommentDetailActivity extends BaseActivity<LiveWallCommentPresenter> implements CommentaryContract.CommentaryView {
    @BindView(R.id.toolbar)
    BaseTitleToolbar toolbar;
    @BindView(R.id.comment)
    RecyclerView comment;
    @BindView(R.id.edit_input)
    TextInputEditText editInput;
    @BindView(R.id.send_comment)
    TextView send;

    /**
     * Mood whose comments are loaded and replied to; read from the "moodId" extra.
     */
    private String moodId;

    /**
     * Top comment this screen is about; showComments keeps it and every comment whose parentId
     * equals it.
     */
    private String commentId;

    private CommentDetailAdapter adapter;

    /**
     * Shared with the adapter and CommentItemClickListener. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same instance.
     */
    List<CommentaryBean> comments = new ArrayList<>();

    /**
     * 回复目标
     */
    CommentaryBean replyTarget;

    /**
     * 回复 哪个 目标
     */
    String replyToId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

        moodId = getIntent().getStringExtra("moodId");
        commentId = getIntent().getStringExtra("commentId");

        toolbar.setNavigationOnClickListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        comment.setLayoutManager(layoutManager);

        // The adapter gets this same list instance, so showComments only edits comments and calls
        // notifyDataSetChanged.
        adapter = new CommentDetailAdapter(comments);
        comment.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));


        // If a reply target is set, its nickname is prefixed to the trimmed input. For example,
        // nickname "Amy" and input " hi " send "回复 Amy: hi". Input that is empty after trimming is skipped.
        RxView.clicks(send).filter(o -> !TextUtils.isEmpty(editInput.getText().toString().trim())).subscribe(o -> {

            StringBuffer content = new StringBuffer();

            if (replyTarget != null) {

                content.append("回复 ")
                        .append(replyTarget.getNickname())
                        .append(": ");

            }

            content.append(editInput.getText().toString().trim());

            // replyToId is still null if no loaded comment matched commentId and no row has been
            // tapped.
            presenter.sendComment(moodId, content.toString(), replyToId, false);

        });


        // The reply target and hint are set only once this load reaches showComments.
        presenter.loadComments(moodId);
    }

    /**
     * The position is ignored; the whole list is reloaded instead.
     */
    @Override
    public void showCommentDeleted(int position) {

        // The whole list is reloaded rather than removing one row, so the position a caller passes
        // does not have to be correct.
        presenter.loadComments(moodId);
    }

    @Override
    public void showCommentSent() {
        // The input is cleared before the reload. The reload then resets replyTarget to the top
        // comment, so a target picked by tapping a row does not carry over to the next message.
        editInput.setText("");
        ToastUtil.showShortToast("评论成功");
        presenter.loadComments(moodId);
        hideSoftInput(editInput);
    }

    @Override
    public void showComments(List<CommentaryBean> commentaries) {
        // The mood's full list is filtered in server order. For example, with commentId "7",
        // comments with ids 7, 8 (parent 7) and 9 (parent 3) give [7, 8]. If commentId is null,
        // TextUtils.equals also matches every comment whose id or parentId is null.
        comments.clear();
        for (CommentaryBean bean : commentaries) {
            if (TextUtils.equals(bean.getId(), commentId)) {
                comments.add(bean);
                // Every reload restores the top comment as the reply target, overriding a row
                // chosen earlier.
                replyTarget = bean;
                replyToId = commentId;
                editInput.setHint("回复 " + replyTarget.getNickname()  + ":");
            }
            if (TextUtils.equals(bean.getParentId(), commentId)) {
                comments.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * These extra keys must match the ones read in initView.
     */
    public static void start(Context context, String moodId, String commentId){
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("moodId", moodId);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }


    /**
     * 点击自己评论支持删除操作
     */
    void showDeleteMenu(View anchor, CommentaryBean commentary) {

        // The popup is focusable, can be touched outside and has a transparent background, so a
        // tap outside it dismisses it; its size of 60 by 30 dp is converted to pixels.
        PopupWindow popupWindow = new PopupWindow(this);
        View deleteView = LayoutInflater.from(this).inflate(R.layout.pop_delete_comment, null);
        TextView delete_btn = deleteView.findViewById(R.id.delete_btn);
        delete_btn.setOnClickListener(v -> {
            // 0 is passed as the position because showCommentDeleted ignores it and reloads the
            // whole list.
            presenter.deleteComment(0, commentary.getId());
            popupWindow.dismiss();
        });

        popupWindow.setContentView(deleteView);
        popupWindow.setWidth(DensityUtils.dip2px(this, 60));
        popupWindow.setHeight(DensityUtils.dip2px(this, 30));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is aligned to the anchor's end edge and offset by -15 dp horizontally and 5 dp
        // down.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, DensityUtils.dip2px(this, -15), DensityUtils.dip2px(this,
                5), GravityCompat.END);
    }

}
