package com.calrora.xixiangyu.common.init;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.calrora.library.util.AppContext;
import com.calrora.library.util.Logger2;
import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.model.bean.DownLoadBean;
import com.calrora.xixiangyu.model.event.SystemEvent;
import com.calrora.xixiangyu.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the resource packs the server config lists ("indent" icons, "load_data" local data,
 * "gift" images) and unzips each into its own directory, one pack after the other. When all are
 * done, a SystemEvent with the download flag goes on the RxBus.
 */
public class DownMangerService extends IntentService {

    private static final String EXTRA_DOWN_LIST = "downList";

    public DownMangerService() {
        super("DownMangerService");
    }

    public static void start(Context context, ArrayList<DownLoadBean> downList) {
        Intent intent = new Intent(context, DownMangerService.class);
        intent.putExtra(EXTRA_DOWN_LIST, downList);
        context.startService(intent);
    }

    /**
     * The directory of one pack type, for example the "gift" directory GiftUtils reads. It lies in
     * the external cache, or the internal one when external storage is removed. It throws when the
     * directory can't be made.
     */
    public static String getDownloadDir(String type) throws IOException {
        File root = !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()
                || AppContext.getInstance().getExternalCacheDir() == null
                ? AppContext.getInstance().getCacheDir() : AppContext.getInstance().getExternalCacheDir();
        File dir = new File(root, type);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        ArrayList<DownLoadBean> downList = intent == null ? null
                : (ArrayList<DownLoadBean>) intent.getSerializableExtra(EXTRA_DOWN_LIST);
        if (downList != null) {
            OkHttpClient client = new OkHttpClient();
            for (DownLoadBean bean : downList) {
                try {
                    download(client, bean);
                } catch (Exception e) {
                    // A failed pack leaves its directory as it was; the others still go on.
                    Logger2.error("资源包下载失败：" + bean.getType() + " " + e);
                }
            }
        }
        SystemEvent event = new SystemEvent();
        event.setDownLoad(true);
        RxBus.getInstance().post(event);
    }

    private void download(OkHttpClient client, DownLoadBean bean) throws Exception {
        File zip = new File(getCacheDir(), bean.getType() + ".zip");
        Request request = new Request.Builder().url(bean.getUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        }
        try {
            ZipUtils.unzip(zip.getAbsolutePath(), getDownloadDir(bean.getType()));
        } finally {
            zip.delete();
        }
    }
}
