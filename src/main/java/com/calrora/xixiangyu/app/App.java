/*
 * Sets up process-wide state when the app process starts. onCreate stores the singleton first,
 * measures the screen, then starts base services, the NetEase IM stack, file downloading, activity
 * tracking, Fragmentation and the Aliyun video and identity SDKs. IM setup is split: initNim runs
 * in every process, while initNimUI and initAVChat run only in the main process. Other code reads
 * the static fields (screen size, download manager, AppManager) and the lazily built Dagger
 * component and video proxy cache, so these hold real values only after onCreate has run.
 */
package com.calrora.xixiangyu.app;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.biometrics.transition.TransitionMode;
import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.aliyun.common.logger.Logger;
import com.aliyun.sys.AlivcSdkCore;
import com.aliyun.vod.common.httpfinal.QupaiHttpFinal;
import com.calrora.library.util.AppContext;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.init.InitializeService;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.di.AppComponent;
import com.calrora.xixiangyu.di.DaggerAppComponent;
import com.calrora.xixiangyu.di.module.AppModule;
import com.calrora.xixiangyu.di.module.DatabaseModule;
import com.calrora.xixiangyu.di.module.NetworkModule;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.ui.system.activity.WelcomeActivity;
import com.calrora.xixiangyu.utils.VideoCacheFileNameGenerator;
import com.danikula.videocache.HttpProxyCacheServer;
import com.liulishuo.filedownloader.FileDownloader;
import com.seltetix.nim.NimCache;
import com.seltetix.nim.config.prefs.NimPreferences;
import com.seltetix.nim.event.OnlineStateProvider;
import com.seltetix.nim.extension.module.ModuleLoader;
import com.seltetix.nim.extension.module.setup.ModuleSetup;
import com.seltetix.nim.helper.NimHelper;
import com.seltetix.nim.push.PushContentProvider;
import com.seltetix.nim.push.PushMessageHandler;
import com.seltetix.nim.session.NimLocationProvider;
import com.seltetix.nim.session.SessionCustomProvider;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.ActivityMgr;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;

import me.yokeyword.fragmentation.Fragmentation;

public class App extends Application {

    /**
     * Set at the start of onCreate and null before that, so every static helper that calls
     * getInstance depends on onCreate having begun.
     */
    private static App instance;

    /**
     * These stay at -1 until initScreenMetrics runs, and screenWidth always holds the shorter side
     * afterwards.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static float density = -1;
    public static int densityDpi = -1;

    public static AppComponent appComponent;

    private static AppManager appManager;

    /**
     * Built on the first call and reused after that. It passes App.getInstance() to AppModule, so
     * a call made before onCreate would hand the module a null application.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(App.getInstance()))
                    .httpModule(new NetworkModule())
                    .databaseModule(new DatabaseModule())
                    .build();
        }
        return appComponent;
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    /**
     * Created on the first getVideoCache call and shared by every later caller.
     */
    private static HttpProxyCacheServer videoCache;

    public static DownloadManager downloadManager;

    public static App getInstance() {
        return instance;
    }

    /**
     * Fixed at 3; nothing in this class changes it after construction.
     */
    private int retryCount = 3;

    public static  boolean isLongScreen(){
       // Uses the portrait-normalized sizes. For example, 1080x1920 gives 1.7777, which is not
       // long, while 1080x2340 gives about 2.17, which is long. Before initScreenMetrics both
       // sizes are -1, so the ratio is 1.0 and the result is false.
       return  ((float) screenHeight  / screenWidth) > 1.78;
    }

    /**
     * 获取一个人脸识别的配置.
     */
    private ALBiometricsConfig createBiometricsConfig() {
        ALBiometricsConfig.Builder builder = new ALBiometricsConfig.Builder();
        //是否展示声音
        builder.setNeedSound(false);
        //自定义切换动画
        builder.transitionMode = TransitionMode.BOTTOM;
        return builder.build();
    }

    /**
     * IM
     */
    private UIKitOptions createUIKitOptions() {
        // 设置app缓存目录
        UIKitOptions options = new UIKitOptions();
        // Puts the UIKit cache under an "app" subfolder of the root that NimConfig reports for
        // this context.
        options.appCacheDir = NimConfig.getCacheRoot(this) + "/app";
        return options;
    }

