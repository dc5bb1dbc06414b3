/* Stand-in for the NetEase IM UI kit's VideoMessageHelper: picks a video from the device and hands it over as a
   file named after its MD5. */
package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoMessageHelper {
    public interface VideoMessageHelperListener {
        void onVideoPicked(File file, String md5);
    }

    private final Activity activity;
    private final VideoMessageHelperListener listener;

    public VideoMessageHelper(Activity activity, VideoMessageHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void chooseVideoFromLocal(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Copies the picked video into the kit's cache folder, then tells the listener. */
    public void onGetLocalVideoResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        File dir = new File(NimUIKitImpl.getOptions().appCacheDir, "video");
        File tmp = new File(dir, "picking.tmp");
        try {
            dir.mkdirs();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream source = activity.getContentResolver().openInputStream(uri);
            if (source == null) {
                throw new IOException("cannot open " + uri);
            }
            try (InputStream in = source; OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            StringBuilder md5 = new StringBuilder();
            for (byte b : digest.digest()) {
                md5.append(String.format("%02x", b));
            }
            File file = new File(dir, md5 + ".mp4");
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp);
            }
            listener.onVideoPicked(file, md5.toString());
        } catch (IOException | NoSuchAlgorithmException e) {
            tmp.delete();
            android.widget.Toast.makeText(activity, "视频读取失败", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
