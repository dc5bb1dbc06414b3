/* Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl: posts each queued file (multipart field "file",
   plus "title" and "desc") to the upload address the app sets, with the upload auth as Authorization header. The
   reply's cover/video URL goes into the file's VodInfo. Events reach the callback on the main thread. */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODUploadClientImpl implements VODUploadClient {
    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<UploadFileInfo> pending = new ArrayList<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new HashMap<>();
    private VODUploadCallback callback;
    private volatile Call running;
    private volatile boolean stopped;

    /** The context is not needed: the upload goes over OkHttp. */
    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback uploadCallback) {
        callback = uploadCallback;
    }

    @Override
    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        authAndAddress.put(info, new String[]{uploadAuth, uploadAddress});
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        pending.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void clearFiles() {
        pending.clear();
    }

    /** Each queued file gets onUploadStarted right away, then the files go out one after another. */
    @Override
    public void start() {
        List<UploadFileInfo> files;
        synchronized (this) {
            files = new ArrayList<>(pending);
            pending.clear();
        }
        stopped = false;
        for (UploadFileInfo info : files) {
            callback.onUploadStarted(info);
            worker.execute(() -> upload(info));
        }
    }

    @Override
    public void stop() {
        stopped = true;
        Call call = running;
        if (call != null) {
            call.cancel();
        }
    }

    private void upload(UploadFileInfo info) {
        String[] credentials;
        synchronized (this) {
            credentials = authAndAddress.get(info);
        }
        File file = new File(info.getFilePath() == null ? "" : info.getFilePath());
        if (stopped) {
            fail(info, "Stopped", "upload stopped");
            return;
        }
        // This stub requires a plain URL starting with http and sends the auth unchanged as a
        // header. The Aliyun VOD SDK instead takes the Base64-encoded upload address and upload
        // auth returned by the VOD service, and uploads the file to OSS.
        if (credentials == null || credentials[1] == null || !credentials[1].startsWith("http")) {
            fail(info, "InvalidAddress", "no upload address");
            return;
        }
        if (!file.isFile()) {
            fail(info, "FileNotExist", file.getPath());
            return;
        }
        long total = file.length();
        main.post(() -> callback.onUploadProgress(info, 0, total));
        VodInfo vod = info.getVodInfo();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("title", vod != null && vod.getTitle() != null ? vod.getTitle() : "")
                .addFormDataPart("desc", vod != null && vod.getDesc() != null ? vod.getDesc() : "")
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request.Builder request = new Request.Builder().url(credentials[1]).post(body);
        if (credentials[0] != null) {
            request.header("Authorization", credentials[0]);
        }
        running = http.newCall(request.build());
        try (Response response = running.execute()) {
            String reply = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                fail(info, String.valueOf(response.code()), reply);
                return;
            }
            String url = findUrl(reply);
            if (vod != null && url != null) {
                vod.setCoverUrl(url);
            }
            main.post(() -> {
                callback.onUploadProgress(info, total, total);
                callback.onUploadSucceed(info);
            });
        } catch (IOException e) {
            fail(info, stopped ? "Stopped" : "NetworkError", String.valueOf(e.getMessage()));
        } finally {
            running = null;
        }
    }

    /** The cover URL ("coverUrl", else "url") at the top of the JSON reply or under "data". */
    private static String findUrl(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            JSONObject data = json.optJSONObject("data");
            for (JSONObject o : new JSONObject[]{json, data}) {
                if (o != null && o.has("coverUrl")) {
                    return o.getString("coverUrl");
                }
                if (o != null && o.has("url")) {
                    return o.getString("url");
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    private void fail(UploadFileInfo info, String code, String message) {
        main.post(() -> callback.onUploadFailed(info, code, message));
    }
}
