/*
 * Runnable that MeetingFragment.showSystemEvent posts to the activity's UI thread, holding a
 * reference to that fragment.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

class MeetingEmptyTask implements Runnable {
    private final MeetingFragment fragment;

    MeetingEmptyTask(MeetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
