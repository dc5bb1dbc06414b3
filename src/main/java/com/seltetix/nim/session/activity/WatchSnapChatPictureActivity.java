/*
 * Shows a message's picture full screen on a black view and lets a static call close it. start
 * passes the message as a serializable extra, onCreate records the new instance in the static
 * watching field and posts work to a main-thread handler, and stopWatching finishes whichever
 * instance is recorded. onDestroy drops any posted work and clears the field only while it still
 * points at this instance.
 */
package com.seltetix.nim.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltetix.nim.session.extension.SnapChatAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Shows a burn-after-reading picture full screen for as long as its row is held; stopWatching
 * closes it when the finger is lifted.
 */
public class WatchSnapChatPictureActivity extends Activity {

    /**
     * Holds the most recently created instance, so stopWatching can close it without a reference.
     * stopWatching and onDestroy both null it, so a later stopWatching call does nothing.
     */
    private static WatchSnapChatPictureActivity watching;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageView imageView;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchSnapChatPictureActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void stopWatching() {
        if (watching != null) {
            watching.finish();
            watching = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        watching = this;
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("message");
        if (message != null) {
            // Posting to the main looper runs the work only after onCreate has returned.
            handler.post(new ImageViewRunnable(this, message));
        }
    }

    /**
     * Loads the picture from its local file; a picture that is not on this device stays black.
     */
    void setImageView(IMMessage message) {
        if (!(message.getAttachment() instanceof SnapChatAttachment)) {
            return;
        }
        String path = ((SnapChatAttachment) message.getAttachment()).getPath();
        // isFinishing keeps Glide from loading into a screen that stopWatching has already closed.
        // A null path or a missing file leaves the black background.
        if (path != null && new File(path).isFile() && !isFinishing()) {
            Glide.with(this).load(new File(path)).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // A newer instance may have replaced this one in the field before this one is destroyed.
        // Clearing it here would stop stopWatching from closing that newer screen.
        if (watching == this) {
            watching = null;
        }
    }
}
