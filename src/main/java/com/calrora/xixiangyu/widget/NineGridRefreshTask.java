/*
 * A TimerTask that calls renderImages on the given NineGridView each time it fires, running on the
 * Timer's thread.
 */
package com.calrora.xixiangyu.widget;

import java.util.TimerTask;

class NineGridRefreshTask extends TimerTask {


    final NineGridView gridView;

    NineGridRefreshTask(NineGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void run() {
        this.gridView.renderImages();
    }
}
