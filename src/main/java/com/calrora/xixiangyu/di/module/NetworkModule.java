/*
 * Wires the app's HTTP stack for Dagger. One OkHttpClient, built once with request interceptors, a
 * disk cache, certificate-based TLS and timeouts, is shared by nine Retrofit instances that differ
 * only by base URL. Each qualified Retrofit then creates one API interface. The client builder
 * feeds provideOkHttpClient, the client and Retrofit builder feed the Retrofit providers, and each
 * API provider takes the Retrofit with its matching qualifier. The requestTimes map is the mutable
 * state shared across requests, read and written by the duplicate-request interceptor.
 */
package com.calrora.xixiangyu.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.calrora.library.util.LogUtil;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.StringTypeAdapter;
import com.calrora.xixiangyu.config.AppPaths;
import com.calrora.xixiangyu.util.NetUtils;
import com.calrora.xixiangyu.api.IndentApi;
import com.calrora.xixiangyu.api.LiveWallApi;
import com.calrora.xixiangyu.api.MemberApi;
import com.calrora.xixiangyu.api.MiscApi;
import com.calrora.xixiangyu.api.MoneyApi;
import com.calrora.xixiangyu.api.PayApi;
import com.calrora.xixiangyu.api.RelationApi;
import com.calrora.xixiangyu.api.UserApi;
import com.calrora.xixiangyu.api.UserInfoApi;
import com.calrora.xixiangyu.di.qualifier.IndentRetrofit;
import com.calrora.xixiangyu.di.qualifier.LiveWallRetrofit;
import com.calrora.xixiangyu.di.qualifier.MemberRetrofit;
import com.calrora.xixiangyu.di.qualifier.MiscRetrofit;
import com.calrora.xixiangyu.di.qualifier.MoneyRetrofit;
import com.calrora.xixiangyu.di.qualifier.PayRetrofit;
import com.calrora.xixiangyu.di.qualifier.RelationRetrofit;
import com.calrora.xixiangyu.di.qualifier.UserInfoRetrofit;
import com.calrora.xixiangyu.di.qualifier.UserRetrofit;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Maps the request URL plus its filtered form fields to the time in ms when that key was last
     * recorded. It is a concurrent map because interceptors run on whichever OkHttp thread
     * executes the call.
     */
    Map<String, Long> requestTimes = new ConcurrentHashMap<>();

    /**
     * Built with this module and handed to OkHttp together with the socket factory from
     * createSslSocketFactory in provideOkHttpClient.
     */
    final X509TrustManager trustManager = new AppTrustManager(this);

    /**
     * Each qualified Retrofit below receives the same singleton builder and client and differs
     * only in the base URL read from the matching API type. Adding a service therefore needs a
     * qualifier, a Retrofit provider and an API provider kept in step.
     */
    @Provides
    @Singleton
    @UserInfoRetrofit
    Retrofit provideUserInfoRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, UserInfoApi.baseUrl);
    }

    @Provides
    @Singleton
    @IndentRetrofit
    Retrofit provideIndentRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, IndentApi.baseUrl);
    }

    @Provides
    @Singleton
    @MemberRetrofit
    Retrofit provideMemberRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, MemberApi.baseUrl);
    }

    @Provides
    @Singleton
    @MoneyRetrofit
    Retrofit provideMoneyRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, MoneyApi.baseUrl);
    }

    @Provides
    @Singleton
    @PayRetrofit
    Retrofit providePayRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, PayApi.payBaseUrl);
    }

    @Provides
    @Singleton
    @RelationRetrofit
    Retrofit provideRelationRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, RelationApi.relationBaseUrl);
    }

    @Provides
    @Singleton
    @MiscRetrofit
    Retrofit provideMiscRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, MiscApi.baseUrl);
    }

    @Provides
    @Singleton
    @LiveWallRetrofit
    Retrofit provideLiveWallRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, LiveWallApi.baseUrl);
    }

    @Provides
    @Singleton
    @UserRetrofit
    Retrofit provideUserRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, UserApi.userBaseUrl);
    }

    /**
     * API providers pick their Retrofit by qualifier annotation; a mismatched qualifier would send
     * that interface's calls to another service's base URL.
     */
    @Provides
    @Singleton
    UserInfoApi provideUserInfoApi(@UserInfoRetrofit Retrofit retrofit) {
        return retrofit.create(UserInfoApi.class);
    }

    @Provides
    @Singleton
    IndentApi provideIndentApi(@IndentRetrofit Retrofit retrofit) {
        return retrofit.create(IndentApi.class);
    }

    @Provides
    @Singleton
    MemberApi provideMemberApi(@MemberRetrofit Retrofit retrofit) {
        return retrofit.create(MemberApi.class);
    }

    @Provides
    @Singleton
    MoneyApi provideMoneyApi(@MoneyRetrofit Retrofit retrofit) {
        return retrofit.create(MoneyApi.class);
    }

    @Provides
    @Singleton
    PayApi providePayApi(@PayRetrofit Retrofit retrofit) {
        return retrofit.create(PayApi.class);
    }

    @Provides
    @Singleton
    RelationApi provideRelationApi(@RelationRetrofit Retrofit retrofit) {
        return retrofit.create(RelationApi.class);
    }

    @Provides
    @Singleton
    MiscApi provideMiscApi(@MiscRetrofit Retrofit retrofit) {
        return retrofit.create(MiscApi.class);
    }

    @Provides
    @Singleton
    LiveWallApi provideLiveWallApi(@LiveWallRetrofit Retrofit retrofit) {
        return retrofit.create(LiveWallApi.class);
    }

    @Provides
    @Singleton
    UserApi provideUserApi(@UserRetrofit Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

  /**
   * A singleton builder, so the one instance passed to provideOkHttpClient is the one mutated
   * there.
   */
  @Provides
  @Singleton
    OkHttpClient.Builder provideOkHttpClientBuilder(){
        return new OkHttpClient.Builder();
    }

    /**
     * Also a singleton, so every Retrofit provider receives the same builder object, and
     * createRetrofit sets its base URL and client before each build.
     */
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Registers all interceptors, the cache, TLS and timeouts on the injected builder and builds
     * the client once. Because this is a singleton provider, every Retrofit shares this client and
     * its interceptors.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        builder.connectTimeout(10, TimeUnit.SECONDS);

        // The cache lives at the configured path with a cap of 50 × 1024 × 1024 = 52,428,800
        // bytes.
        File cacheFile = new File(AppPaths.NET_CACHE_PATH);
        // 50 MB
        Cache cache = new Cache(cacheFile, 50L * 1024 * 1024);
        // Repeating the same form request to the same URL within one second cancels the call
        Interceptor intercept = chain -> {
            Request request = chain.request();
            RequestBody body = request.body();
            // Only form-encoded bodies take part in the duplicate check; JSON, multipart and
            // bodiless requests go straight to the final proceed.
            if (body instanceof  FormBody) {
                StringBuffer param = new StringBuffer();
                for (int i = 0; i < ((FormBody)body).size(); i++) {
                    // Names are matched whole by wrapping them in commas, so sign, nonce and
                    // timestamp are skipped but a field named time is kept. Two requests that
                    // differ only in those three fields therefore share one key. Example: fields
                    // uid=7, sign=ab, page=2 give the suffix uid7page2.
                    if(!",sign,nonce,timestamp,".contains("," + ((FormBody)body).encodedName(i) + ",")) {
                        param.append(((FormBody) body).encodedName(i)).append(((FormBody) body).encodedValue(i));
                    }
                }
                String pp = param.toString();
                // The key is the full URL string plus that suffix, and a hit less than 1000 ms
                // after the stored time counts as a repeat. Example: stored at t=5000, a request
                // at t=5800 gives 800 < 1000 and is cancelled, while one at t=6200 is recorded
                // anew.
                if (requestTimes.containsKey(request.url().toString()+pp) && (System.currentTimeMillis() - requestTimes.get(request.url().toString()+pp)) < 1000) {
                    // Marks the whole call cancelled, then still passes the request down the
                    // chain.
                    chain.call().cancel();
                    return chain.proceed(request);
                } else {
                    // The time is written only on a miss, so during a burst the window is measured
                    // from the first request of the burst, not the latest.
                    requestTimes.put(request.url().toString()+pp, System.currentTimeMillis());
                }
            }

            return chain.proceed(request);
        };
        // Registered both as an application and as a network interceptor. It runs twice when a
        // request reaches the network and once when the request is answered from the cache.
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request();
            // Offline, the request is rewritten to FORCE_CACHE, so OkHttp answers from the disk
            // cache or, with nothing cached, returns an unsatisfiable 504 response.
            if (!NetUtils.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);

            // A Set-Cookie value replaces the stored session string only when it differs, which
            // avoids a preferences write on every response. With several Set-Cookie headers only
            // the last is kept, because response.header returns the last value.
            if (response.header("Set-Cookie") != null) {
                SharedPreferences sp = App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
                if (!sp.getString("session", "").equals(response.header("Set-Cookie"))) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("session", response.header("Set-Cookie"));
                    editor.apply();
                }
            }

            // The rewritten Cache-Control decides how the cache stores and reuses the entry.
            // Online, max-age=0 makes every cached copy stale at once, so later online requests
            // need the server.
            if (NetUtils.isNetworkConnected()) {
                int maxAge = 0;
                // 有网络时, 不缓存, 最大保存时长为0
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 无网络时，设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;
        };
        Interceptor sessionInterceptor = chain -> {
            Request.Builder builder1 = chain.request().newBuilder();
            SharedPreferences sp = App.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
            String session = sp.getString("session", "");
            if (!TextUtils.isEmpty(session)) {
                // The stored Set-Cookie value is cut at its last semicolon before being sent as
                // Cookie: "sid=ab12; Path=/" becomes "sid=ab12", but "sid=ab12; Path=/; HttpOnly"
                // becomes "sid=ab12; Path=/". With nothing stored, no Cookie header is added.
                int end = session.lastIndexOf(";");
                if (end >= 0) {
                    session = session.substring(0, end);
                }
                builder1.header("Cookie", session).build();
            }
            Request request = builder1.build();
            return chain.proceed(request);
        };
        Interceptor versionInterceptor = chain -> {
            Request.Builder builder1 = chain.request().newBuilder();
            PackageManager manager = App.getInstance().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(App.getInstance().getPackageName(), 0);
                // Sends the installed versionCode as the Version header; if the package lookup
                // throws NameNotFoundException, the request goes out without it.
                builder1.header("Version", String.valueOf(info.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Request request = builder1.build();
            return chain.proceed(request);
        };
      Interceptor packageCodeInterceptor = chain -> {
        Request.Builder builder1 = chain.request().newBuilder();
        LogUtil.error("PackageCode===xiaomi");
        // Every request carries the same fixed PackageCode header, and every pass writes a log
        // line.
        builder1.header("PackageCode", "xiaomi");
        Request request = builder1.build();
        return chain.proceed(request);
      };
        Interceptor deviceInterceptor = chain -> {
            Request.Builder builder1 = chain.request().newBuilder();
            // Devices carries brand, model and OS release joined by | in that order.
            builder1.header("Devices", Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE);
            try {
                // DeviceId is the Settings.Secure ANDROID_ID; any exception while reading it only
                // drops this header.
                builder1.header("DeviceId", Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request request = builder1.build();
            return chain.proceed(request);
        };

        //添加拦截器
        builder.addInterceptor(intercept);
        // Application interceptors run in the order added. The duplicate check sees the request
        // first, each later interceptor adds its header to the request built by the one before,
        // and the application-level cache interceptor runs last, just before OkHttp's own cache.
        builder.addInterceptor(deviceInterceptor);
        builder.addInterceptor(versionInterceptor);
        builder.addInterceptor(sessionInterceptor);
        builder.addInterceptor(packageCodeInterceptor);
        // The network copy sits after OkHttp's cache, so its Cache-Control rewrite is what the
        // cache stores with the response.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        // FORCE_CACHE and the max-stale header only take effect when responses are stored here.
        builder.cache(cache);
        //设置缓存

        InputStream inputStream = null;
        try {
            // The certificate bundled as the asset xxy.cer is the only one put into the trust
            // store below.
            inputStream = App.getInstance().getAssets().open("xxy.cer");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The two-argument form takes the trust manager alongside the socket factory built from
        // the asset stream, which createSslSocketFactory closes.
        builder.sslSocketFactory(createSslSocketFactory(inputStream), trustManager);
        builder.connectTimeout(10, TimeUnit.SECONDS);//连接的超时时间
        // Reads and writes each get 20 s, twice the 10 s connect limit.
        builder.readTimeout(20, TimeUnit.SECONDS);//读取的超时
        builder.writeTimeout(20, TimeUnit.SECONDS);//写的超时时间
        // Lets OkHttp retry a request, for example on another route, after a connection failure.
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    /**
     * Builds a logging interceptor at BODY level, which covers headers and full bodies, and sends
     * each line to OkHttpLogger.
     */
    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(new OkHttpLogger(this));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Each Retrofit gets a fresh Gson with StringTypeAdapter registered for String, plus RxJava2
     * call adapters so API methods can return Rx types. The builder passed in is the shared
     * singleton, so its base URL and client are set again on every call.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(String.class, new StringTypeAdapter());
        return builder.baseUrl(baseUrl).client(client).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).build();
    }

    /**
     * Loads every given X.509 certificate into an empty KeyStore of the default type and builds a
     * TLS context that trusts chains anchored in those certificates. Any of the caught failures is
     * printed, and null is returned.
     */
    private static SSLSocketFactory createSslSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);

            int index = 0;
            // Aliases are the running index, so the first certificate is stored as "0" and the
            // second as "1".
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();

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
            // Streams are closed in finally on both success and failure, so callers must not reuse
            // them after this call.
            for (InputStream stream : certificates) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
