/*
 * Binds a mixed feed list of MoodBean rows into three layouts: each row's type string picks an
 * event card, a banner image or a regular post, and convert dispatches to the matching bind code.
 * Regular posts go through bindNormalItem, then bindVipAndTitle, then bindActionHandlers, so the
 * later step's VIP rule decides the badge's final visibility. Report, like and gift taps are
 * forwarded to the OnMoodActionListener given to setActionListener. Avatar, card, picture and
 * banner taps open their screens directly. Video playback from a post is gated by a daily view
 * limit, and a dialog leads to the VIP page once that limit is reached.
 */
package com.calrora.xixiangyu.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.PayLabelLayout;
import com.calrora.xixiangyu.widget.TrendPictureView;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import io.reactivex.Flowable;

import java.util.List;

public class MoodAdapter extends BaseMultiItemQuickAdapter<MoodBean, BaseViewHolder> {

    /**
     * View type keys, mapped from the bean's type string in getItemViewType and to layouts in the
     * constructor.
     */
    private static final int TYPE_TREND = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_BANNER = 3;

    /**
     * Read only when a report, like or gift view is clicked, so it must be set before those clicks
     * happen.
     */
    private OnMoodActionListener actionListener;

    /**
     * Each registered type key gets its own layout, so convert can rely on
     * helper.getItemViewType() to know which view ids exist.
     */
    public MoodAdapter(@Nullable List<MoodBean> data) {
        super(data);
        addItemType(TYPE_TREND, R.layout.item_indent_trend);
        addItemType(TYPE_NORMAL, R.layout.item_xixiang_normal);
        addItemType(TYPE_BANNER, R.layout.item_trend_banner);
    }

    /**
     * Returns the adapter so construction and listener setup can be chained.
     */
    public MoodAdapter setActionListener(OnMoodActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * The type comes from the bean's type string, and position is used as a direct index into
     * mData. For example, "6" gives TYPE_TREND, "5" gives TYPE_BANNER, and anything else,
     * including null, gives TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (TextUtils.equals(mData.get(position).getType(), "6")) {
            type = TYPE_TREND;
        } else if (TextUtils.equals(mData.get(position).getType(), "5")) {
            type = TYPE_BANNER;
        } else {
            type = TYPE_NORMAL;
        }

        return type;
    }

