package com.seltetix.nim.session.action;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;

import java.io.File;

/**
 * Input bar button that sends a video picked on the device; VideoPickedListener turns the file
 * into the message.
 */
public class VideoAction extends BaseAction {

    private static final int REQUEST_PICK_VIDEO = 1;

    private transient VideoMessageHelper videoHelper;

    public VideoAction() {
        super("视频");
    }

    private VideoMessageHelper videoHelper() {
        if (videoHelper == null) {
            videoHelper = new VideoMessageHelper(getActivity(), new VideoPickedListener(this));
        }
        return videoHelper;
    }

    @Override
    public void onClick() {
        videoHelper().chooseVideoFromLocal(makeRequestCode(REQUEST_PICK_VIDEO));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            videoHelper().onGetLocalVideoResult(data);
        }
    }

    /**
     * A player for the file, used for its duration and size, or null when it cannot be read.
     */
    MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(getActivity(), Uri.fromFile(file));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
