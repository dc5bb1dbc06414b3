/*
 * A TimerTask that calls refreshImages on the given TrendPictureView, running on the Timer's
 * thread rather than the UI thread.
 */
package com.calrora.xixiangyu.widget;

import java.util.TimerTask;

class TrendPictureRefreshTask extends TimerTask {
    final TrendPictureView pictureView;

    TrendPictureRefreshTask(TrendPictureView view) {
        this.pictureView = view;
    }

    @Override
    public void run() {
        this.pictureView.refreshImages();
    }
}
