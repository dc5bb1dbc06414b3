/*
 * Loads remote images into ImageView instances with Glide. The two-argument loaders delegate to
 * their WithKey variants with a null key; each WithKey method builds the URL through ImageUrls,
 * choosing getFullImageUrl when the key is empty and getOssUrl(path, key) otherwise, then applies
 * a RequestOptions set. Head and mood images share two static option sets that differ only in the
 * placeholder and error drawable, while rounded images get a fresh set per call because the corner
 * radius varies.
 */
package com.calrora.xixiangyu.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * GlideUtils
 */
public class GlideUtils {

    /**
     * Built once and reused by every mood load; center-crops and shows ic_mood_image_error both
     * while loading and when the load fails.
     */
    private static RequestOptions moodImageOptions = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_mood_image_error)
            .error(R.mipmap.ic_mood_image_error);

    private static RequestOptions headImageOptions = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_head_image_error)
            .error(R.mipmap.ic_head_image_error);

    /**
     * 加载头像图片
     *
     * @param imageUrl  图片地址
     * @param imageView ImageView
     */
    public static void loadHeadImage(String imageUrl, ImageView imageView) {
        loadHeadImageWithKey(imageUrl, null, imageView);
    }

    /**
     * 加载动态图片
     *
     * @param imageUrl  图片地址
     * @param imageView ImageView
     */
    public static void loadMoodImage(String imageUrl, ImageView imageView) {
        loadMoodImageWithKey(imageUrl, null, imageView);
    }

    /**
     * 加载头像图片，包含key
     *
     * @param moodImage 图片地址
     * @param imageKey           图片key，可为空
     * @param imageView          ImageView
     */
    public static void loadHeadImageWithKey(String moodImage, @Nullable String imageKey,
                                            ImageView imageView) {
        // Checked before the URL is built, so a null view fails fast with this message instead of
        // inside Glide.with(imageView.getContext()).
        if (imageView == null) {
            throw new NullPointerException("缺少必须的参数,imageView为null");
        }
        // An empty or null key, as passed by loadHeadImage, selects the plain full URL; a
        // non-empty key selects the OSS URL built from path and key.
        if (TextUtils.isEmpty(imageKey)) {
            String fullImageUrl = ImageUrls.getFullImageUrl(moodImage);
            Glide.with(imageView.getContext()).load(fullImageUrl)
                    .apply(headImageOptions).into(imageView);
        } else {
            String fullImageUrl = ImageUrls.getOssUrl(moodImage, imageKey);
            Glide.with(imageView.getContext()).load(fullImageUrl)
                    .apply(headImageOptions).into(imageView);
        }
    }

    /**
     * 加载动态图片，包含key
     *
     * @param moodImage   图片地址
     * @param imageKey           图片key，可为空
     * @param imageView          ImageView
     */
    public static void loadMoodImageWithKey(String moodImage, @Nullable String imageKey,
                                            ImageView imageView) {
        // Same flow as loadHeadImageWithKey, but with moodImageOptions.
        if (imageView == null) {
            throw new NullPointerException("缺少必须的参数,imageView为null");
        }
        if (TextUtils.isEmpty(imageKey)) {
            String fullImageUrl = ImageUrls.getFullImageUrl(moodImage);
            Glide.with(imageView.getContext()).load(fullImageUrl)
                    .apply(moodImageOptions).into(imageView);
        } else {
            String fullImageUrl = ImageUrls.getOssUrl(moodImage, imageKey);
            Glide.with(imageView.getContext()).load(fullImageUrl)
                    .apply(moodImageOptions).into(imageView);
        }
    }

    /**
     * 圆角加载
     *
     * @param moodImage 图片地址
     * @param cornerRadius 圆角半径
     * @param imageView    ImageView
     */
    public static void loadRoundedImage(String moodImage, int cornerRadius, ImageView imageView) {
        loadRoundedImageWithKey(moodImage, null, cornerRadius, imageView);
    }

    /**
     * 圆角加载
     *
     * @param moodImage 图片地址
     * @param key          图片key，可为空
     * @param cornerRadius 圆角半径
     * @param imageView    ImageView
     */
    public static void loadRoundedImageWithKey(String moodImage, String key, int cornerRadius,
                                               ImageView imageView) {
        if (imageView == null) {
            throw new NullPointerException("缺少必须的参数,imageView为null");
        }

        String fullImageUrl;
        if (TextUtils.isEmpty(key)) {
            fullImageUrl = ImageUrls.getFullImageUrl(moodImage);
        } else {
            fullImageUrl = ImageUrls.getOssUrl(moodImage, key);
        }

        // Created per call since the radius is a parameter; transforms applies CenterCrop first
        // and then RoundedCornersTransformation with the given radius and a margin of 0, so
        // corners are rounded on the already-cropped bitmap.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transforms(new CenterCrop(), new RoundedCornersTransformation(cornerRadius, 0))
                .placeholder(R.mipmap.ic_mood_image_error)
                .error(R.mipmap.ic_mood_image_error);

        Glide.with(imageView.getContext()).load(fullImageUrl).apply(options).into(imageView);
    }
}
