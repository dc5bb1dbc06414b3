package com.calrora.xixiangyu.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.server.AlbumRoutes;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.gift.activity.UserGiftArkActivity;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.image.preview.AlbumPreviewActivity;
import com.calrora.xixiangyu.ui.image.preview.AlbumVideoPreviewActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Gifts between two users registered through the app: I unlock the other's gift-locked album photo from their
 * profile, and the other withdraws the gift income.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class GiftTest {
    private AppUser user;
    private LocalServer server;
    private String owner, ownerPhone, ownerId, me;
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @Before
    public void twoUsers() throws Exception {
        user = new AppUser(new PrintStream(seen, true, StandardCharsets.UTF_8));
        server = AppUser.server();
        int n = server.users.size();
        owner = "相册" + n;
        ownerPhone = "135" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        String myPhone = "135" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        user.launch();
        user.register(ownerPhone, owner);
        user.logOut();
        user.register(myPhone, "送礼" + n);
        ownerId = server.userIdOf(ownerPhone);
        me = server.userIdOf(myPhone);
    }

    @After
    public void quit() {
        user.quit();
    }

    private void toast(String text) {
        user.until(() -> seen.toString(StandardCharsets.UTF_8).contains("(toast: \"" + text + "\")"), "the toast " + text);
    }

    private boolean shown(int id) {
        View view = user.screen().findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * The gift page of the other's mood shows my diamonds; recharge, from it, opens my wallet: diamonds, gift
     * income, VIP status.
     */
    @Test
    public void theWalletShowsDiamondsIncomeAndVipStatus() {
        server.credit(me, 500);
        server.moods.publish(ownerId, "看海去", "");
        user.tap("厢遇");
        user.tap("西厢");
        user.until(() -> user.describe().contains("看海去"), "the other's mood");
        user.tap(R.id.gift);
        user.waitFor(AddGiftActivity.class);
        user.until(() -> user.describe().contains("\"钻石剩余：500个\""), "my diamonds on the gift page");
        // A moment later: the wallet asks for the balance again, a request the app drops within a second.
        user.watch(1000);
        user.tap(R.id.tv_add_gift_recharge);
        AccountActivity wallet = user.waitFor(AccountActivity.class);
        user.until(() -> "500  个".contentEquals(((TextView) wallet.findViewById(R.id.tv_account_diamond)).getText())
                && user.describe().contains("\"60钻\""), "the diamonds and the packages");
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tv_account_overage)).getText().toString());
        assertTrue(user.describe().contains("您当前还不是VIP"));
    }

    /** A profile's received gifts open with each gift and the total. */
    @Test
    public void aProfileShowsTheGiftsReceived() {
        server.credit(me, 100);
        server.wallet.give(me, ownerId, "1");
        server.wallet.give(me, ownerId, "1");
        user.tap(owner);
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> user.describe().contains(owner), "the profile");
        user.tap(R.id.received_gift);
        user.waitFor(UserGiftArkActivity.class);
        user.until(() -> user.describe().contains("\"玫瑰\"") && user.describe().contains("\"2\""), "two roses");
    }

    /** A photo locked behind a rose asks to recharge while I have no diamonds, and opens once I pay the rose. */
    @Test
    public void payingTheGiftUnlocksALockedPhoto() {
        AlbumRoutes.Item photo = server.albums.add(ownerId, "images/gift/1.png");
        photo.giftId = "1";
        openFirstOfTheAlbum();
        user.waitFor(AlbumPreviewActivity.class);
        user.until(() -> shown(R.id.gift_ly), "the gift panel");

        user.tap("立即赠送");
        user.until(() -> user.describe().contains("去充值"), "the low-balance dialog");
        user.tap("关闭");
        assertTrue(photo.buyers.isEmpty());

        server.credit(me, 100);
        // The same request again: the app drops one repeated within a second.
        user.watch(1000);
        user.tap("立即赠送");
        user.until(() -> !shown(R.id.gift_ly), "the photo open");
        assertEquals(90, server.balance(me));
        assertEquals(10, server.wallet.giftIncome(ownerId));
        assertTrue(photo.buyers.contains(me));
    }

    /** The gift panel over a video locked behind a rose goes once I pay the rose. */
    @Test
    public void payingTheGiftOfALockedVideoTakesThePanelAway() {
        server.credit(me, 100);
        server.albums.add(ownerId, "", "v" + ownerId).giftId = "1";
        openFirstOfTheAlbum();
        user.waitFor(AlbumVideoPreviewActivity.class);
        user.tap("立即赠送");
        user.until(() -> !shown(R.id.giving_gift) && !shown(R.id.gift_name), "the video without the panel");
    }

    /** The other's profile from the home list, its album, and the album's first item. */
    private void openFirstOfTheAlbum() {
        user.tap(owner);
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> shown(R.id.pictures_01), "the album on the profile");
        user.tap(R.id.pictures_01);
    }

    /** The owner sees the gift income and withdraws 100 yuan of it (20 diamonds a yuan, 5% fee) with the SMS code. */
    @Test
    public void giftIncomeIsWithdrawnWithTheSmsCode() {
        fillWithdraw();
        toast("验证码已发送");
        user.type(R.id.et_withdraw_code, user.smsFor(ownerPhone));
        user.tap(R.id.tv_withdraw_submit);
        toast("提现申请已提交，请耐心等待");
        assertEquals(3344 - 2100, server.wallet.giftIncome(ownerId));

        // A second withdrawal waits for the first one's review, and the page says so.
        user.waitFor(ReceivedGiftActivity.class);
        user.tap(R.id.withdraw);
        user.until(() -> "您有一笔提现正在审核中".equals(AppUser.toast()), "the toast of the pending withdrawal");
    }

    /** A wrong SMS code and an amount under the 100 yuan minimum are refused, and nothing is taken. */
    @Test
    public void aWrongCodeOrTooSmallAnAmountIsRefused() {
        fillWithdraw();
        String code = user.smsFor(ownerPhone);
        user.type(R.id.et_withdraw_code, code.equals("000000") ? "111111" : "000000");
        user.tap(R.id.tv_withdraw_submit);
        toast("验证码错误");
        user.type(R.id.et_withdraw_money, "50");
        user.type(R.id.et_withdraw_code, code);
        user.tap(R.id.tv_withdraw_submit);
        toast("最低提现金额为100元");
        assertEquals(3344, server.wallet.giftIncome(ownerId));
    }

    /** The diamond spending log, from the recharge page's menu, lists the gift I gave. */
    @Test
    public void theSpendingLogListsTheGiftGiven() {
        server.credit(me, 100);
        server.wallet.give(me, ownerId, "1");
        user.tap("我的");
        user.tap(R.id.coin_recharge);
        user.waitFor(DiamondRechargeActivity.class);
        user.tap(R.id.menu_ly);
        user.waitFor(RewardDetailActivity.class);
        user.until(() -> user.describe().contains("\"钻石消费明细\"") && user.describe().contains("\"赠送玫瑰x1\"")
                && user.describe().contains("\"-10\""), "the gift in the log");
    }

    /**
     * I give the owner a castle (3344 diamonds: 167.20 yuan); the owner logs in, goes Me, received gifts (which shows
     * the income), withdraw, fills in name, account and 100 yuan and asks for the code.
     */
    private void fillWithdraw() {
        server.credit(me, 3344);
        server.wallet.give(me, ownerId, "6");
        user.logOut();
        user.logIn(ownerPhone, "secret66");
        user.waitFor(MainHDActivity.class);
        user.tap("我的");
        user.tap(R.id.received_gift);
        ReceivedGiftActivity gifts = user.waitFor(ReceivedGiftActivity.class);
        user.until(() -> "3344钻".contentEquals(((TextView) gifts.findViewById(R.id.gift_withdraw)).getText()), "the income");
        user.tap(R.id.withdraw);
        WithDrawActivity page = user.waitFor(WithDrawActivity.class);
        TextView overage = page.findViewById(R.id.tv_withdraw_overage);
        user.until(() -> overage.getText().toString().contains("167.20"), "the available yuan");
        user.type(R.id.et_withdraw_name, "王五");
        user.type(R.id.et_withdraw_account, "wangwu@example.com");
        user.type(R.id.et_withdraw_money, "100");
        user.tap(R.id.tv_withdraw_get_code);
    }
}
