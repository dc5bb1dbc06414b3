package com.calrora.xixiangyu.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.ui.system.activity.SettingActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.widget.FirstRechargeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the main screen does on its own once a user arrives: online status, update offer, first-recharge offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class MainHDActivityTest {
    private AppUser user;
    private LocalServer server;

    @Before
    public void launch() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        user.launch();
    }

    @After
    public void quit() {
        user.quit();
    }

    /** A new number registers, completes its profile and arrives on the main screen. */
    private MainHDActivity registered(String phone) throws Exception {
        user.logIn(phone, "secret" + phone.substring(9));
        user.completeProfile("Yun");
        return user.waitFor(MainHDActivity.class);
    }

    private boolean offerShown() {
        return ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag(FirstRechargeDialog.class.getSimpleName()) != null;
    }

    @Test
    public void arrivingReportsOnlineStatusAndTakesTheFreeMessageQuota() throws Exception {
        registered("13900000811");
        LocalServer.User me = server.user(server.userIdOf("13900000811"));
        user.until(() -> me.onlineAt > 0, "the online report");
        user.until(SystemPrefs::hasMessageQuota, "the free messages of a new day");

        // All of today's free messages used up elsewhere: the next arrival learns there are none left.
        user.logOut();
        me.msgUsed = 10;
        long before = me.onlineAt;
        user.logIn("13900000811", null);
        user.waitFor(MainHDActivity.class);
        user.until(() -> me.onlineAt > before && !SystemPrefs.hasMessageQuota(), "no free messages left");
        // No login screen is left under the main screen.
        user.screen().finish();
        user.watch(100);
        assertNull(user.screen());
    }

    /** Started again with the stored session, the main screen renews it: the user as the server has it now is saved. */
    @Test
    public void startingAgainSavesTheUserAsTheServerHasIt() throws Exception {
        registered("13900000815");
        String id = server.userIdOf("13900000815");
        // The app closes; meanwhile the nickname is changed on another phone. A moment later it starts again (the app
        // drops a repeat of the Me tab's last request within a second).
        user.quit();
        server.user(id).f.put("nickname", "Yun2");
        user.watch(1000);
        user.launch();
        user.waitFor(MainHDActivity.class);
        DataRepository stored = App.getAppComponent().getDataRepository();
        user.until(() -> "Yun2".equals(stored.getUser(id).blockingFirst().getNickname()), "the renewed user");
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloaded() throws Exception {
        server.publishAppVersion(106, false, new byte[]{'P', 'K', 3, 4}, "修复了已知问题");
        try {
            registered("13900000812");
            user.tap("修复了已知问题");
            user.tap(R.id.tv_update_now);
            user.until(() -> ShadowToast.shownToastCount() > 0 && "已为您转入后台下载".equals(((TextView) ShadowToast
                    .getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString()), "the download");
            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(server.baseUrl() + "statics/app/app-106.apk",
                    shadowOf(shadowOf(downloads).getRequest(SystemPrefs.getDownloadId())).getUri().toString());
        } finally {
            server.publishAppVersion(105, false, null);
        }
    }

    /** The about page shows the installed version, or "new" with the update offer when the server has one. */
    @Test
    public void theAboutPageShowsTheVersionAndOffersANewerOne() throws Exception {
        registered("13900000814");
        user.tap("我的");
        user.tap(R.id.setting);
        user.tap(R.id.tv_setting_about);
        user.until(() -> user.describe().contains("1.0.5"), "the installed version");
        assertTrue(!user.screen().findViewById(R.id.new_version).isEnabled());

        server.publishAppVersion(106, false, new byte[]{'P', 'K', 3, 4}, "修复了已知问题");
        try {
            user.screen().finish();
            user.waitFor(SettingActivity.class).finish();
            user.logOut();
            user.logIn("13900000814", null);
            user.tap(R.id.iv_update_close);
            user.tap("我的");
            user.tap(R.id.setting);
            user.tap(R.id.tv_setting_about);
            user.until(() -> user.describe().contains("\"new\""), "the newer version");
            user.tap(R.id.new_version);
            user.tap("修复了已知问题");
        } finally {
            server.publishAppVersion(105, false, null);
        }
    }

    @Test
    public void theFirstRechargeOfferShowsUntilTheFirstRechargeAndPaysNothingByItself() throws Exception {
        registered("13900000813");
        user.until(this::offerShown, "the first-recharge offer");
        user.tap(R.id.sign_max);
        user.waitFor(WebViewActivity.class);
        String id = server.userIdOf("13900000813");
        assertEquals(0, server.balance(id));

        // After a recharge has been credited the offer is gone.
        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        user.logOut();
        server.credit(id, 60);
        user.logIn("13900000813", null);
        user.waitFor(MainHDActivity.class);
        user.watch(1500);
        assertTrue(!offerShown());
    }
}
