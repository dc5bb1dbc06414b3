/*
 * Shows the detail page of one posted invitation and the actions available on it. onResume reads
 * the "id" extra and asks the presenter to load it. The presenter's showIndent callback stores the
 * bean, sets which views are visible from its fields, fills the texts and wires the click
 * handlers. The stored indent and userId are then read by the overflow menu, the join checks and
 * the report action. Joining calls presenter.applyJoinIndent, and showJoinStatus either reloads
 * the page or opens a join dialog depending on the returned status.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.library.roundtextview.RoundTextView;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.indent.IndentBean;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.CommentPresenter;
import com.calrora.xixiangyu.contract.IndentDetailContract;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishSuccessActivity;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.FlowLayout;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.JoinIndentDialog;
import com.calrora.xixiangyu.widget.NineGridView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.seltetix.nim.session.SessionCustomProvider;

import io.reactivex.Flowable;

/**
 * 约伴详情
 */
public class IndentDetailActivity extends BaseActivity<CommentPresenter>
        implements IndentDetailContract.IndentDetailView {

    @BindView(R.id.toolbar_indent_detail)
    BaseTitleToolbar mToolbar;
    @BindView(R.id.iv_indent_detail_user_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_indent_detail_user_nickname)
    TextView mNickname;
    @BindView(R.id.tv_indent_detail_user_age)
    GenderLayout mAge;
    @BindView(R.id.tv_indent_detail_distance_time)
    TextView mDistanceTime;
    @BindView(R.id.tv_indent_detail_name)
    TextView mDetailName;
    @BindView(R.id.tv_indent_detail_content)
    TextView mDetailContent;
    @BindView(R.id.pv_indent_detail_images)
    NineGridView mDetailPictures;
    @BindView(R.id.tv_indent_detail_travel_partner)
    TextView mDetailTravelPartner;
    @BindView(R.id.tv_indent_detail_travel_address)
    TextView mDetailTravelAddress;
    @BindView(R.id.tv_indent_detail_travel_time)
    TextView mDetailTravelTime;
    @BindView(R.id.tv_indent_detail_travel_during)
    TextView mDetailTravelDuring;
    @BindView(R.id.tv_indent_detail_travel_mode)
    TextView mDetailTravelMode;
    @BindView(R.id.tv_indent_detail_travel_fee)
    TextView mDetailTravelFee;
    @BindView(R.id.tv_indent_detail_travel_gift)
    TextView mDetailTravelGift;
    @BindView(R.id.ll_indent_detail_travel_hope)
    LinearLayout mDetailTravelHope;

    @BindView(R.id.fl_indent_detail)
    FlowLayout mLayout;           //标签流式布局

    @BindView(R.id.ll_indent_detail_other)
    LinearLayout otherView;
    @BindView(R.id.tv_indent_detail_like)
    RoundTextView mLike;      //报名
    @BindView(R.id.tv_indent_detail_gift)
    RoundTextView mGift;       //送礼物
    @BindView(R.id.tv_indent_detail_top)
    RoundTextView btnTop;

    @BindView(R.id.car_rerify)
    View carRerify;
    @BindView(R.id.certification)
    View certification;
    @BindView(R.id.iv_video_certification)
    View videoCertification;
    @BindView(R.id.vip)
    VIPLayout vip;

    /**
     * Null until showIndent first runs. showMoreMenu checks for that, but the text helpers and
     * joinIndent dereference it directly, so they may only run after a load.
     */
    private IndentBean indent;

    /**
     * Owner of the loaded invitation, copied in showIndent and passed to the report screen; it
     * stays "" until the first load.
     */
    private String userId = "";

    /**
     * Chooses the travel-mode value in order: an explicit travel mode wins, otherwise "我接送" when
     * pick-up is needed, otherwise empty. For example, an empty mode with needPickUp true gives
     * "我接送". This matches the visibility rule for mDetailTravelMode in showIndent.
     */
    private String getTravelModeText() {
        if (!TextUtils.isEmpty(indent.getTravelMode())) {
            return indent.getTravelMode();
        }
        if (indent.needPickUp()) {
            return "我接送";
        }
        return "";
    }

    /**
     * Starts from the partner string and appends a with-friend note only when canWithFriend is
     * true. Sex "1" gets the parenthesised wording and any other value gets the unparenthesised
     * one.
     */
    private String getPartnerText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(indent.getPartnerString());
        if (indent.canWithFriend()) {
            String text = TextUtils.equals(indent.getSex(), "1") ? "(允许带闺蜜)" : "允许带好友";
            buffer.append(text);
        }
        return buffer.toString();
    }

    /**
     * Overridden to show the deletion-success toast and close the page instead of hiding an
     * indicator, so any call to it ends this screen.
     */
    @Override
    public void hideLoading() {
        showToast("删除成功");
        finish();
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(this);
        // The menu click handler is given this activity. showMoreMenu is package-visible rather
        // than private, so classes in this package can call it.
        mToolbar.setMenuOnClickListener(new IndentDetailClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indent_detail;
    }

    @Override
    protected void initInject() {
        // Fills the presenter through the activity component; every presenter call in this class
        // depends on this having run.
        createActivityComponent().inject(this);
    }

    /**
     * Shows a small popup under the toolbar, aligned to its end edge. Report is offered only to
     * non-owners, delete only to the owner, and shield is always hidden. Does nothing before an
     * invitation is loaded.
     */
    final void showMoreMenu() {
        if (indent == null) {
            return;
        }
        PopupWindow mPopupWindow = new PopupWindow(this);
        @SuppressLint("InflateParams")
        View mView= LayoutInflater.from(this).inflate(R.layout.popup_userdetail_select,null);
        TextView mReport = mView.findViewById(R.id.tv_user_detail_report);
        TextView mShield =  mView.findViewById(R.id.tv_user_detail_shield);
        TextView mDel = mView.findViewById(R.id.tv_user_detail_delete);
        // Shield stays hidden, and its handler only dismisses the popup.
        mShield.setVisibility(View.GONE);
        mReport.setVisibility(UserStatusChecks.isCurrentUserId(indent.getUserId())
                ? View.GONE : View.VISIBLE);
        mDel.setVisibility(UserStatusChecks.isCurrentUserId(indent.getUserId())
                ? View.VISIBLE : View.GONE);
        mReport.setOnClickListener(v -> {
            // Passes the owner id, the fixed value 1 and the invitation id.
            ReportActivity.start(activity, userId, 1, indent.getId());
            mPopupWindow.dismiss();
        });
        mShield.setOnClickListener(v -> mPopupWindow.dismiss());
        mDel.setOnClickListener(v -> {
            // The popup closes at once; the outcome of the delete arrives later through the view
            // callbacks.
            presenter.delete(indent.getId());
            mPopupWindow.dismiss();
        });
        mPopupWindow.setContentView(mView);
        // A fifth of the screen width, e.g. 1080 px gives 216 px.
        mPopupWindow.setWidth(App.screenWidth / 5);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Sets a fully transparent background; older platform versions need a background before a
        // touch outside dismisses the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        PopupWindowCompat.showAsDropDown(mPopupWindow, mToolbar, 0, 0, Gravity.END);
    }

    /**
     * 报名参加
     */
    private void joinIndent() {
        // Partner-sex gate: "0" lets anyone join, any other value must equal the current user's
        // sex from UserPrefs. The toast names women when the value is "2" and men otherwise. For
        // example, partner sex "2" with user sex "1" shows the toast and sends no request.
        if (!TextUtils.equals(indent.getPartnerSex(), "0")
                && !TextUtils.equals(indent.getPartnerSex(), UserPrefs.getSex())) {
            showToast("对方只允许" + (indent.getPartnerSex().equals("2") ? "女士" : "男士") + "报名");
            return;
        }
        // Sends the request with null as the second argument; the result comes back through
        // showJoinStatus.
        presenter.applyJoinIndent(indent.getId(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of once at creation refreshes the detail each time the page returns
        // to the foreground, such as after the join, top or report screens. The id comes from the
        // extra set by start.
        String id = getIntent().getStringExtra("id");
        presenter.loadIndentDetail(id);
    }

    public static void start(Context context, String indent) {
        // The string passed in becomes the "id" extra that onResume reads.
        context.startActivity(new Intent(context, IndentDetailActivity.class)
                .putExtra("id", indent));
    }

    @SuppressLint("CheckResult")
    @Override
    public void showIndent(final IndentBean indent) {
        // Stored for the menu, the join check, the report action and the later click handlers.
        this.indent = indent;
        this.userId = indent.getUserId();
        mToolbar.setTitle(indent.getViewTitle());
        try {
            // The RxView visibility consumers declare a checked exception, which is why this block
            // sits in a try. Any failure inside it, such as a non-numeric join status, skips the
            // rest of the block, but the text filling below still runs.
            RxView.visibility(mDetailContent).accept(!TextUtils.isEmpty(indent.getContent()));
            // Join is offered only on other users' invitations the current user has no join status
            // for yet.
            RxView.visibility(mLike).accept(!indent.isSelf() && TextUtils.isEmpty(indent.getJoinStatus()));
            // This value is overwritten by the sex-based rule at the end of showIndent, so mGift's
            // final visibility is decided there.
            RxView.visibility(mGift).accept(indent.isThinking()
                    || (!indent.isSelf() && TextUtils.isEmpty(indent.getJoinStatus())));
            RxView.visibility(mDetailTravelHope)
                    .accept("旅行".equals(indent.getType()) && !indent.getHope().isEmpty());
            RxView.visibility(mDetailTravelGift).accept(!TextUtils.isEmpty(indent.getGiftId()));
            RxView.visibility(mDetailTravelAddress).accept(!TextUtils.isEmpty(indent.getSite()));
            RxView.visibility(mDetailTravelPartner).accept(!TextUtils.isEmpty(indent.getPartnerString()));
            RxView.visibility(mDetailTravelTime).accept(!TextUtils.isEmpty(indent.getTime()));
            RxView.visibility(mDetailTravelMode).accept(!TextUtils.isEmpty(indent.getTravelMode()) ||
                    indent.needPickUp());
            RxView.visibility(mDetailTravelFee).accept(!TextUtils.isEmpty(indent.getPayType()));

            // The VIP info is set every time, but the badge is visible only while CommonUtils
            // reports the type and date as valid.
            vip.setVipInfo(indent.getVipType());
            RxView.visibility(vip).accept(CommonUtils.isLicenseValid(
                    indent.getVipType(), indent.getVipValidDate()));
            RxView.visibility(certification).accept(indent.isReal());
            RxView.visibility(videoCertification).accept(!TextUtils.isEmpty(indent.getVideoId()));
            RxView.visibility(carRerify).accept(!TextUtils.isEmpty(indent.getCarIcon()));
            // Resets btnTop and otherView before the branches below, because showIndent runs again
            // on every reload and would otherwise keep the previous state.
            RxView.visibility(btnTop).accept(false);
            RxView.visibility(otherView).accept(false);
            btnTop.setEnabled(true);
            // Branches are tried in order: owner gets the top button (tag 5), then an existing
            // join status, then invitation sex "1" gets interested (tag 6); otherwise otherView is
            // shown. The tags are read by the btnTop click handler below.
            if (UserStatusChecks.isCurrentUserId(indent.getUserId())) {      //置顶
                RxView.visibility(btnTop).accept(true);
                btnTop.setText("置顶");
                btnTop.setTag(5);
            } else if (!TextUtils.isEmpty(indent.getJoinStatus())) {      //已报名
                RxView.visibility(btnTop).accept(true);
                // The tag holds the numeric status, e.g. "1" gives tag 1, which the click handler
                // maps to opening the chat. A status without a case here, such as 3, keeps the
                // button visible with its earlier text.
                btnTop.setTag(Integer.parseInt(indent.getJoinStatus()));
                switch (Integer.parseInt(indent.getJoinStatus())) {
                    case 0: //等待回复
                        btnTop.setText("等待回复");
                        btnTop.setTag(0);
                        break;
                    case 1: //打开聊天
                        btnTop.setText("打开聊天");
                        break;
                    case 2: //拒绝
                        // Refused and closed statuses disable the button and grey its background
                        // through the round view's delegate.
                        btnTop.setEnabled(false);
                        btnTop.getDelegate().setBackgroundColor(Color.parseColor("#999999"));
                        btnTop.setText("已拒绝");
                        break;
                    case 4: //已关闭
                        btnTop.setEnabled(false);
                        btnTop.getDelegate().setBackgroundColor(Color.parseColor("#999999"));
                        btnTop.setText("已关闭");
                        break;
                }
            } else if (TextUtils.equals(indent.getSex(), "1")) {     //感兴趣
                RxView.visibility(btnTop).accept(true);
                btnTop.setText("感兴趣");
                btnTop.setTag(6);
            } else {
                RxView.visibility(otherView).accept(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The avatar is loaded from the full URL built by ImageUrls and cropped to a circle;
        // tapping it opens the owner's profile.
        Glide.with(activity)
                .load(ImageUrls.getFullImageUrl(indent.getAvatar()))
                .circleCrop()
                .into(mAvatar);
        RxView.clicks(mAvatar).subscribe(o ->
                UserDetailActivity.startByImId(activity, indent.getUserId(), null));
        mNickname.setText(indent.getNickname());
        mAge.setGenderInfo(indent.getSex(), indent.getAge());
        mDetailName.setText(indent.getTitle());
        mDetailContent.setText(indent.getContent());
        mDistanceTime.setText(indent.getMark());
        // Tapping a picture opens the preview at that position with the full URL list.
        mDetailPictures.setUrlList(indent.getPhotos());
        mDetailPictures.setNineGridViewInterface((position, url, allUrl) ->
                ImagePreviewActivity.start(activity, position, allUrl));
        // Each row is a grey label followed by a darker value. A null value would print as "null",
        // but the visibility rules above already hide rows whose value is empty.
        mDetailTravelAddress.setText(
                Html.fromHtml("<font color='#666666'>地点：</font>" +
                        "<font color='#333333'>" + indent.getSite() + "</font>"));
        mDetailTravelPartner.setText(
                Html.fromHtml("<font color='#666666'>对象：</font>" +
                        "<font color='#333333'>" + getPartnerText() + "</font>"));
        mDetailTravelTime.setText(
                Html.fromHtml("<font color='#666666'>时间：</font>" +
                        "<font color='#333333'>" + indent.getTime() + "</font>"));
        mDetailTravelMode.setText(
                Html.fromHtml("<font color='#666666'>出行：</font>" +
                        "<font color='#333333'>" + getTravelModeText() + "</font>"));
        mDetailTravelFee.setText(
                Html.fromHtml("<font color='#666666'>费用：</font>" +
                        "<font color='#333333'>" + indent.getPayType() + "</font>"));
        // Clears the old tags first, because reloads call showIndent again and would otherwise
        // append duplicates.
        mLayout.removeAllViews();
        // Turns each hope string into a white 13sp label with the pay background, 10dp horizontal
        // padding and a 4dp right margin. No scheduler is given, so every label is added
        // synchronously during this call.
        Flowable.fromIterable(indent.getHope())
                .map(s -> {
                    TextView label = new TextView(activity);
                    label.setTextSize(13);
                    label.setGravity(Gravity.CENTER);
                    label.setBackgroundResource(R.drawable.bg_indent_detail_pay);
                    label.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    LinearLayout.LayoutParams lpLabel = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpLabel.setMargins(0, DisplayUtils.dpToPx(2),
                            DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(2));
                    label.setPadding(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(2),
                            DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(2));
                    label.setLayoutParams(lpLabel);
                    label.setText(s);
                    return label;
                })
                .subscribe(mLayout::addView);
        // The mapped partner sex is not used here; joinIndent reads it again from the stored
        // indent.
        RxView.clicks(mLike)
                .map(aVoid -> this.indent.getPartnerSex())
                .subscribe(partnerSex -> joinIndent());
        // Applies the same partner-sex gate as joinIndent, then opens PublishSuccessActivity only
        // while the user has no join status.
        RxView.clicks(mGift)
                .map(aVoid -> this.indent.getPartnerSex())
                .subscribe(partnerSex -> {
                    if (!TextUtils.equals(partnerSex, "0")
                            && !TextUtils.equals(partnerSex, UserPrefs.getSex())) {
                        showToast("对方只允许" + (partnerSex.equals("2") ? "女士" : "男士") + "报名");
                        return;
                    }
                    if (TextUtils.isEmpty(indent.getJoinStatus())) {
                        PublishSuccessActivity.start(activity, indent.getId(), indent.getNickname());
                    }
                });
        // Dispatches on the tag set above: 5 opens the top-setting screen, 6 joins, and 1 opens
        // the chat session with the invitation's IM id. Tags 0, 2 and 4 do nothing.
        RxView.clicks(btnTop).map(aVoid -> btnTop.getTag()).subscribe(action -> {
            switch ((int) action) {
                case 5:   //置顶
                    SetIndentTopActivity.start(activity, indent.getId());
                    break;
                case 6: //感兴趣
                    joinIndent();
                    break;
                case 1: //打开聊天
                    SessionCustomProvider.startSession(activity, indent.getImId());
                    break;
                default:
                    break;
            }
        });
        // Final gift rule, outside the try: the button is visible only when the invitation's sex
        // is "2" and the current user's sex is "1", replacing the earlier visibility.
        mGift.setVisibility(TextUtils.equals("2", this.indent.getSex())
                && TextUtils.equals(UserPrefs.getSex(), "1")
                ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog's callback holds this activity; the "join_indent" tag identifies it in the
     * fragment manager.
     */
    private void showJoinDialog(boolean isCommunication) {
        JoinIndentDialog dlg = JoinIndentDialog.newInstance(isCommunication);
        dlg.setCallback(new IndentDetailJoinListener(this));
        dlg.show(getSupportFragmentManager(), "join_indent");
    }

    @Override
    public void showJoinStatus(String indentId, String userId, JoinIndentStatusBean status) {
        // Status "0" reloads the detail so btnTop shows the new join state. "1" opens the dialog
        // with true, "2" and "3" open it with false, and any other value does nothing.
        switch (status.getStatus()) {
            case "0":
                presenter.loadIndentDetail(indentId);
                break;
            case "1":
                showJoinDialog(true);
                break;
            case "2":
                showJoinDialog(false);
                break;
            case "3":
                showJoinDialog(false);
                break;
        }
    }
}
