/*
 * Runnable that, when run, tells the resource-download activity to show an initialization loading
 * message.
 */
package com.calrora.xixiangyu.ui.login.activity;

class DownloadLoadingTask implements Runnable {

    final DownLoadResActivity activity;

    DownloadLoadingTask(DownLoadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoadingText("初始化文件加载中...");
    }
}
