/*
 * Builds a thumbnail bitmap from a video file of the given width and height. It returns null when
 * the file is missing or no frame can be extracted, and it releases the retriever on every path.
 */
package com.calrora.xixiangyu.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 视频缩略图.
 */
public class VideoThumbnail {

    public static Bitmap createVideoThumbnail(@NonNull String filePath, int width, int height) {
        Bitmap bitmap = null;
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            File file = new File(filePath);
            // A missing file returns null before the retriever is given a data source; the finally
            // block still releases the retriever.
            if (!file.exists()) {
                return null;
            }
            retriever.setDataSource(filePath);
            // A negative time lets the retriever return any frame it considers representative of
            // the video.
            frame = retriever.getFrameAtTime(-1);
        } finally {
            // Runs even when setDataSource throws, so the retriever is released before that
            // exception propagates.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        if (frame == null) {
            return null;
        }
        // Scales to exactly the requested size and does not preserve the frame's aspect ratio.
        bitmap = Bitmap.createScaledBitmap(frame, width, height, true);
        return bitmap;
    }
}
