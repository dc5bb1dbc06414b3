/*
 * Plays a user's video moods full screen, one per page, in a vertical RecyclerView that a
 * PagerSnapHelper snaps so exactly one item fills the view. The presenter loads moods in pages
 * keyed by the last mood's id, and a scroll listener keeps currentPosition pointing at the snapped
 * item and asks for the next page near the end. currentPosition indexes moodList for every action:
 * report, block, comment, like and follow. Presenter callbacks either append to moodList or patch
 * the snapped item's view holder directly. Comments are shown in a popup that is created first and
 * only displayed once showComments delivers data.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.content.Context;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.contract.GiftViewHelper;
import com.calrora.xixiangyu.mood.adapter.MoodVideoAdapter;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.trend.widget.CommentPopupWindow;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.VipRechargeDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态视频播放
 */
public class TrendVideoPlayerActivity extends BaseActivity<LiveWallPresenter2> implements GiftContract.GiftView, CommentPopupWindow.CommentActionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_more)
    View more;
    @BindView(R.id.vertical_view_pager)
    RecyclerView verticalView;

    private MoodVideoAdapter adapter;

    /**
     * Read from the launching intent and passed unchanged into every page request.
     */
    String userId;

    /**
     * Starts as the index chosen by the caller and is then rewritten by the scroll listener. The
     * action handlers assume it is a valid index into moodList.
     */
    int currentPosition;
    List<MoodBean> moodList = new ArrayList<>();

    LinearLayoutManager layoutManager;

    PagerSnapHelper snapHelper;

    GiftPopupWindow2 giftView;

    CommentPopupWindow commentPopupWindow;

    /**
     * Holds the like state read from the current item just before the like request. showLikeSuccess
     * flips it and writes it back as "1" or "0".
     */
    boolean isLiked;

    /**
     * List size at which the last next-page request was sent, so one cursor is requested once.
     */
    int requestedPageSize = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player_layout;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        StatusBarUtils2.immerse(this);
        StatusBarUtils2.addStatusBarPadding(activity, titleBar);
        ivBack.setOnClickListener(v -> finish());
        RxView.clicks(more).subscribe(o -> showUserPopup());
        // Attaching the snap helper makes each fling settle on a single full page, and
        // findSnapView later reports which child is that page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(verticalView);

        // The adapter is given the starting index as well as the shared list, so items appended to
        // moodList are the ones it displays.
        adapter = new MoodVideoAdapter(moodList, currentPosition);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        verticalView.setLayoutManager(layoutManager);
        verticalView.setAdapter(adapter);
        adapter.setListener(itemListener);
        // The first page is requested with a null cursor; later pages pass the last loaded mood's
        // id instead.
        presenter.loadMoreMoods(String.valueOf(2), null, userId);
        initScrollListener();
        initGiftView();
    }

    /**
     * This is built during construction and holds a reference to this activity, so item clicks in
     * the adapter are routed back here.
     */
    private MoodVideoAdapter.MoodActionListener itemListener = new TrendVideoActionListener(this);

    private void initScrollListener() {
        verticalView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // findSnapView returns null when the layout has no children yet, for example
                // before the first page arrives.
                View view = snapHelper.findSnapView(layoutManager);
                if (view == null) {
                    return;
                }
                int position = layoutManager.getPosition(view);

                if (position != currentPosition) {
                    currentPosition = position;
                    // load the next page when the snapped page gets near the end of the list
                    if (!moodList.isEmpty() && position + 3 >= adapter.getItemCount()
                            && moodList.size() != requestedPageSize) {
                        requestedPageSize = moodList.size();
                        // The last mood's id is the cursor, so the next page continues after what
                        // is already loaded.
                        presenter.loadMoreMoods(String.valueOf(2), moodList.get(moodList.size() - 1).getId(), userId);
                    }
                }
            }
        });
    }

    /**
     * Creating the popup only arms it. It becomes visible when showComments runs, and dismiss()
     * sets the field back to null.
     */
    final void showCommentPopup() {
        commentPopupWindow = new CommentPopupWindow(activity);
        commentPopupWindow.setListener(this);
    }

    private void initGiftView() {
        giftView = new GiftPopupWindow2(activity);
        giftView.setMessageListener(new TrendVideoGiftListener(this));
    }

    private void showUserPopup() {
        // This guard stops the popup from opening before the list holds the current item, since
        // both handlers below index moodList with currentPosition.
        if (currentPosition >= moodList.size()) return;
        final PopupWindow popupWindow = new PopupWindow(this);
        View vi = LayoutInflater.from(this).inflate(R.layout.popup_userdetail_select, null);
        TextView developTv = vi.findViewById(R.id.tv_user_detail_report);
        TextView shieldTv = vi.findViewById(R.id.tv_user_detail_shield);
        TextView deleteTv = vi.findViewById(R.id.tv_user_detail_delete);
        // The delete entry is hidden here, so only report and block are offered.
        deleteTv.setVisibility(View.GONE);

        // currentPosition is read when the entry is clicked, not when the popup opens.
        developTv.setOnClickListener(v -> {
            ReportActivity.start(activity, moodList.get(currentPosition).getUserId(), 0, null);
            popupWindow.dismiss();
        });
        shieldTv.setOnClickListener(v -> {
            presenter.blockUser(moodList.get(currentPosition).getUserId());
            popupWindow.dismiss();
        });
        deleteTv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        popupWindow.setContentView(vi);
        // The popup is a fifth of the screen width wide and as tall as its content.
        popupWindow.setWidth(App.screenWidth / 5);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The popup drops down from the title bar and is aligned to its end edge.
        PopupWindowCompat.showAsDropDown(popupWindow, titleBar, 0, 0, Gravity.END);
    }

    @Override
    public void showMoods(List<MoodBean> moodBeans) {
        // New moods are appended, and the view then jumps to currentPosition, so the item the
        // caller picked is shown first rather than item 0.
        moodList.addAll(moodBeans);
        scrollToPosition(layoutManager, currentPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentDeleted(int position) {
        // The current mood's comments are reloaded so the popup is refreshed after the deletion.
        presenter.loadComments(moodList.get(currentPosition).getId());
    }

    @Override
    public void showEmpty() {
        View view = snapHelper.findSnapView(layoutManager);
        // The mood is marked as followed, and the follow control on the snapped page is hidden
        // without rebinding the item.
        moodList.get(currentPosition).follow();
        RecyclerView.ViewHolder holder = verticalView.getChildViewHolder(view);
        if (holder != null && holder instanceof BaseViewHolder) {
            View fllowTv = ((BaseViewHolder) holder).getView(R.id.follow);
            fllowTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLikeSuccess() {
        View view = snapHelper.findSnapView(layoutManager);
        RecyclerView.ViewHolder holder = verticalView.getChildViewHolder(view);
        if (holder != null && holder instanceof BaseViewHolder) {
            ImageView likeFlag = (ImageView) ((BaseViewHolder) holder).getView(R.id.like_flag);
            // The toggle starts from the value stored before the request. For example, false
            // becomes true, the item is stored as "1" and the like image is shown.
            isLiked = !isLiked;
            moodList.get(currentPosition).setLikeStatus(isLiked ? "1" : "0");
            likeFlag.setImageResource(isLiked ? R.drawable.like_img : R.drawable.unlike_img);
        }
    }

    @Override
    public void showDeleteSuccess() {

    }

    /**
     * The extras set here are the same keys that initView reads back.
     */
    public static void start(Context context, int position, String userId) {
        Intent intent = new Intent(context, TrendVideoPlayerActivity.class);
        intent.putExtra("currentPosition", position);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public void scrollToPosition(LinearLayoutManager layoutManager, int index) {
        layoutManager.scrollToPositionWithOffset(index, 0);
        // Stacking from the end is turned on together with the offset scroll so that the target
        // item is placed at the jump position.
        layoutManager.setStackFromEnd(true);
    }

    @Override
    public void showBanners(List<BannarBean> bannarBeans) {
        GiftViewHelper.showBanners(this, bannarBeans);
    }

    @Override
    public void showGift(GiftBean giftBean) {
        // Only the gift id is passed on to the gift manager.
        GiftManager.getInstance().sendGift(this, giftBean.getGiftId(), null);
    }

    @Override
    public void showAddLiveWallChecked(int position) {
    }

    @Override
    public void dismiss() {
        // Nulling the field makes showComments ignore late results and makes showSendSuccess skip
        // the input reset.
        commentPopupWindow = null;
    }

    @Override
    public void sendComment(String message, String parentId) {
        // Empty or null text is ignored without sending a request.
        if (TextUtils.isEmpty(message)) return;
        // A logged-out user is shown the VIP recharge dialog instead of posting when the cached
        // VIP power has the comment flag set.
        if (!UserStatusChecks.isLoggedIn() && CacheStore.getVipPower().getData().getUser().isCmt_livewall()) {
            VipRechargeDialog.newInstance().show(getSupportFragmentManager(), "vip");
            return;
        }
        // A non-null parentId posts the text as a reply under that comment, on the current mood.
        presenter.postComment(moodList.get(currentPosition).getId(), message, parentId, false);
    }

    @Override
    public void deleteComment(String commentId) {
        presenter.deleteMoodComment(0, commentId);
    }

    @Override
    public void showSendSuccess() {
        ToastUtil.showShortToast("评论成功");
        if (commentPopupWindow != null) commentPopupWindow.resetInput();
        presenter.loadComments(moodList.get(currentPosition).getId());
    }

    @Override
    public void showError() {
        ToastUtil.showShortToast("拉黑成功");
    }

    @Override
    public void showComments(List<CommentaryBean> commentaryBeans) {
        // Comments that arrive after the popup was dismissed are dropped.
        if (commentPopupWindow == null) return;
        commentPopupWindow.showComments(commentaryBeans);
        commentPopupWindow.showAt(getWindow().getDecorView(), Gravity.BOTTOM);
    }

    @Override
    public void showMoreMoods(List<MoodBean> moodBeans) {
        // fromIterable with no schedulers runs synchronously on this thread, inserting and
        // notifying each mood one at a time so existing pages are not rebound.
        io.reactivex.Flowable.fromIterable(moodBeans).subscribe((Consumer<MoodBean>) moodBean -> {
            moodList.add(moodBean);
            adapter.notifyItemInserted(moodList.size() - 1);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // All videos are released on pause, so playback stops when the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
