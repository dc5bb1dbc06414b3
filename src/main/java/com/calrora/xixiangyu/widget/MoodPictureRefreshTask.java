/*
 * A TimerTask whose run calls refreshImages on the given MoodPictureView, on the Timer's own
 * thread rather than the UI thread.
 */
package com.calrora.xixiangyu.widget;

import java.util.TimerTask;

class MoodPictureRefreshTask extends TimerTask {
    final MoodPictureView moodView;

    MoodPictureRefreshTask(MoodPictureView view) {
        this.moodView = view;
    }

    @Override
    public void run() {
        moodView.refreshImages();
    }
}
