/*
 * Sends authenticated form POSTs to a configurable server through a single OkHttpClient. The
 * getInstance singleton builds the client once, pinning TLS trust to a certificate read from the
 * app assets. Each endpoint method fills a RequestParams and passes it to postForm. postForm adds
 * the signature and version headers, sends the signed fields to baseUrl plus a relative path, and
 * hands the asynchronous result to OkHttpCallback. setBaseUrl must be called before any request.
 * Because the paths have no leading slash, baseUrl must end with a separator.
 */
package com.calrora.library.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calrora.library.base.GiftRequestParams;
import com.calrora.library.base.RequestParams;
import com.calrora.library.base.UserSignature;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpManager {

  private static HttpManager instance;

  private static OkHttpClient client;

  /**
   * The builder is static, so each HttpManager constructed reconfigures the same builder and
   * replaces the shared static client.
   */
  private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

  private static String baseUrl;

  public static String getBaseUrl() {
    return baseUrl;
  }

  public static void setBaseUrl(String baseUrl) {
    HttpManager.baseUrl = baseUrl;
  }

  // 服务器配置SSL证书
  private static SSLSocketFactory createSslSocketFactory(InputStream... certificates) {
    try {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // A KeyStore must be loaded before it accepts entries, and loading with null creates an
      // empty store.
      keyStore.load(null);
      int index = 0;
      for (InputStream certificate : certificates) {
        keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
      }

      SSLContext sslContext = SSLContext.getInstance("TLS");
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init(keyStore);
      sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

      SSLSocketFactory socketFactory = sslContext.getSocketFactory();
      return socketFactory;
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } finally {
      for (InputStream inputStream : certificates) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }

  public HttpManager() {
    try {
      InputStream caIn = AppContext.getInstance().getAssets().open("xxy.cer");
      clientBuilder.sslSocketFactory(createSslSocketFactory(caIn), new HttpTrustManager(this));
      // This line is reached only when the asset opened. On IOException the trace is printed and
      // the static client keeps its previous value.
      client = clientBuilder.build();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Synchronization makes concurrent first calls create only one instance. The constructor is
   * still public, though, and each direct construction rebuilds the static client.
   */
  public static synchronized HttpManager getInstance() {
    if (instance == null) {
      instance = new HttpManager();
    }
    return instance;
  }

  private Request.Builder createRequestBuilder(RequestParams params) {
    // The "Subscriber" header holds the auth value derived from the stored user id, the user token
    // and this request's timestamp. Because of that, the header and the form share the same params
    // timestamp.
    String auth = new UserSignature(UserPrefs.getUserId(), UserPrefs.getUserToken(), params.getTimestamp()).getAuthValue();
    Request.Builder builder = new Request.Builder();
    builder.addHeader("Subscriber", auth);
    PackageManager packageManager = AppContext.getInstance().getPackageManager();
    PackageInfo packageInfo;
    try {
      packageInfo = packageManager.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
      // The "Version" header carries the installed versionCode. If the package lookup fails, the
      // header is left out and the request still goes ahead.
      builder.addHeader("Version", String.valueOf(packageInfo.versionCode));
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return builder;
  }

  private void postForm(RequestParams params, String url, HttpCallback callback) {
    Request.Builder builder = createRequestBuilder(params);
    FormBody.Builder bodyBuilder = new FormBody.Builder();
    Map<String, String> signedParams = params.getSignedParams();
    // Only the signed parameter map goes into the form body, so fields must be added to params
    // before this call.
    for (Map.Entry<String, String> entry : signedParams.entrySet()) {
      bodyBuilder.add(entry.getKey(), entry.getValue());
    }
    FormBody body = bodyBuilder.build();
    Request request = builder.url(getBaseUrl() + url).post(body).build();
    Call call = client.newCall(request);
    // enqueue returns at once. OkHttp runs the callback on its own background thread, so callbacks
    // that touch UI must switch threads themselves.
    call.enqueue(new OkHttpCallback(this, callback));
  }

  public void getUserMoney(HttpCallback callback) {
    RequestParams params = new RequestParams();
    postForm(params, "money/getUserMoney", callback);
  }

  public void checkUserRealImg(HttpCallback callback) {
    RequestParams params = new RequestParams();
    postForm(params, "approve/isUserRealImg", callback);
  }

  public void checkMoneyFetch(HttpCallback callback) {
    RequestParams params = new RequestParams();
    postForm(params, "money/isMoneyFetch", callback);
  }

  public void getGiftMake(HttpCallback callback) {
    RequestParams params = new RequestParams();
    postForm(params, "money/getGiftMake", callback);
  }


  /**
   * Following OkHttpCallback, onFailure gets either a network exception with a null code, or a
   * null exception with the HTTP status message.
   */
  public interface HttpCallback {
    void onResponse(String response);

    void onFailure(IOException e, String code);
  }

  public void getUserGiftCount(String imId, HttpCallback callback) {
    RequestParams params = new RequestParams();
    params.putIfNotEmpty("imId", imId);
    postForm(params, "user/getUserGiftCount", callback);
  }

  public void givingGift(String frinedId, String friendImId, String giftId, String num, String conversationId, String conversationType, HttpCallback callback) {

    GiftRequestParams params = new GiftRequestParams(frinedId, friendImId, giftId, num, conversationId, conversationType);
    postForm(params, "billing/givingGift", callback);
  }

  public void getApproveStatus(HttpCallback callback) {
    RequestParams params = new RequestParams();
    postForm(params, "approve/getApproveStatus", callback);
  }

  public void updateIndentJoinStatus(String joinId, String status, HttpCallback callback) {
    RequestParams params = new RequestParams();
    params.putIfNotEmpty("joinId", joinId);
    params.putIfNotEmpty("status", status);
    postForm(params, "indent/updateIndentJoinStatus", callback);
  }

  public void getUserSet(String majordomoId, String imId, int type, HttpCallback callback) {

    RequestParams params = new RequestParams();
    // Empty ids are left out of the request entirely. majordomoId is sent under the field name
    // "userId", and type is always sent as its decimal text.
    if (!TextUtils.isEmpty(imId)) {
      params.putIfNotEmpty("imId", imId);
    }
    if (!TextUtils.isEmpty(majordomoId)) {
      params.putIfNotEmpty("userId", majordomoId);
    }
    params.putIfNotEmpty("type", String.valueOf(type));
    postForm(params, "user/getUserSet", callback);
  }

}
