/*
 * Binds a list of IndentListBean event cards into two layouts: rows with exactly one photo show a
 * single rounded thumbnail, and all other rows show a nine-image grid. When headerText is empty,
 * row 0 is instead a header that holds a four-column grid of event types read from CacheStore, so
 * the bean at index 0 is never shown as a card. For each card row, convert collects the shared
 * views, hands them with this adapter to an IndentViewConsumer run synchronously through
 * Flowable.just, and then fills the image area for the row's layout. bindTogetherItem fills those
 * same card views from a bean and wires card and avatar taps to the detail screens.
 */
package com.calrora.xixiangyu.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.bean.system.IndentBean;
import com.calrora.xixiangyu.ui.image.preview.ImagePreviewActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.CommonUtils;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CertificationFlagLayout;
import com.calrora.xixiangyu.widget.CertificationImagView;
import com.calrora.xixiangyu.widget.GenderLayout;
import com.calrora.xixiangyu.widget.NineGridView;
import com.calrora.xixiangyu.widget.PayLabelLayout;
import com.calrora.xixiangyu.widget.VIPLayout;
import com.meetsl.scardview.SCardView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import io.reactivex.Flowable;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TogetherAdapter extends BaseMultiItemQuickAdapter<IndentListBean, BaseViewHolder> {

    /**
     * Layout keys: grid card, single-image card and the optional filter header.
     */
    private static final int TYPE_MEETING = 0;  //图文信息
    private static final int TYPE_MEETING_FILE = 1;    //文件信息
    private static final int TYPE_HEAD_VIEW = 2;
    /**
     * Set only by setupFilterList, that is, only when the header row is bound.
     */
    private RecyclerView filterList;
    IndentTypeAdapter filterAdapter;
    /**
     * An empty or null value turns on the filter header at row 0.
     */
    private String headerText;

    public TogetherAdapter(@Nullable List<IndentListBean> data, String headerText) {
        super(data);
        addItemType(TYPE_MEETING, R.layout.item_meeting_layout);
        addItemType(TYPE_MEETING_FILE, R.layout.item_meeting_file_layout);
        // The header layout is registered only in the same case where getItemViewType can return
        // TYPE_HEAD_VIEW.
        if (TextUtils.isEmpty(headerText)) {
            addItemType(TYPE_HEAD_VIEW, R.layout.item_indent_head_view);
        }

        this.headerText = headerText;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with empty headerText and 5 beans, row 0 is the filter grid and rows 1 to 4
        // are cards. The bean at index 0 is not shown as a card.
        if (position == 0 && TextUtils.isEmpty(headerText)) {
            return TYPE_HEAD_VIEW;
        }

        // The layout is chosen by the photos list: exactly 1 photo gives the single-image layout,
        // while 0 or 3 photos give the grid layout.
        if (mData.get(position).getPhotos().size() == 1) {
            return TYPE_MEETING_FILE;
        }

        return TYPE_MEETING;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndentListBean item) {

        // This is the same header test as getItemViewType, so the header row skips all card
        // binding.
        if (helper.getAdapterPosition() == 0 && TextUtils.isEmpty(headerText)) {
            setupFilterList(helper);
            return;
        }

        HeadImageView mPortraitImageview = helper.getView(R.id.iv_together_avatar);
        SCardView cardView = helper.getView(R.id.card_together);
        TextView tvTogetherName = helper.getView(R.id.tv_together_nickname);
        GenderLayout ivGender = helper.getView(R.id.iv_gender);
        VIPLayout mVipInfo = helper.getView(R.id.iv_vip);
        View carRerifyView = helper.getView(R.id.car_rerify);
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

        IndentViewConsumer consumer = new IndentViewConsumer(this, cardView, mPortraitImageview, tvTitle, ivGender, tvTogetherName,
                tvTogetherLocation, tvTogetherTime,
                tvTogetherDistanceTime, tvTogetherDescribe, ivTop, mLabelPay, mVipInfo, ivCertifucation, ivVideoCertifucation,carRerifyView);
        // Flowable.just with no scheduler runs the consumer on this thread before the image area
        // below is bound.
        Flowable.just(item).subscribe(consumer);
        if (helper.getItemViewType() == TYPE_MEETING) {
            NineGridView pictureView = helper.getView(R.id.pv_together_common_images);
            // The grid collapses when there are no real-size images. A tile tap opens the preview
            // at that index.
            pictureView.setVisibility(item.getRealSizeImages().size() != 0 ? View.VISIBLE : View.GONE);
            pictureView.setUrlList(item.getRealSizeImages());
            pictureView.setPrivacy(true);

            pictureView.setNineGridViewInterface((index, url, urls) -> ImagePreviewActivity.start(mContext, index, urls));
            pictureView.setSpacing(4f);
        } else {
//        单张图片

            ImageView filmLogoView = helper.getView(R.id.iv_together_film_logo);
            // Visibility follows the real-size image list, but the tap target and the loaded image
            // use the photos list.
            filmLogoView.setVisibility(item.getRealSizeImages().size() != 0 ? View.VISIBLE : View.GONE);

            RxView.clicks(filmLogoView).subscribe(o -> ImagePreviewActivity.start(mContext, 0, item.getPhotos()));
            // take(1) loads only the first photo. If the list is empty, nothing is loaded and the
            // view keeps its previous content.
            Flowable.fromIterable(item.getPhotos()).take(1L).subscribe(s -> {
                // The image is center-cropped first and then given 4 dp rounded corners. On a
                // failed load the error image is shown.
                Glide.with(mContext).load(s).transforms(new CenterCrop(),
                        new RoundedCornersTransformation(DisplayUtils.dpToPx(4f), 0))
                        .error(R.mipmap.ic_mood_image_error)
                        .into(filmLogoView);
            });


        }
    }


    /**
     * Fills one card from the bean. Each call re-subscribes the card and avatar clicks, which
     * replaces those views' click listeners with ones for this bean.
     */
    public void bindTogetherItem(SCardView cardView,
                                 HeadImageView mPortraitImageview,
                                 TextView tvTitle,
                                 GenderLayout tvGender,
                                 TextView tvTogetherName,
                                 TextView tvTogetherLocation,
                                 TextView tvTogetherTime,
                                 TextView tvTogetherDistanceTime,
                                 TextView tvTogetherDescribe,
                                 ImageView ivTop,
                                 PayLabelLayout mLabelPay,
                                 VIPLayout mVipInfo,
                                 CertificationFlagLayout ivCertifucation,
                                 CertificationImagView ivVideoCertifucation,
                                 View carRerifyView,
                                 IndentListBean indentListBean) throws Exception {
        // View.setClipToOutline exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardView.setClipToOutline(false);
        }
        GlideUtils.loadHeadImage(indentListBean.getAvatar(), mPortraitImageview);
        tvTitle.setText(indentListBean.getTitle());
        tvGender.setGenderInfo(indentListBean.getSex(), indentListBean.getAge());


        tvTogetherName.setText(indentListBean.getNickname());
        // Location and date lines collapse when their text is empty.
        tvTogetherLocation.setVisibility(TextUtils.isEmpty(indentListBean.getSite()) ? View.GONE : View.VISIBLE);
        tvTogetherLocation.setText(indentListBean.getSite());

        tvTogetherTime.setVisibility(TextUtils.isEmpty(indentListBean.getDateString()) ? View.GONE : View.VISIBLE);
        tvTogetherTime.setText(indentListBean.getDateString());
        tvTogetherDistanceTime.setText(indentListBean.getMark());
        tvTogetherDescribe.setText(indentListBean.getContent());
        tvTogetherDescribe.setVisibility(TextUtils.isEmpty(indentListBean.getContent()) ? View.GONE : View.VISIBLE);
        // The top marker shows only for a recommend value under 200: 150 shows it, while 200 hides
        // it.
        RxView.visibility(ivTop).accept(indentListBean.getRecommend()<200);
        mLabelPay.setLabel("#F9C198", indentListBean.getPayType());
        // The pay label is built for every card but shown only when the pay type is exactly the
        // "我买单" text.
        mLabelPay.setVisibility(TextUtils.equals(indentListBean.getPayType(), "我买单") ? View.VISIBLE : View.GONE);
        mVipInfo.setVipInfo(indentListBean.getVipType());
        RxView.clicks(cardView).subscribe(o -> IndentDetailActivity.start(mContext, indentListBean.getId()));
        RxView.clicks(mPortraitImageview).subscribe(o -> UserDetailActivity.startByImId(mContext, indentListBean.getUserId(), ""));

        // The VIP badge visibility comes from CommonUtils.isLicenseValid on the type and validity
        // date, after the badge content is set.
        RxView.visibility(mVipInfo).accept(CommonUtils.isLicenseValid(indentListBean.getVipType(), indentListBean.getVipValidDate()));
        // A real user shows the real-person flag. A user who is not real but has a video id shows
        // the video badge. A user who is neither shows no badge.
        RxView.visibility(ivCertifucation).accept(indentListBean.isReal());
        RxView.visibility(ivVideoCertifucation).accept(indentListBean.isReal() || TextUtils.isEmpty(indentListBean.getVideoId()) ? false : true);
        RxView.visibility(carRerifyView).accept(!TextUtils.isEmpty(indentListBean.getCarIcon()));
    }

    /**
     * If CacheStore has no event types yet, the method returns and the header row stays unbound.
     * Nested scrolling is turned off so the outer list handles scrolling. The item-click listener
     * receives this adapter.
     */
    private void setupFilterList(BaseViewHolder helper) {
        IndentBean data = CacheStore.getIndentType();
        if (data == null) return;

        filterList = helper.getView(R.id.filterRecyclerView);
        filterList.setNestedScrollingEnabled(false);
        filterAdapter = new IndentTypeAdapter(data.getList());
        filterList.setLayoutManager(new GridLayoutManager(mContext, 4));
        filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new IndentTypeItemClickListener(this));
    }
}
