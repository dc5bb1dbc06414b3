/*
 * Plays an album video that may be locked behind a gift. The AlbumBean comes from the launching
 * Intent. showGiftInfo then either starts playback at once for a gift id of "0", or fills the gift
 * panel with the gift's picture, name and diamond price. The panel's button acts by viewer: the
 * video's owner just starts playback and hides the panel, while anyone else sends the gift through
 * HttpManager, passing an ActivityGiftCallback. Playback is paused and resumed along with the
 * activity.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.JiaoziVideoPlayer;

/**
 * 相册视频预览
 */
public class AlbumVideoPreviewActivity extends BaseSimpleActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mp_video)
    JiaoziVideoPlayer jzvdStd;
    @BindView(R.id.gift_ly)
    View giftLy;
    @BindView(R.id.gift_img)
    ImageView giftImg;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.user_tip)
    TextView userTip;
    @BindView(R.id.giving_gift)
    TextView givingGift;
    /**
     * Set once in initData2 from the Intent; playVideo and the gift code rely on it being present.
     */
    AlbumBean album;
    Handler handler = new Handler(Looper.getMainLooper());


    public static void start(Context context, AlbumBean album) {

        Intent intent = new Intent(context, AlbumVideoPreviewActivity.class);
        intent.putExtra("albumBean", album);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_video_preview;
    }

    @Override
    protected void initData2() {
        //沉浸式状态栏
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setToolbarPadding(activity,mToolbar);

        mToolbar.setNavigationOnClickListener(v->{
            finish();
        });
        // Cast without a null check, so the activity needs the albumBean extra that start() puts
        // in.
        album = (AlbumBean) getIntent().getSerializableExtra("albumBean");
        // Loads the cover into the player's thumbnail, so something shows before playback starts.
        Glide.with(activity).load(album.getImgPath()).into(jzvdStd.thumbImageView);
        showGiftInfo();

            RxView.clicks(givingGift).subscribe(click -> {
                // Uses the same owner test as showGiftInfo, so the button's action matches the
                // label set there.
                if(UserStatusChecks.isCurrentUserId(album.getUserId())){
                    playVideo();
                    giftLy.setVisibility(View.GONE);
                }else {
                    giveGift(album);
                }

            });

    }

    private void showGiftInfo() {

        if (album != null) {

            if (TextUtils.equals(album.getGiftId(), "0")) {
                playVideo();
                return;
            }


            // For the owner the panel is only informational: there is no user tip, and the button
            // reads as a details link.
            if (UserStatusChecks.isCurrentUserId(album.getUserId())) {
                if (!TextUtils.equals(album.getGiftId(), "0")) {
                    giftLy.setVisibility(View.VISIBLE);
                    GiftBean giftBean = GiftUtils.findGiftById(album.getGiftId());
                    Glide.with(activity).load(GiftUtils.getGiftImagePath(giftBean.getGiftId())).into(giftImg);
                    giftName.setText(giftBean.getGiftName());
                    // For example, a price of 50 reads as 50钻石.
                    price.setText(String.format("%s钻石", giftBean.getGiftPrice()));
                    userTip.setVisibility(View.GONE);
                    givingGift.setText("查看详情");
                }
            } else {
                // A viewer who has not bought (isBuy "0") sees the gift and a send button. For a
                // viewer who has bought, this method starts no playback and shows no panel.
                if (TextUtils.equals(album.getIsBuy(), "0") && !TextUtils.equals(album.getGiftId(), "0")) {
                    giftLy.setVisibility(View.VISIBLE);
                    GiftBean giftBean = GiftUtils.findGiftById(album.getGiftId());
                    Glide.with(activity).load(GiftUtils.getGiftImagePath(giftBean.getGiftId())).into(giftImg);
                    giftName.setText(giftBean.getGiftName());
                    price.setText(String.format("%s钻石", giftBean.getGiftPrice()));
                    userTip.setVisibility(View.VISIBLE);
                    givingGift.setText("立即赠送");
                }
            }


        }
    }

    private void giveGift(AlbumBean bean){
        // Sends one of the album's gift to its owner, tied to this photo id, with the two null
        // arguments passed as null.
        HttpManager.getInstance().givingGift(bean.getUserId(),null,
                bean.getGiftId(),
                String.valueOf(1),null,bean.getPhotoId(),new ActivityGiftCallback(this,bean));


    }

    final void playVideo() {
        jzvdStd.setUp(album.getVideoPath(), null, 0);
        jzvdStd.startVideo();
    }

    /**
     * Paired with Jzvd.goOnPlayOnResume() in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }




}
