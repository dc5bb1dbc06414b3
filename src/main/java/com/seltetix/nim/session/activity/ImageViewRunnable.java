/*
 * Runnable that passes its message to the activity's setImageView when it runs, so that view
 * update can be posted and carried out later.
 */
package com.seltetix.nim.session.activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

class ImageViewRunnable implements Runnable {

    final WatchSnapChatPictureActivity activity;
    final IMMessage message;

    ImageViewRunnable(WatchSnapChatPictureActivity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // set ImageView
        activity.setImageView(message);
    }
}