    private LoginInfo createLoginInfo() {
        String account = UserPrefs.getImId();
        String token = UserPrefs.getImToken();

        // Both the account and the token are required, otherwise null is returned. Only NimCache
        // gets the lower-cased account; the LoginInfo keeps the stored case.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private void initScreenMetrics() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Dividing by 1.0f leaves the value unchanged.
        density = metrics.density / 1.0f;
        densityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Stores portrait orientation whatever the current rotation is. For example, 2340x1080 is
        // swapped to width 1080 and height 2340.
        if (screenWidth > screenHeight) {
            int tempWidh = screenWidth;
            screenWidth = screenHeight;
            screenHeight = tempWidh;
        }
    }


    private void initAVChat() {
        AVChatOptions options = new AppChatOptions(this);
        options.entranceActivity = WelcomeActivity.class;
        options.notificationIconRes = R.mipmap.ic_launcher;
        ActivityMgr.INST.init(this);
        AVChatKit.init(options);
        ModuleLoader.load();
        AVChatKit.setUserInfoProvider(new AppUserInfoProvider(this));
        AVChatKit.setTeamDataProvider(new AppTeamDataProvider(this));
    }

    private void initNim() {
        NimCache.setContext(this);

        // The login info may be null when no IM credentials are stored.
        NIMClient.init(this, createLoginInfo(), NimConfig.getSdkOptions(this));


        // Runs in every process, unlike the block below it.
        ModuleSetup.init(this);
        // 以下仅在主进程执行
        if (NIMUtil.isMainProcess(this)) {
            ActivityMgr.INST.init(this);
            NIMPushClient.registerMixPushMessageHandler(new PushMessageHandler());
            PinYin.init(this);
            PinYin.validate();
            // Runs before initAVChat, so the NimUIKit helpers that AppUserInfoProvider and
            // AppTeamDataProvider forward to are initialized before those providers are
            // registered.
            initNimUI();

            NIMClient.toggleNotification(NimPreferences.isNotificationEnabled());
            NimObservers.getInstance().register(true);
            initAVChat();
        }
    }

    private void initNimUI() {
        NimUIKit.init(this, createUIKitOptions());
        NimUIKit.setLocationProvider(new NimLocationProvider());
        SessionCustomProvider.init();
        NimHelper.init();

        //自定义推送消息
        NimUIKit.setCustomPushContentProvider(new PushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new OnlineStateProvider());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes that live there can load
        // when initialization touches them.
        MultiDex.install(base);
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first because AppContext, getAppComponent, ToastUtil and NetUtils all reach
        // the application through getInstance.
        instance = this;

        AppContext.init(this);
        //获取分辨率信息
        initScreenMetrics();

        // Kept in a static field so other code can queue system downloads without looking up the
        // service again.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        //基础初始化
        InitializeService.start(this);
        // 初始化网易Im
        initNim();


        //文件下载
        FileDownloader.init(this);

        //栈管理
        appManager = AppManager.getInstance();
        // Registered after IM setup, and only activities created from now on are pushed onto the
        // AppManager stack. The Fragmentation setup that follows swallows its exceptions in an
        // empty handler.
        registerActivityLifecycleCallbacks(appManager);


        //me.yokeyword.fragmentation
        Fragmentation.builder()
                // 栈视图模式
                .stackViewMode(0)
                .debug(false)
                .handleException(e -> {
                    // 用于捕获Fragmentation上的异常
                })
                .install();


        //alibaba SDK
        QupaiHttpFinal.getInstance().initOkHttpFinal();

        //注册SDK - 合成和拼接需要注册才可以使用
        AlivcSdkCore.register(this);

        Logger.setDebug(false);              //日志开关

        CloudRealIdentityTrigger.initialize(getApplicationContext(), true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so AppManager.exitApp also
        // releases SignatureProvider itself.
        SignatureProvider.getInstance().release();
    }


    private static HttpProxyCacheServer createVideoCache(Context  context) {
        // Shared video proxy capped at 1024*1024*1024 bytes, which is 1 GiB. File names come from
        // VideoCacheFileNameGenerator.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)
                .fileNameGenerator(new VideoCacheFileNameGenerator())
                .build();
    }

    public static HttpProxyCacheServer getVideoCache(Context context) {
        // Only the first caller's context is used to build the server; later arguments are
        // ignored.
        if (videoCache ==null) {
            videoCache = createVideoCache(context);
        }
        return videoCache;
    }


}
