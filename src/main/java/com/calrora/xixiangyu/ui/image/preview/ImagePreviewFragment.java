/*
 * Shows one full-screen, zoomable image, taken either from a plain url argument or from an
 * AlbumBean whose photo may be locked behind a gift. initData reads the arguments, decides whether
 * to show the gift panel and whether to blur, and wires the send button to requestGift. The result
 * comes back through FragmentGiftCallback and its runnables, which use mainHandler, giftLy and
 * loadImage. loadImage starts a Glide request whose listener hides mProgressBar, and tapping the
 * photo finishes the host activity.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends BaseSimpleFragment {

    /**
     * Bound to the main looper, so the gift callbacks can post UI work onto it from any thread.
     */
    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    /**
     * Created in initData, so loadImage must not run before it.
     */
    PhotoViewAttacher photoAttacher;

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
     * Arguments for the plain-url mode; no gift logic applies when url is set.
     */
    public static ImagePreviewFragment newInstanceWithUrl(String url) {

        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        ImagePreviewFragment instance = new ImagePreviewFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Arguments for the album mode; initData reads the bean back with getSerializable.
     */
    public static ImagePreviewFragment newInstance(AlbumBean albumBean) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("albumBean", albumBean);
        ImagePreviewFragment instance = new ImagePreviewFragment();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Sends one gift, with the quantity passed as the string "1", to the photo's owner for this
     * photo; the answer arrives in FragmentGiftCallback.
     */
    private void requestGift(AlbumBean bean) {
        HttpManager.getInstance().givingGift(bean.getUserId(),
                null, bean.getGiftId(), String.valueOf(1), null, bean.getPhotoId(), new FragmentGiftCallback(this, bean));
    }

    @Override
    protected void initData() {

        String url = "";
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        AlbumBean albumBean = null;

        if (getArguments() != null) {
            albumBean = (AlbumBean) getArguments().getSerializable("albumBean");
        }

        photoAttacher = new PhotoViewAttacher(mImageView);
        // A tap anywhere on the photo closes the whole activity, not just this fragment.
        photoAttacher.setOnPhotoTapListener((com.github.chrisbanes.photoview.OnPhotoTapListener) (view, x, y) -> getActivity().finish());

        // Effectively-final copy, so the click lambda can capture it.
        AlbumBean finalAlbumBean = albumBean;
        RxView.clicks(givingGift).
                subscribe((e) -> {
                    // When the owner taps the button they just see the clear image; anyone else
                    // starts the gift request.
                    if (UserStatusChecks.isCurrentUserId(finalAlbumBean.getUserId())) {
                        loadImage(false, finalAlbumBean.getImgPath());
                        giftLy.setVisibility(View.GONE);
                    } else {
                        requestGift(finalAlbumBean);
                    }
                });

        // Starting state: the spinner stays on until a listener hides it, and the gift panel stays
        // hidden until a branch below opens it.
        mProgressBar.setVisibility(View.VISIBLE);
        giftLy.setVisibility(View.GONE);

        // A non-empty url takes precedence over any album bean and is shown unblurred.
        if (!TextUtils.isEmpty(url)) {
            loadImage(false, url);
            return;
        }

        if (albumBean != null) {

            // A gift id of "0" skips all gift handling and shows the image clear.
            if (TextUtils.equals(albumBean.getGiftId(), "0")) {
                loadImage(false, albumBean.getImgPath());
                return;
            }

            // Past the check above, the gift id is never "0", so the owner always gets the panel
            // and a blurred image.
            if (UserStatusChecks.isCurrentUserId(albumBean.getUserId())) {

                if (!TextUtils.equals(albumBean.getGiftId(), "0")) {

                    giftLy.setVisibility(View.VISIBLE);
                    GiftBean giftBean = GiftUtils.findGiftById(albumBean.getGiftId());
                    //礼物图片
                    Glide.with(context)
                            .load(GiftUtils.getGiftImagePath(giftBean.getGiftId()))
                            .into(giftImg);
                    //礼物名字
                    giftName.setText(giftBean.getGiftName());
                    //礼物价格
                    price.setText(String.format("%s钻石", giftBean.getGiftPrice()));

                    userTip.setVisibility(View.GONE);
                    givingGift.setText("查看详情");
                }

                loadImage(!TextUtils.equals(albumBean.getGiftId(), "0"), albumBean.getImgPath());

            } else {

                // For other users the panel appears only when isBuy is "0". For example, isBuy "0"
                // gives the panel and a blur, while isBuy "1" gives neither.
                if (TextUtils.equals(albumBean.getIsBuy(), "0")
                        && !TextUtils.equals(albumBean.getGiftId(), "0")) {

                    giftLy.setVisibility(View.VISIBLE);
                    GiftBean giftBean = GiftUtils.findGiftById(albumBean.getGiftId());
                    //礼物图片
                    Glide.with(context)
                            .load(GiftUtils.getGiftImagePath(giftBean.getGiftId()))
                            .into(giftImg);
                    //礼物名字
                    giftName.setText(giftBean.getGiftName());
                    //礼物价格
                    price.setText(String.format("%s钻石", giftBean.getGiftPrice()));

                    userTip.setVisibility(View.VISIBLE);
                    givingGift.setText("立即赠送");
                }

                loadImage(TextUtils.equals(albumBean.getIsBuy(), "0"), albumBean.getImgPath());
            }
        }
    }

    /**
     * Blurred loads are center-cropped and reported to ImageLoadListener, and clear loads are
     * reported to PreviewImageListener; in both cases the url is first expanded by
     * ImageUrls.getFullImageUrl.
     */
    final void loadImage(boolean blur, String url) {

        if (blur) {

            Glide.with(getActivity())
                    .load(ImageUrls.getFullImageUrl(url))
                    .centerCrop()
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(5, 20))
                    .listener(new ImageLoadListener(this))
                    .into(mImageView);
        } else {

            Glide.with(getActivity())
                    .load(ImageUrls.getFullImageUrl(url))
                    .listener(new PreviewImageListener(this))
                    .into(mImageView);
        }

        // Runs right after the request is queued, not when Glide delivers the drawable.
        photoAttacher.update();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }
}