    private void bindTrendItem(BaseViewHolder helper, MoodBean item) {
        View cardView = helper.getView(R.id.card_together);
        HeadImageView mPortraitImageview = helper.getView(R.id.iv_together_avatar);
        TextView tvTogetherName = helper.getView(R.id.tv_together_nickname);
        GenderLayout ivGender = helper.getView(R.id.iv_gender);
        VIPLayout mVipInfo = helper.getView(R.id.iv_vip);
        CertificationFlagLayout ivCertifucation = helper.getView(R.id.iv_certification);
        CertificationImagView ivVideoCertifucation = helper.getView(R.id.iv_video_certification);
        TextView tvTogetherDistanceTime = helper.getView(R.id.tv_together_distance_time);
        PayLabelLayout mLabelPay = helper.getView(R.id.tv_together_you_pay);
        TextView tvTitle = helper.getView(R.id.tv_together_title);
        TextView tvTogetherDescribe = helper.getView(R.id.tv_together_describe);
        TextView tvTogetherLocation = helper.getView(R.id.tv_together_location);
        TextView tvTogetherTime = helper.getView(R.id.tv_together_time);
        TextView tvTogetherInfo = helper.getView(R.id.tv_together_info);
        ImageView ivTop = helper.getView(R.id.iv_together_top);
        View carRerifyView = helper.getView(R.id.car_rerify);

        // With no scheduler, Flowable.just emits at once on the calling thread, so the views are
        // filled before this method returns.
        Flowable.just(item).subscribe(indentListBean -> {
            GlideUtils.loadHeadImage(item.getAvatar(), mPortraitImageview);
            tvTitle.setText(item.getIndentTitle());
            ivGender.setGenderInfo(item.getSex(), item.getAgeString());

            tvTogetherName.setText(item.getNickname());
            tvTogetherLocation.setText(item.getIndentSite());

            // The location line collapses when the bean has no site text.
            tvTogetherLocation.setVisibility(TextUtils.isEmpty(item.getIndentSite()) ? View.GONE : View.VISIBLE);
            tvTogetherTime.setText(item.getDateString());
            tvTogetherTime.setText(item.getDateString());
            // Any sex value other than "0" or "1" shows the no-gender-limit text. "1" shows the
            // male text and "0" the female text.
            if (!TextUtils.equals(item.getSex(), "0") && !TextUtils.equals(item.getSex(), "1")) {
                tvTogetherInfo.setText("不限性别");
            } else {
                tvTogetherInfo.setText(TextUtils.equals(item.getSex(), "1") ? "男" : "女");
            }
            tvTogetherDistanceTime.setText(item.getMark());
            tvTogetherDescribe.setText(item.getIndentContent());

            mVipInfo.setVipInfo(item.getVipType());
            tvTogetherDescribe.setVisibility(TextUtils.isEmpty(item.getIndentContent()) ? View.GONE : View.VISIBLE);
            mVipInfo.setVisibility(CommonUtils.isLicenseValid(item.getVipType(), item.getVipValidDate()) ? View.VISIBLE : View.GONE);

            // The real-person flag shows only when there is no video id. A post with a video id
            // shows the video badge on the next line instead, so at most one badge appears.
            ivCertifucation.setVisibility(TextUtils.isEmpty(item.getVideoId()) && item.isReal() ? View.VISIBLE : View.GONE);
            ivVideoCertifucation.setVisibility(TextUtils.isEmpty(item.getVideoId()) ? View.GONE : View.VISIBLE);
            carRerifyView.setVisibility(TextUtils.isEmpty(item.getCarIcon())?View.GONE:View.VISIBLE);
            // RxView.visibility maps false to GONE, so the top marker is always hidden on these
            // cards.
            RxView.visibility(ivTop).accept(false);
            RxView.visibility(mLabelPay).accept(TextUtils.equals(item.getPayTypeMode(), "我买单"));
            mLabelPay.setLabel("#F9C198", item.getPayTypeMode());
            Logger2.debug("isReal" + item.getIsReal());

            // RxView.clicks installs the view's click listener when subscribed, so each bind
            // replaces the listener and a recycled card opens the item it currently shows.
            RxView.clicks(cardView).subscribe(o -> IndentDetailActivity.start(mContext, item.getIndentId()));
            RxView.clicks(mPortraitImageview).subscribe(o -> UserDetailActivity.startByImId(mContext, item.getUserId(), ""));
        });



        TrendPictureView pictureView = helper.getView(R.id.pv_together_common_images);
        // The picture grid collapses when the bean has no real-size images. A tile tap opens the
        // preview at that tile's index within the full list.
        pictureView.setVisibility(item.getRealSizeImages().size() == 0 ? View.GONE : View.VISIBLE);
        pictureView.setVideo(false);
        pictureView.setUrlList(item.getRealSizeImages());
        pictureView.setNineGridViewInterface((index, url, urls) -> ImagePreviewActivity.start(mContext,index,urls));

    }

