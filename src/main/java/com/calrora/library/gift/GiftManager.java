package com.calrora.library.gift;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Plays the gift effect on the current screen after a gift went out: the gift's picture from the
 * gift cache grows in the middle of the screen, stays a moment and fades away.
 */
public class GiftManager {

    private static final GiftManager INSTANCE = new GiftManager();

    private GiftManager() {
    }

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param onFinished run once the effect is over, or at once when there is nothing to show; may
     *                   be null
     */
    public void showGift(Activity activity, String giftId, Runnable onFinished) {
        String path = GiftUtils.getGiftImagePath(giftId);
        if (activity == null || activity.isFinishing() || path == null || !new File(path).exists()) {
            finish(onFinished);
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        ImageView image = new ImageView(activity);
        int size = Math.min(content.getWidth(), content.getHeight()) / 2;
        if (size <= 0) {
            size = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        content.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        Glide.with(activity).load(path).into(image);
        image.setScaleX(0.2f);
        image.setScaleY(0.2f);
        image.animate().scaleX(1f).scaleY(1f).setDuration(500).withEndAction(() ->
                image.animate().alpha(0f).setStartDelay(1500).setDuration(500).withEndAction(() -> {
                    content.removeView(image);
                    finish(onFinished);
                }));
    }

    public void sendGift(Activity activity, String giftId, Runnable onFinished) {
        showGift(activity, giftId, onFinished);
    }

    public void onGiftSent(Activity activity, String giftId, Runnable onFinished) {
        showGift(activity, giftId, onFinished);
    }

    private static void finish(Runnable onFinished) {
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
