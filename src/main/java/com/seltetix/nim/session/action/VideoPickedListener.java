/*
 * Turns a video picked through VideoMessageHelper into a video message. It reads duration and
 * frame size from the action's media player for the file, then sends the built message through the
 * same action.
 */
package com.seltetix.nim.session.action;

import android.media.MediaPlayer;

import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

class VideoPickedListener implements VideoMessageHelper.VideoMessageHelperListener {

    final VideoAction action;

    VideoPickedListener(VideoAction action) {
        this.action = action;
    }

    @Override
    public void onVideoPicked(File file, String cover) {
        MediaPlayer mediaPlayer = action.getVideoMediaPlayer(file);
        // A null player means the file could not be probed. Duration, width and height then all
        // fall back to 0, and the message is still sent.
        long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        IMMessage message = MessageBuilder.createVideoMessage(action.getAccount(), action
                .getSessionType(), file, duration, width, height, cover);
        action.sendMessage(message);
    }
}