    /**
     * Routes on the holder's view type. Any type other than normal or banner falls through to the
     * event card binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, MoodBean item) {
        if (helper.getItemViewType() == TYPE_NORMAL) {
            // The Consumer lambda may throw checked exceptions, which lets it call bindVipAndTitle
            // with its throws Exception clause.
            Flowable.just(item)
                    .subscribe(moodItem -> {
                        bindNormalItem(moodItem, helper);
                        bindVipAndTitle(moodItem, helper);
                        bindActionHandlers(moodItem, helper);
                    });

        } else if (helper.getItemViewType() == TYPE_BANNER) {
            ImageView imageView = helper.getView(R.id.banner_iv);
            // The banner image and its click target both come from the nested banner bean. A tap
            // opens a web page with that bean's link and title.
            GlideUtils.loadMoodImage(item.getBannarBean().getImg(), imageView);
            RxView.clicks(imageView).subscribe(o -> WebViewActivity.startUrlWithTitle(mContext, item.getBannarBean().getLink(), item.getBannarBean().getTitle()));

        } else {
            bindTrendItem(helper, item);
        }
    }

    /**
     * Runs after bindNormalItem, so its badge rule wins: the VIP badge shows for any non-empty
     * vipType other than "0", whatever the validity date. The post text collapses when the title
     * is empty.
     */
    private void bindVipAndTitle(MoodBean item, BaseViewHolder helper) throws Exception {
        VIPLayout mVipInfo = helper.getView(R.id.iv_vip);
        TextView contentTv = helper.getView(R.id.content);
        RxView.visibility(mVipInfo).accept(
                !TextUtils.isEmpty(item.getVipType()) && !"0".equals(item.getVipType())
        );
        RxView.visibility(contentTv).accept(!TextUtils.isEmpty(item.getTitle()));
    }

    private void bindNormalItem(MoodBean item, BaseViewHolder helper) {
        HeadImageView avatarIv = helper.getView(R.id.avatar);
        TextView nickNameTv = helper.getView(R.id.nickname);
        GenderLayout ivGender = helper.getView(R.id.iv_gender);
        VIPLayout mVipInfo = helper.getView(R.id.iv_vip);

        CertificationFlagLayout ivCertifucation = helper.getView(R.id.iv_certification);
        RelativeLayout ivVideoCertifucation = helper.getView(R.id.iv_video_certification);

        TextView timeTv = helper.getView(R.id.time);
        TextView labelTv = helper.getView(R.id.label);
        TextView contentTv = helper.getView(R.id.content);
        TrendPictureView picturesView = helper.getView(R.id.pictures);

        TextView likeCountTv = helper.getView(R.id.like);
        TextView giftCountTv = helper.getView(R.id.gift);
        TextView commentCountTv = helper.getView(R.id.comment);
        View carRerifyView = helper.getView(R.id.car_rerify);

        GlideUtils.loadHeadImage(item.getAvatar(), avatarIv);
        nickNameTv.setText(item.getNickname());
        ivGender.setGenderInfo(item.getSex(), item.getAgeString());


        timeTv.setText(item.getMark());
        contentTv.setText(item.getTitle());
        mVipInfo.setVipInfo(item.getVipType());

        // 设置VIP图标
        int vipIconRes = ImageUrls.getVipBadgeRes(item.getVipType());
        // vipValidDate is read as seconds and scaled to milliseconds before it is compared with
        // the clock. For example, "100" becomes 100000 ms, which is already past, so the badge is
        // hidden. A badge resource of -1 also hides it.
        if (vipIconRes != -1 && Long.parseLong(item.getVipValidDate()) * 1000 >= System.currentTimeMillis()) {
            mVipInfo.setVisibility(View.VISIBLE);
        } else {
            mVipInfo.setVisibility(View.GONE);
        }
        ivCertifucation.setVisibility(TextUtils.isEmpty(item.getVideoId()) && item.isReal() ? View.VISIBLE : View.GONE);
        ivVideoCertifucation.setVisibility(TextUtils.isEmpty(item.getVideoId()) ? View.GONE : View.VISIBLE);
        Logger2.debug("isReal" + item.getIsReal());

        carRerifyView.setVisibility(TextUtils.isEmpty(item.getCarIcon())?View.GONE:View.VISIBLE);
        picturesView.setVideo(item.isVideo());
        picturesView.setUrlList(item.getPhotoList());
        picturesView.setPrivacy(item.isPrivacy());

        // 设置是否喜欢
        Drawable likeDrawable;
        // A likeStatus of "1" picks the filled like icon. Any other value, null included, picks
        // the outline icon.
        if ("1".equals(item.getLikeStatus())) {
            likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mood_detail_like);
        } else {
            likeDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_mood_detail_unlike);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to the
        // minimum size here or the icon would not get a usable size.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());

