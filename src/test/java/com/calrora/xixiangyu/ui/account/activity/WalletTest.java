package com.calrora.xixiangyu.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.server.AlbumRoutes;
import com.calrora.server.WalletRoutes;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.image.album.AlbumActivity;
import com.calrora.xixiangyu.ui.system.activity.ShareActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.TaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The wallet jobs as a registered man reaches them from the Me tab: balance, recharge and VIP, all left unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class WalletTest {
    private AppUser user;
    private LocalServer server;
    private String me;
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @Before
    public void logIn() throws Exception {
        user = new AppUser(new PrintStream(seen, true, StandardCharsets.UTF_8));
        server = AppUser.server();
        user.launch();
        String phone = "136" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        user.register(phone, "钱包");
        me = server.userIdOf(phone);
    }

    @After
    public void quit() {
        user.quit();
    }

    private String toasts() {
        return seen.toString(StandardCharsets.UTF_8);
    }

    private void toast(String text) {
        user.until(() -> toasts().contains("(toast: \"" + text + "\")"), "the toast " + text);
    }

    /** The recharge page shows the balance; each pay way makes an order that stays unpaid and says so. */
    @Test
    public void rechargeMakesUnpaidOrdersByEachPayWay() {
        server.credit(me, 500);
        user.tap("我的");
        user.tap(R.id.coin_recharge);
        DiamondRechargeActivity page = user.waitFor(DiamondRechargeActivity.class);
        user.until(() -> "500".contentEquals(((TextView) page.findViewById(R.id.diamond_balance)).getText()), "the balance");
        // As a person would, once the page has also loaded its pay ways (a tap before them has none to offer).
        user.watch(1000);
        user.tap("6元");
        user.tap("微信网页支付");
        WebViewActivity web = user.waitFor(WebViewActivity.class);
        ViewGroup holder = web.findViewById(R.id.web_view);
        user.until(() -> holder.getChildCount() > 0 && String.valueOf(shadowOf((WebView) holder.getChildAt(0))
                .getLastLoadedUrl()).contains("web/pay/"), "the pay page");
        WalletRoutes.Order h5 = last();
        assertEquals("6", h5.money);
        assertTrue(new String(get(shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl()), StandardCharsets.UTF_8)
                .contains("未支付"));
        web.finish();
        user.waitFor(DiamondRechargeActivity.class);

        user.tap("30元");
        user.tap("微信支付");
        toast("发起支付失败，请选择其他方式充值");
        assertEquals("wxpayAPP", last().payClass);

        // The Alipay SDK answers without paying: here, with no Alipay app, a refusal such as "重复请求".
        user.tap("68元");
        user.tap("支付宝支付");
        user.until(() -> toasts().matches("(?s).*\\(toast: \"(取消支付|重复请求|支付失败)\"\\).*"), "Alipay's answer");
        assertEquals("alipayApp", last().payClass);
        assertFalse(toasts().contains("支付成功"));

        for (WalletRoutes.Order o : server.wallet.orders) {
            assertFalse(o.userId.equals(me) && o.paid);
        }
        assertEquals(500, server.balance(me));
    }

    /** A man's VIP button opens the packages; the order for one is made for its price and stays unpaid. */
    @Test
    public void buyingVipMakesAnUnpaidOrderAndNoVip() {
        user.tap("我的");
        user.tap(R.id.vip_recharge);
        user.waitFor(VipRechargeActivity.class);
        user.watch(1000);
        user.tap("3个月");
        user.tap("微信网页支付");
        user.waitFor(WebViewActivity.class);
        WalletRoutes.Order order = last();
        assertEquals("2", order.type);
        assertEquals("78", order.money);
        assertFalse(order.paid);
        assertEquals("0", server.userBean(server.user(me)).get("vip_type"));
    }

    /** A done task is claimed; the share task is done by sharing the invite page, then claimable. */
    @Test
    public void tasksAreClaimedAndTheShareTaskIsDoneBySharing() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(user.screen().getPackageManager()).installPackage(qq);
        user.tap("我的");
        user.tap(R.id.task);
        TaskActivity tasks = user.waitFor(TaskActivity.class);
        TextView count = tasks.findViewById(R.id.award_number);
        user.until(() -> "1/5".contentEquals(count.getText()), "one task of five done");
        // The claim reloads the list: the app drops that reload within a second of the list's first load.
        user.watch(1000);
        user.tap("领取");
        user.until(() -> user.describe().contains("已领取"), "the profile task claimed");
        assertEquals("2", status("TMZ001"));
        // A prize is marked claimed; diamonds come only from recharges.
        assertEquals(0, server.balance(me));

        user.tap("做任务");
        user.waitFor(ShareActivity.class);
        user.until(() -> user.describe().contains("分成比例20%"), "the invite rates");
        user.tap(R.id.tv_share);
        // Back on the list the app reloads it, and drops that reload within a second of the last one.
        user.watch(1000);
        user.tap("QQ");
        user.waitFor(TaskActivity.class);
        user.until(() -> "2/5".contentEquals(((TextView) user.screen().findViewById(R.id.award_number)).getText()),
                "the share task done");
        assertEquals("1", status("TFX001"));
    }

    /** The commission page shows the rates and my commission; withdrawing it stops at the minimum on the phone. */
    @Test
    public void commissionShowsRatesAndItsWithdrawalNeedsTheMinimum() {
        user.tap("我的");
        user.tap(R.id.commission);
        CommissionActivity page = user.waitFor(CommissionActivity.class);
        user.until(() -> "0.00".contentEquals(((TextView) page.findViewById(R.id.commission_withdraw)).getText()),
                "my commission");
        assertTrue(user.describe().contains("可获得20%分成"));
        user.tap(R.id.withdraw);
        user.waitFor(WithDrawActivity.class);
        user.until(() -> user.describe().contains("可用余额：0.00"), "the commission to withdraw");
        user.tap(R.id.tv_withdraw_get_code);
        toast("最低提现金额为：100.0");
    }

    /** With my verification video, a photo in the album's edit mode is locked behind the gift I pick. */
    @Test
    public void aPhotoIsLockedBehindAGift() {
        // Verified on another screen; the app learns of the video at login.
        server.user(me).f.put("video_id", "v" + me);
        String phone = server.user(me).phone;
        user.logOut();
        user.logIn(phone, "secret66");
        user.waitFor(MainHDActivity.class);
        AlbumRoutes.Item photo = server.albums.add(me, "images/gift/1.png");
        user.tap("我的");
        user.tap(R.id.album);
        AlbumActivity album = user.waitFor(AlbumActivity.class);
        user.until(() -> album.findViewById(R.id.pictures_01) != null, "my photo");
        user.tap("编辑");
        user.tap(R.id.pictures_01);
        user.tap("设置礼物");
        PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View[] perfume = {null};
        user.until(() -> (perfume[0] = withText(gifts.getContentView(), "香水")) != null, "the gifts");
        while (!perfume[0].isClickable()) {
            perfume[0] = (View) perfume[0].getParent();
        }
        perfume[0].performClick();
        gifts.getContentView().findViewById(R.id.tv_gift_submit).performClick();
        user.until(() -> "3".equals(photo.giftId), "the photo locked behind the perfume");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the album's edit mode a photo's gift lock is cancelled; setting one needs my verification video. */
    @Test
    public void albumGiftLockIsCancelledAndLockingNeedsTheVideo() {
        AlbumRoutes.Item photo = server.albums.add(me, "images/gift/1.png");
        photo.giftId = "1";
        user.tap("我的");
        user.tap(R.id.album);
        AlbumActivity album = user.waitFor(AlbumActivity.class);
        user.until(() -> album.findViewById(R.id.pictures_01) != null, "my photo");
        // Cancelling reloads the album: the app drops that reload within a second of the first load.
        user.watch(1000);
        user.tap("编辑");
        user.tap(R.id.pictures_01);
        user.tap("取消礼物");
        user.until(() -> "0".equals(photo.giftId), "the lock cancelled");
        user.watch(500);
        user.tap(R.id.pictures_01);
        user.tap("设置礼物");
        user.until(() -> album.getSupportFragmentManager().findFragmentByTag("show_video") != null,
                "the video verification dialog");
        assertEquals("0", photo.giftId);
    }

    private String status(String code) {
        for (Object task : server.wallet.tasks(me)) {
            if (code.equals(((Map<?, ?>) task).get("taskCode"))) {
                return String.valueOf(((Map<?, ?>) task).get("status"));
            }
        }
        return null;
    }

    private WalletRoutes.Order last() {
        user.until(() -> !server.wallet.orders.isEmpty() && server.wallet.orders.get(server.wallet.orders.size() - 1)
                .userId.equals(me), "an order");
        return server.wallet.orders.get(server.wallet.orders.size() - 1);
    }

    /** The page at this address, as the web view loads it. */
    private static byte[] get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
