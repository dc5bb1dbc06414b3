/*
 * Shows one mood with its author badges, text, photos or video, like and gift counts and a
 * two-level comment thread, and lets the viewer like, gift, comment, reply, delete or report.
 * initView takes the mood id from the intent and asks LiveWallPresenter for the mood and its
 * comments. The presenter answers through the view callbacks, which fill the views and the shared
 * comments list behind CommentListAdapter. Reply state in replyTarget and replyToId is set by
 * onReplyClick, read by sendComment and cleared by showCommentSent. isOwner and authorId come from
 * showMood and decide which items showMoreMenu offers.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.MoodCommentContract;
import com.calrora.xixiangyu.presenter.LiveWallPresenter;
import com.calrora.xixiangyu.mood.adapter.CommentListAdapter;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.NineGridView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;
import java.util.List;

public class TrendDetailActivity extends BaseActivity<LiveWallPresenter> implements
        MoodCommentContract.MoodCommentView, CommentListAdapter.CommentActionListener {

    @BindView(R.id.toolbar_mood_detail)
    Toolbar toolbar;
    @BindView(R.id.iv_mood_detail_avatar)
    HeadImageView mAvatar;

    @BindView(R.id.tv_mood_detail_nickname)
    TextView mNickname;
    @BindView(R.id.tv_mood_detail_age)
    GenderLayout mAge;
    @BindView(R.id.tv_mood_detail_vip)
    VIPLayout mVIP;
    @BindView(R.id.tv_mood_detail_certification)
    CertificationFlagLayout mcertification;
    @BindView(R.id.iv_video_certification)
    CertificationImagView videoCertification;
    @BindView(R.id.car_rerify)
    View carRerify;
    @BindView(R.id.tv_mood_detail_time)
    TextView mTime;
    @BindView(R.id.tv_mood_detail_content)
    TextView mContent;
    @BindView(R.id.view_mood_detail_pictures)
    NineGridView mPicturesView;
    @BindView(R.id.iv_mood_detail_cover)
    ImageView cover;
    @BindView(R.id.iv_mood_detail_play)
    ImageView play;
    @BindView(R.id.tv_mood_detail_gift)
    TextView mGift;
    @BindView(R.id.rv_mood_detail_commentary)
    RecyclerView mRecyclerView;

    @BindView(R.id.cl_mood_detail_common)
    View bottomView;
    @BindView(R.id.tv_mood_detail_comment)
    TextView mComment;
    @BindView(R.id.tv_mood_detail_like)
    TextView mLike;
    @BindView(R.id.cl_mood_detail_input)
    View inputView;
    @BindView(R.id.et_mood_detail_input)
    EditText comment;
    @BindView(R.id.tv_send)
    TextView send;

    @BindView(R.id.iv_menu)
    ImageView menu;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    BottomSheetDialog deleteDialog;

    /**
     * Backing list of root comments shared with commentAdapter. showComments clears and refills
     * this same instance, so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    List<CommentaryBean> comments = new ArrayList<>();

    /**
     * Read from the "moodId" extra in initView and passed to every presenter call on this screen.
     */
    private String moodId;
    /**
     * Set by showMood. Until it runs, isOwner is false, so a menu opened before the mood loads
     * offers report, not delete.
     */
    private String authorId;
    private boolean isOwner;
    /**
     * Local mirror of the viewer's like state. showMood sets it from the server, and showLoading
     * flips it after each like request.
     */
    private boolean liked = false;
    CommentListAdapter commentAdapter;

    /**
     * Reply state. Both are null for a top-level comment; onReplyClick sets them and
     * showCommentSent clears them.
     */
    String replyToId;
    CommentaryBean replyTarget;

    /**
     * Puts the id under the "moodId" key, which initView reads back.
     */
    public static void start(Context context, String moodId) {
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra("moodId", moodId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_detail;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        deleteDialog = new BottomSheetDialog(activity);
        deleteDialog.setContentView(R.layout.bottom_sheet_dialog_delete);
        moodId = getIntent().getStringExtra("moodId");
        // showMood also calls showComments with the mood's embedded comments, and loadComments
        // below fetches the list again. Both results refill the same comments list.
        presenter.loadMood(moodId);
        commentAdapter = new CommentListAdapter(comments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(commentAdapter);
        commentAdapter.setListener(this);
        presenter.loadComments(moodId);

        commentAdapter.setOnItemClickListener(new TrendItemClickListener(this));
        // The send button shows only for text that is non-empty after trimming, the text
        // sendComment sends.
        RxTextView.textChanges(comment)
                .map(charSequence -> !TextUtils.isEmpty(charSequence.toString().trim()))
                .subscribe(enabled -> RxView.visibility(send).accept(enabled));

        // Each subscription lasts for the view's life. Taps reach showMoreMenu, finish and
        // sendComment directly.
        RxView.clicks(menu).subscribe(unit -> showMoreMenu());
        RxView.clicks(btnBack).subscribe(unit -> finish());

        RxView.clicks(send).subscribe(unit -> sendComment());

        // The keyboard send action goes to the same sendComment path as the button. It checks
        // the action id and skips input that is empty after trimming.
        RxTextView.editorActionEvents(comment).filter(editActionEvent -> editActionEvent.actionId() == EditorInfo.IME_ACTION_SEND)
               .filter(editActionEvent -> !TextUtils.isEmpty(comment.getText().toString().trim()))
               .subscribe(editActionEvent -> sendComment());
    }

    /**
     * Builds a fresh popup on each tap from the user-detail layout. The shield item is always
     * hidden, the author sees only delete, and anyone else sees only report.
     */
    private void showMoreMenu() {
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_userdetail_select, null);
        TextView report = contentView.findViewById(R.id.tv_user_detail_report);
        TextView shield = contentView.findViewById(R.id.tv_user_detail_shield);
        TextView delete = contentView.findViewById(R.id.tv_user_detail_delete);
        shield.setVisibility(View.GONE);
        report.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        delete.setVisibility(isOwner ? View.VISIBLE : View.GONE);

        report.setOnClickListener(view -> {
            // Passes the author id, 2 and the mood id to the report screen.
            ReportActivity.start(activity, authorId, 2, moodId);
            popupWindow.dismiss();
        });
        shield.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        delete.setOnClickListener(view -> {
            // On success the presenter calls showMoodDeleted, which closes this screen.
            presenter.deleteMood(moodId);
            popupWindow.dismiss();
        });

        popupWindow.setContentView(contentView);
        // Width is one fifth of the screen, so a 1080 px screen gives 216 px. A transparent
        // ColorDrawable is set as background and the popup is anchored below the toolbar at its
        // end edge.
        popupWindow.setWidth(App.screenWidth / 5);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        PopupWindowCompat.showAsDropDown(popupWindow,
                toolbar, 0, 0, Gravity.END);
    }

    /**
     * For a reply, the text is prefixed with the reply marker and the target's nickname. For
     * example, target "Ann" and input " hi " give the marker followed by "Ann: hi". replyToId
     * stays null for a top-level comment. The input is not cleared here; showCommentSent does that
     * after the presenter reports success.
     */
    private void sendComment() {
        StringBuffer sb = new StringBuffer();
        if (replyTarget != null) {
            sb.append("回复 ");
            sb.append(replyTarget.getNickname());
            sb.append(": ");
        }
        sb.append(comment.getText().toString().trim());
        presenter.sendMoodComment(moodId, sb.toString(), replyToId, false);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCommentDeleted(int replyCount) {
        presenter.loadComments(moodId);
    }

    @Override
    public void showLoading() {
        if (liked) {
            mLike.setText(String.valueOf(Integer.valueOf(mLike.getText().toString()) - 1));
        } else {
            mLike.setText(String.valueOf(Integer.valueOf(mLike.getText().toString()) + 1));
        }
        liked = !liked;
        mLike.setCompoundDrawables(getLikeDrawable(liked), null, null, null);
    }

    @Override
    public void showCommentSent() {
        comment.setText("");
        comment.setHint("发布评论");
        replyTarget = null;
        replyToId = null;
        presenter.loadComments(moodId);
        hideSoftInput(comment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.loadMood(moodId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(comment.getWindowToken(), 0);
        }

        return true;
    }

    /**
     * setCompoundDrawables draws a drawable within its own bounds. Without setBounds to the
     * minimum size, the icon would have zero size.
     */
    private Drawable getLikeDrawable(boolean liked) {
        Drawable drawable = ContextCompat.getDrawable(activity,
                liked ? R.mipmap.ic_mood_detail_like : R.mipmap.ic_mood_detail_unlike);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public void showComments(List<CommentaryBean> commentaryBeans) {
        comments.clear();
        for (CommentaryBean commentaryBean : commentaryBeans) {
            if (TextUtils.equals(commentaryBean.getParentId(), "0")) {
                comments.add(commentaryBean);
            }
        }
        for (CommentaryBean commentaryBean : comments) {
            for (CommentaryBean bean : commentaryBeans) {
                if (TextUtils.equals(commentaryBean.getId(), bean.getParentId())) {
                    if (commentaryBean.getCommentaryBeans() == null) {
                        commentaryBean.setCommentaryBeans(new ArrayList<>());
                    }
                    commentaryBean.getCommentaryBeans().add(bean);
                }
            }
        }
        mComment.setText(String.valueOf(comments.size()));
        commentAdapter.notifyDataSetChanged();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showMood(MoodBean moodBean) {
        // Each call adds new click and visibility subscriptions on top of any earlier ones.
        isOwner = UserStatusChecks.isCurrentUserId(moodBean.getUserId());
        authorId = moodBean.getUserId();

        GlideUtils.loadHeadImage(moodBean.getAvatar(), mAvatar);
        RxView.clicks(mAvatar).subscribe(unit ->
                UserDetailActivity.startByImId(activity, moodBean.getUserId(), null));
        // When inputView reports a system UI visibility value of 8, replyToId is set to the
        // author's user id.
        RxView.systemUiVisibilityChanges(inputView).filter(integer -> 8 == integer)
                .subscribe(integer -> {
                    replyToId = moodBean.getUserId();
                });
        // Only the exact string "1" counts as liked; null or any other value means not liked.
        liked = "1".equals(moodBean.getLikeStatus());
        mAge.setGenderInfo(moodBean.getSex(), moodBean.getAgeString());
        mLike.setText(moodBean.getLikeNum());
        mLike.setCompoundDrawables(getLikeDrawable(liked), null, null, null);

        mNickname.setText(moodBean.getNickname());
        mContent.setText(moodBean.getTitle());
        mVIP.setVipInfo(moodBean.getVipType());
        mContent.setVisibility(TextUtils.isEmpty(moodBean.getTitle())
                ? View.GONE : View.VISIBLE);
        // The VIP badge is shown only when CommonUtils accepts the VIP type together with its
        // valid date.
        mVIP.setVisibility(CommonUtils.isLicenseValid(moodBean.getVipType(), moodBean.getVipValidDate())
                ? View.VISIBLE : View.GONE);
        // The plain certification flag needs an empty video id, and the video certification needs
        // a non-empty one. So at most one of the two is ever visible.
        mcertification.setVisibility((TextUtils.isEmpty(moodBean.getVideoId())
                && moodBean.isReal()) ? View.VISIBLE : View.GONE);
        videoCertification.setVisibility(TextUtils.isEmpty(moodBean.getVideoId()) ? View.GONE : View.VISIBLE);
        carRerify.setVisibility(TextUtils.isEmpty(moodBean.getCarIcon()) ? View.GONE : View.VISIBLE);
        mGift.setText(moodBean.getGiftNum());



        // Builds "createTime.location", or just createTime when location is empty.
        StringBuffer sb = new StringBuffer();
        sb.append(moodBean.getCreateTime());
        if (!TextUtils.isEmpty(moodBean.getLocation())) {
            sb.append(".");
            sb.append(moodBean.getLocation());
        }
        mTime.setText(sb.toString());
        showComments(moodBean.getCmt());
        // A non-empty video id shows the cover and play icon and hides the photo grid. Otherwise
        // the grid shows the photo list. Taps on the cover or play icon open the player only when
        // a video path exists.
        if (!TextUtils.isEmpty(moodBean.getVideoId())) {
            cover.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            mPicturesView.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(moodBean.getCover())
                    .error(R.mipmap.ic_head_image_error)
                    .centerCrop()
                    .into(cover);
            RxView.clicks(cover).filter(unit -> !TextUtils.isEmpty(moodBean.getVideoPath()))
                    .subscribe(unit -> VideoPreviewActivity.startWithMood(activity, 1000, moodBean));
            RxView.clicks(play).filter(unit -> !TextUtils.isEmpty(moodBean.getVideoPath()))
                    .subscribe(unit -> VideoPreviewActivity.startWithMood(activity, 1000, moodBean));
        } else {
            mPicturesView.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            mPicturesView.setUrlList(moodBean.getPhotoList());
            // The grid is marked private only when the viewer is not the author and the mood type
            // is "3".
            mPicturesView.setPrivacy(!UserStatusChecks.isCurrentUserId(moodBean.getUserId())
                    && TextUtils.equals(moodBean.getType(), "3"));
            mPicturesView.setNineGridViewInterface((index, imageView, imageInfo) -> ImagePreviewActivity.startWithFlags(activity,
                    index, imageInfo,false,
                    UserStatusChecks.isCurrentUserId(moodBean.getUserId())));
        }

        RxView.clicks(mGift).subscribe(unit -> {
            // The author gets a toast instead of the gift screen. Anyone else starts
            // AddGiftActivity with 1, the mood id and 120.
            if (UserStatusChecks.isCurrentUserId(moodBean.getUserId())) {
                ToastUtil.showShortToast("自己不能给自己送礼");
                return;
            }
            AddGiftActivity.startForResult(activity, 1, moodBean.getId(), 120);
        });
        // The displayed count is not changed here; the presenter's answer through showLoading
        // updates it.
        RxView.clicks(mLike).subscribe(unit -> presenter.likeMood(moodBean.getId()));
    }

    @Override
    public void onReplyClick(View view, CommentaryBean commentaryBean) {
        if (UserStatusChecks.isCurrentUserId(commentaryBean.getUserId())) {
            showCommentDeletePopup(view, commentaryBean);
        } else {
            replyTarget = commentaryBean;
            replyToId = commentaryBean.getParentId();
            comment.setHint("回复 " + commentaryBean.getNickname() + ":");
        }
    }

    /**
     * A 60x30 dp popup placed 5 dp below the tapped view at its end edge. Delete passes 0 and the
     * comment id to the presenter, and showCommentDeleted then reloads the thread.
     */
    void showCommentDeletePopup(View view, CommentaryBean commentaryBean) {
        PopupWindow window = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_delete_comment, null);
        TextView deleteBtn = contentView.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(v -> {
            presenter.deleteComment(0, commentaryBean.getId());
            window.dismiss();
        });

        window.setContentView(contentView);
        window.setWidth(DensityUtils.dip2px(this, 60));
        window.setHeight(DensityUtils.dip2px(this, 30));

        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));

        PopupWindowCompat.showAsDropDown(window,
                view, 0, DensityUtils.dip2px(this, 5), Gravity.END);
    }

    @Override
    public void onMoreClick(CommentaryBean commentaryBean) {
        CommentDetailActivity.start(activity, commentaryBean.getMoodId(), commentaryBean.getId());
    }

    @Override
    public void showMoodDeleted() {
        ToastUtil.showShortToast("删除成功");
        finish();
    }
}