        // 设置点赞数、打赏数、评论数
        likeCountTv.setCompoundDrawables(likeDrawable, null, null, null);
        likeCountTv.setText(item.getLikeNum());
        giftCountTv.setText(item.getGiftNum());
        commentCountTv.setText(item.getCmtNum());
    }

    /**
     * Click targets read helper.getAdapterPosition() when the click happens, not when the row is
     * bound, so the listener receives the row's current position.
     */
    private void bindActionHandlers(MoodBean item, BaseViewHolder helper) {
        View cardView = helper.getView(R.id.card_together);
        ImageView avatarIv = helper.getView(R.id.avatar);
        TrendPictureView picturesView = helper.getView(R.id.pictures);

        TextView likeCountTv = helper.getView(R.id.like);
        TextView giftCountTv = helper.getView(R.id.gift);
        TextView commentCountTv = helper.getView(R.id.comment);
        ImageView reportIv = helper.getView(R.id.report);

        try {
            // The report icon is hidden on the current user's own posts. RxView's Consumer.accept
            // declares Exception, which is why the call is wrapped.
            RxView.visibility(reportIv).accept(!UserStatusChecks.isCurrentUserId(item.getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxView.clicks(reportIv).subscribe(o -> actionListener.onReport(helper.getAdapterPosition()));

        RxView.clicks(avatarIv).subscribe(o -> UserDetailActivity.start(mContext,item.getUserId()));

        // Gifting one's own post shows a toast and never reaches the listener.
        RxView.clicks(giftCountTv).subscribe(o -> {
            if (UserStatusChecks.isCurrentUserId(item.getUserId())) {
                ToastUtil.showShortToast("自己不能给自己送礼");
                return;
            }

            actionListener.onGift(helper.getAdapterPosition());
        });

        RxView.clicks(likeCountTv).subscribe(o -> {
            actionListener.onLike(helper.getAdapterPosition());
        });
        RxView.clicks(cardView).subscribe(o -> TrendDetailActivity.start(mContext,item.getId()));

        picturesView.setNineGridViewInterface((index, url, urls) -> {
            if (item.isVideo()) {
                // Video posts open the player only while SystemPrefs says this user is within the
                // daily count from App. Otherwise a dialog states that count and offers the VIP
                // page.
                if(SystemPrefs.isWithinDailyLimit(UserPrefs.getUserId(), App.getInstance().getRetryCount())){
                    VideoPreviewActivity.startWithMood(mContext, 1000, item);
                }else {
                    new AlertDialog.Builder(mContext)
                            .setMessage("非VIP用户每天只能免费查看" + App.getInstance().getRetryCount() + "次视频")
                            .setNegativeButton("取消", (dialog, i) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton("查看VIP特权", (dialog, i) -> {
                                dialog.dismiss();
                                // The VIP page is started from the app manager's top activity
                                // rather than from the adapter's context.
                                VipRechargeActivity.start(App.getAppManager().getTopActivity());
                            })
                            .show();
                }

            } else {
                // Image posts open the preview with a flag telling whether the viewer owns the
                // post.
                boolean isMe = UserStatusChecks.isCurrentUserId(item.getUserId());
                ImagePreviewActivity.startWithFlags(mContext,index,urls,false,isMe);
            }
        });
    }

    /**
     * Each callback receives the holder's adapter position at click time.
     */
    public interface OnMoodActionListener {
        void onReport(int i);

        void onLike(int i);

        void onGift(int i);
    }
}
