/*
 * Singleton that uploads local files to Alibaba Cloud OSS. Callers configure it with setInfo,
 * setImageType and setListener, then start putObject or resumableUpload. Each upload rebuilds the
 * client from the current OSSInfoBean and builds an object key from the type, the date, the user
 * id and random characters. It then submits an asynchronous request from an RxJava io thread. The
 * callback classes report through the shared listener field, and the resumable progress callback
 * writes resumeObjectKey so a later resumable upload continues under the same key.
 */
package com.calrora.xixiangyu.oss;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Random;

public class OssUploader {

    private static OssUploader instance;
    private static Context appContext;

    private OSS ossClient;
    private ImageUploadType imageType;
    private OSSInfoBean ossInfo;
    UploadListener listener;
    /**
     * Key of a resumable upload whose last progress event was below the total; it is reset to null
     * once an upload reports completion.
     */
    String resumeObjectKey;

    public interface UploadListener {
        void onSuccess(int taskIndex, String localPath, String remotePath);

        void onFailure(int taskIndex);

        void onProgress(int taskIndex, long currentSize, long totalSize);
    }

    /**
     * Runs on every upload so the latest endpoint and credentials from setInfo apply. With no info
     * set, the previous client is kept. The client uses 15 s timeouts, up to 5 concurrent requests
     * and 2 retries.
     */
    private void initClient() {
        if (ossInfo == null) {
            return;
        }
        OSSCredentialProvider provider = createCredentialProvider(ossInfo);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);//连接超时时间
        configuration.setSocketTimeout(15 * 1000);//Socket超时
        configuration.setMaxConcurrentRequest(5);//最大并发请求
        configuration.setMaxErrorRetry(2);//失败后最大重试次数
        ossClient = new OSSClient(appContext, ossInfo.getUploadUrl(), provider, configuration);
    }

    /**
     * 分片上传
     *
     * @param localPath 完整本地路径
     */
    public void uploadResumable(String localPath) {
        resumableUpload(0, localPath);
    }

    /**
     * 普通上传
     *
     * @param localPath 完整本地路径
     */
    public void uploadSimple(String localPath) {
        putObject(0, localPath);
    }


    /**
     * Captures the application context on the first call, and initClient needs that context, so
     * getInstance must run before any upload.
     */
    public static synchronized OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
                appContext = App.getInstance().getApplicationContext();
            }
        }
        return instance;
    }

    /**
     * Returns the static instance rather than this, so chaining works on the object obtained from
     * getInstance.
     */
    public OssUploader setInfo(OSSInfoBean ossInfo) {
        this.ossInfo = ossInfo;
        return instance;
    }

    public void putObject(int taskIndex, String localPath) {
        initClient();
        // Client, type and info are captured on the calling thread, so setter calls made after
        // putObject returns do not affect this upload.
        final OSS client = ossClient;
        final ImageUploadType type = imageType;
        final OSSInfoBean info = ossInfo;
        Observable.just(localPath)
                .map(path -> {
                    // Turns the path into a skip flag that is true when the path is empty or no
                    // info was captured. In that case nothing is sent and no listener method is
                    // called.
                    return TextUtils.isEmpty(path) || info == null;
                })
                .map(flag -> {
                    if (!flag) {
                        String objectKey = buildObjectKey(type, localPath);
                        PutObjectRequest putObjectRequest = new PutObjectRequest(info.getBucket(),
                                objectKey, localPath);
                        Logger2.error("上传图片本地路径：" + localPath);
                        Logger2.error("上传图片服务器名称：" + objectKey);
                        putObjectRequest.setProgressCallback(new PutProgressCallback(this, taskIndex));
                        // This call returns at once, and the outcome arrives through
                        // PutCompletedCallback.
                        client.asyncPutObject(putObjectRequest,
                                new PutCompletedCallback(this, localPath, taskIndex));
                    }
                    return true;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public OssUploader setImageType(ImageUploadType imageType) {
        this.imageType = imageType;
        return instance;
    }

    public OssUploader setListener(UploadListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Progress records go under external storage in "oss_record/" so an interrupted upload can
     * resume. The result of mkdirs is ignored. As in putObject, an empty path or null ossInfo
     * skips the upload silently.
     */
    public void resumableUpload(int taskIndex, String localPath) {
        // Unlike putObject, the client, type and info are read from the fields when the io thread
        // runs the map, so setters called in between affect this upload.
        Observable.just(localPath)
                .map(path -> {
                    initClient();
                    return TextUtils.isEmpty(path) || ossInfo == null;
                })
                .map(flag -> {
                    if (!flag) {
                        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
                        File recordDir = new File(recordDirectory);
                        if (!recordDir.exists()) {
                            recordDir.mkdirs();
                        }

                        String objectKey = buildObjectKey(imageType, localPath);
                        //恢复断点上传
                        if (!TextUtils.isEmpty(resumeObjectKey)) {
                            objectKey = resumeObjectKey;
                        }
                        ResumableUploadRequest request = new ResumableUploadRequest(ossInfo.getBucket(),
                                objectKey, localPath, recordDirectory);

                        Logger2.debug("上传图片本地路径：" + localPath);
                        Logger2.debug("上传图片服务器名称：" + objectKey);
                        // Keeps the parts already uploaded when the upload is cancelled, so a
                        // later call can resume them.
                        request.setDeleteUploadOnCancelling(false);
                        request.setProgressCallback(new ResumableProgressCallback(this, objectKey, taskIndex));
                        // waitUntilFinished blocks this io thread until the upload ends.
                        ossClient.asyncResumableUpload(request,
                                new ResumableCompletedCallback(this, localPath, taskIndex)).waitUntilFinished();
                    }
                    return true;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    private OSSCredentialProvider createCredentialProvider(OSSInfoBean ossTokenBean) {
        return new TokenProvider(this, ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(),
                ossTokenBean.getSecurityToken());
    }

    /**
     * For header, user id 42 and "/sdcard/a.jpg", the key is
     * "images/head/<year>/<month>/<day>/42_head_" plus six random characters and ".jpg". The month
     * is Calendar.MONTH plus 1, since that field counts from 0. Month and day are not zero-padded.
     */
    private String buildObjectKey(ImageUploadType imageUploadType, String localPath) {
        StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(imageUploadType.getPrimaryFolder()).append(File.separator)
                .append(imageUploadType.getSecondaryFolder()).append(File.separator);
        Calendar calendar = Calendar.getInstance();
        keyBuffer.append(calendar.get(Calendar.YEAR)).append(File.separator)
                .append(calendar.get(Calendar.MONTH) + 1).append(File.separator)
                .append(calendar.get(Calendar.DAY_OF_MONTH)).append(File.separator);
        keyBuffer.append(UserPrefs.getUserId()).append("_").append(imageUploadType.getSecondaryFolder())
                .append("_");
        keyBuffer.append(randomString(localPath, 6));
        return keyBuffer.toString();
    }

    /**
     * Draws len characters from a 62-character alphabet, using nextInt(62) to pick an index from 0
     * to 61, then appends the local file's extension. So len 6 and "x.png" give six characters
     * followed by ".png".
     */
    private static String randomString(String localPath, int len) {
        StringBuffer buffer = new StringBuffer();
        try {
            Random rd = new Random();

            int count = 0;
            while (count < len) {

                int l = rd.nextInt(62);


                buffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".substring(l, l + 1));
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to a fixed literal if no characters were produced.
        if (TextUtils.isEmpty(buffer.toString())) {
            buffer.append("da452DA");
        }
        buffer.append(getFileExtension(localPath));
        return buffer.toString();
    }

    /**
     * Returns the text from the last '.' (char code 46) to the end, so "a/b.jpg" gives ".jpg". A
     * name with no dot is returned whole, and null or "" comes back unchanged.
     */
    public static String getFileExtension(String fullName) {
        if (fullName != null && fullName.length() > 0) {
            int dotIndex = fullName.lastIndexOf(46);
            if (dotIndex > -1 && dotIndex < fullName.length()) {
                return fullName.substring(dotIndex);
            }
        }
        return fullName;
    }
}
