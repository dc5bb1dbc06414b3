/* Stand-in for the Aliyun short video SDK's AliyunVideoRecorder: no recording engine here. It lets the device's
   camera app record (or, when recording is off, picks a stored video), copies the result into the cache folder
   and answers RESULT_OK with its path in "output_path" (and, for a picked video, in "crop_path"). */
package com.aliyun.svideo.snap.record;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunVideoRecorder extends Activity {
    private static final int REQUEST_VIDEO = 1;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param,
                                            boolean recordEnabled) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra("param", param);
        intent.putExtra("record", recordEnabled);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        AliyunSnapVideoParam param = (AliyunSnapVideoParam) getIntent().getSerializableExtra("param");
        Intent intent;
        if (getIntent().getBooleanExtra("record", true)) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (param != null && param.getMaxDuration() > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, param.getMaxDuration() / 1000);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        }
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File out = new File(StorageUtils.getCacheDirectory(this), "record_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            Intent result = new Intent().putExtra("output_path", out.getAbsolutePath());
            if (!getIntent().getBooleanExtra("record", true)) {
                // A picked video goes through the SDK's crop step, which answers result_type 4001 and crop_path.
                result.putExtra("result_type", 4001).putExtra("crop_path", out.getAbsolutePath());
            }
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            out.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
