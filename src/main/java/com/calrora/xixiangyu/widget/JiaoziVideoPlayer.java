/*
 * Extends JzvdStd so that http and https URLs go through the app's video cache proxy before setup.
 * It also starts the video again when playback completes, so playback loops.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.calrora.xixiangyu.app.App;

public class JiaoziVideoPlayer extends JzvdStd {

    private Context appContext;

    public JiaoziVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
    }

    public JiaoziVideoPlayer(Context context) {
        super(context);
        appContext = context;
    }

    @Override
    public void setUp(String url, String title, int objects) {
        // Any URL starting with "http", including https, is swapped for the proxy URL from
        // App.getVideoCache; other URLs, such as local paths, pass through unchanged.
        if (url.startsWith("http")) {
            super.setUp(App.getVideoCache(getContext()).getProxyUrl(url), title, objects);
        } else {
            super.setUp(url, title, objects);
        }
    }

    private boolean isReadyToRestart() {
        return state == 1 || state == 4 || state == -1;
    }

    @Override
    public void onAutoCompletion() {
        // Restarts instead of running the default completion handling.
        startVideo();
    }
}
