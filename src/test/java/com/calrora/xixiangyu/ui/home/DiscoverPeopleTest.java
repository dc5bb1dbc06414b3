package com.calrora.xixiangyu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.main.activity.AdvancedFilterActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.im.activity.ChatMessageActivity;
import com.calrora.xixiangyu.ui.system.activity.RecommendActivity;
import com.calrora.xixiangyu.ui.system.activity.ReportActivity;
import com.calrora.xixiangyu.ui.system.activity.SearchActivity;
import com.calrora.xixiangyu.ui.system.activity.SettingContentActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.RelatedUserActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UpdateInfoActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.ui.trend.activity.UserTrendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Discovering people from the main screen: a second user registered through the app shows in the Home grid, and
 * the logged-in user (a man without VIP) opens, follows and blocks them, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class DiscoverPeopleTest {
    private AppUser user;
    private LocalServer server;
    private String other, otherId, me, myPhone;

    @Before
    public void twoUsers() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        int n = server.users.size();
        other = "友" + n;
        String otherPhone = String.format("1370000%04d", n);
        myPhone = String.format("1370001%04d", n);
        user.launch();
        user.register(otherPhone, other);
        user.logOut();
        user.register(myPhone, "我" + n);
        otherId = server.userIdOf(otherPhone);
        me = server.userIdOf(myPhone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /** The Home grid lists the other user; tapping them spends one of the day's free views. */
    @Test
    public void homeGridOpensAProfileForOneFreeView() {
        openProfile();
    }

    /**
     * Each quick filter asks the server again; the other user (a man without VIP) goes with "女生" and comes back
     * with "男生", goes with "会员" and comes back with "新人", and stays with "附近".
     */
    @Test
    public void quickFiltersReloadTheHomeGrid() {
        user.until(() -> shows(other), other + " in the Home grid");
        user.tap("女生");
        user.until(() -> !shows(other), "the grid without " + other);
        user.tap("男生");
        user.until(() -> shows(other), other + " back in the grid");
        user.tap("会员");
        user.until(() -> !shows(other), "the grid without " + other);
        user.tap("新人");
        user.until(() -> shows(other), other + " among the new users");
        user.tap("附近");
        user.until(() -> shows(other), other + " nearby");
    }

    /** The follow button on a profile follows, and tapped again unfollows, on the server. */
    @Test
    public void followButtonFollowsAndUnfollows() {
        openProfile();
        user.tap(R.id.iv_detail_follow);
        user.until(() -> followIcon(R.drawable.follow_icon_select), "the followed icon");
        assertTrue(server.people.follows(me, otherId));
        user.tap(R.id.iv_detail_follow);
        user.until(() -> followIcon(R.drawable.follow_icon_unselect), "the icon back to not followed");
        assertFalse(server.people.follows(me, otherId));
    }

    /**
     * "拉黑" in the profile menu blocks the user on the server and the app confirms it; the blacklist in
     * the settings lists them and removing the row unblocks them.
     */
    @Test
    public void menuBlocksTheUserAndTheBlacklistUnblocks() {
        openProfile();
        user.tap(R.id.toolbar_menu);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_user_detail_shield).performClick();
        user.until(() -> AppUser.toast().contains("拉黑成功"), "the toast 拉黑成功");
        assertTrue(server.people.blocks(me, otherId));

        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        user.tap("我的");
        user.tap(R.id.setting);
        user.tap(R.id.tv_setting_blacklist);
        user.waitFor(SettingContentActivity.class);
        user.until(() -> shows(other), other + " in the blacklist");
        user.tap(R.id.tv_blacklist_delete);
        user.until(() -> !shows(other), "the row removed");
        assertFalse(server.people.blocks(me, otherId));
    }

    /** The 西厢 tab of a profile lists that user's moods only. */
    @Test
    public void aProfileListsTheUsersMoods() {
        server.moods.publish(otherId, "周末爬山去", "");
        server.moods.publish(me, "不是Ta的", "");
        openProfile();
        user.tap("西厢");
        user.until(() -> shows("周末爬山去"), "the user's mood");
        assertFalse(shows("不是Ta的"));
    }

    /**
     * A man without VIP spends one of the day's free video views on a user's verification video; a user
     * without one has none to show.
     */
    @Test
    public void aVerificationVideoCostsAFreeView() {
        openProfile();
        user.tap(R.id.videoCertification);
        user.until(() -> AppUser.toast().contains("他还未视频认证哦"), "the toast for no video");

        // The operator approves Ta's verification video.
        server.user(otherId).f.put("video_id", "v9");
        server.user(otherId).f.put("video_path", server.origin() + "/videos/v9.mp4");
        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        user.watch(1000);
        user.tap(other);
        user.waitFor(UserDetailActivity.class);
        user.until(() -> other.contentEquals(((TextView) user.screen().findViewById(R.id.tv_detail_nickname)).getText()),
                "the profile of " + other);
        user.tap(R.id.videoCertification);
        user.tap("立即查看");
        user.waitFor(VideoPreviewActivity.class);
    }

    /** "more" under a profile's first three invitations lists all that user's invitations, only theirs. */
    @Test
    public void aProfileListsTheUsersInvitations() {
        for (String text : new String[]{"一起去看海", "一起爬山", "一起吃饭", "一起看电影"}) {
            server.indents.publish(otherId, "1", text, "0");
        }
        server.indents.publish(me, "1", "不是Ta的邀约", "0");
        openProfile();
        user.tap(R.id.more_indent);
        user.waitFor(UserTrendListActivity.class);
        user.until(() -> shows("一起看电影"), "the user's newest invitation");
        assertFalse(shows("不是Ta的邀约"));
    }

    /** A man without VIP meets the VIP offer instead of an advanced search. */
    @Test
    public void advancedSearchIsTheVipOffer() {
        user.tap(R.id.search);
        AdvancedFilterActivity filter = user.waitFor(AdvancedFilterActivity.class);
        user.tap(R.id.search_badge);
        user.until(() -> filter.getSupportFragmentManager().findFragmentByTag("show_vip") != null, "the VIP offer");
        assertFalse(filter.isFinishing());
    }

    /** "举报" in the profile menu sends the chosen reason and the words about this user for review. */
    @Test
    public void menuReportsTheUser() {
        openProfile();
        user.tap(R.id.toolbar_menu);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_user_detail_report).performClick();
        user.waitFor(ReportActivity.class);
        user.tap("广告诈骗");
        user.type(R.id.et_report, "头像不是本人");
        user.tap(R.id.tv_report_submit);
        user.waitFor(UserDetailActivity.class);
        Map<String, String> report = server.people.reports.get(server.people.reports.size() - 1);
        assertEquals(List.of(me, otherId, "广告诈骗", "头像不是本人"),
                List.of(report.get("from"), report.get("friendId"), report.get("reasons"), report.get("content")));
    }

    /** A user found by id from the "related users" search opens on their profile. */
    @Test
    public void searchByIdOpensTheProfile() {
        openSearch();
        user.type(R.id.et_search, otherId);
        user.tap(R.id.tv_search);
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> other.contentEquals(((TextView) user.screen().findViewById(R.id.tv_detail_nickname)).getText()),
                "the profile of " + other);
    }

    /** The search refuses an empty field on the phone and an id the server does not know. */
    @Test
    public void searchRefusesAnEmptyFieldAndAnUnknownId() {
        openSearch();
        user.tap(R.id.tv_search);
        user.until(() -> AppUser.toast().contains("请输入对方ID"), "the toast 请输入对方ID");
        user.type(R.id.et_search, "99999999");
        user.tap(R.id.tv_search);
        user.until(() -> AppUser.toast().contains("用户不存在"), "the toast 用户不存在");
        assertTrue(user.screen() instanceof SearchActivity);
    }

    /** A user I followed is listed under "我喜欢的"; its button unfollows them. */
    @Test
    public void whomILikeListsAndUnfollows() {
        openProfile();
        user.tap(R.id.iv_detail_follow);
        user.until(() -> followIcon(R.drawable.follow_icon_select), "the followed icon");
        user.tap(R.id.ic_travel_back);
        user.waitFor(MainHDActivity.class);
        user.tap("消息");
        user.tap(R.id.related_attention);
        user.waitFor(RelatedUserActivity.class);
        user.until(() -> shows(other), other + " in the list");
        user.tap("取消喜欢");
        user.until(() -> !server.people.follows(me, otherId), "no longer following " + other);
    }

    /**
     * A man without VIP who has opened his 10 profiles of the day (on another phone, through the server)
     * is refused the 11th: the app shows the quota dialog instead of the profile.
     */
    @Test
    public void profileViewsStopAtTheDailyQuota() throws Exception {
        String token = server.user(me).token;
        for (int i = 0; i < 10; i++) {
            String id = registerElsewhere(String.format("1370002%04d", server.users.size()), "人" + server.users.size());
            Map<String, Object> seen = post("info/getUserDetail", me, token, "userId", id, "confirm", "1");
            assertEquals(200.0, ((Map<?, ?>) seen.get("data")).get("status"));
        }
        user.tap(other);
        user.waitFor(UserDetailActivity.class);
        user.until(() -> shows("当日查看数已用完"), "the quota dialog");
        assertFalse(shows(other));
    }

    /** Another person registers and fills in a profile on their own phone; returns the new id. */
    /** The women who like me are counted on the Mine tab, which a man without VIP gets as the VIP offer. */
    @Test
    public void whoLikesMeIsCountedBehindTheVipOffer() throws Exception {
        String her = registerElsewhere(String.format("1370003%04d", server.users.size()), "她");
        assertEquals(200.0, post("relation/addConcern", her, server.user(her).token, "friendId", me).get("code"));
        // I come back later.
        user.logOut();
        user.logIn(myPhone, null);
        user.tap("我的");
        // As a person would, once the tab has loaded: a tap before the count arrives has nothing to show.
        user.watch(1500);
        user.tap(R.id.like_me);
        user.until(() -> shows("有1名异性喜欢你"), "the count of women who like me");
        user.tap(R.id.bottom_bar);
        user.waitFor(VipRechargeActivity.class);
    }

    /** The first days' start of the main screen opens the recommended users, VIP first, all ticked; one tap likes them. */
    @Test
    public void theNextDaysStartRecommendsUsersToLikeAtOnce() {
        server.user(otherId).f.put("vip_type", "1");
        server.user(otherId).f.put("vip_valid_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        // The page showed on the first start (AppUser closed it); the app is started again the next day.
        user.quit();
        SharedPreferences guide = SystemPrefs.getPrefs();
        long day = 24 * 3600 * 1000L;
        guide.edit().putLong("firstGuideTime", guide.getLong("firstGuideTime", 0) - day)
                .putLong("guideTime", guide.getLong("guideTime", 0) - day).apply();
        user.launch();
        user.waitFor(RecommendActivity.class);
        user.until(() -> shows(other), other + " among the recommended");
        user.tap(R.id.tv_recommend_like);
        user.until(() -> server.people.follows(me, otherId), "the like");
    }

    private String registerElsewhere(String phone, String nickname) throws Exception {
        String[] cookie = {null};
        post(cookie, "sms/getSMSCode", null, null, "mobile", phone, "type", "1");
        Map<String, Object> bean = post(cookie, "user/updateRegUserMobile", null, null,
                "smsCode", server.smsCode(phone), "password", LocalServer.md5("secret66"));
        String id = server.userIdOf(phone);
        Map<String, Object> done = post(cookie, "user/updateRegUserInfo", id, server.user(id).token, "nickname", nickname,
                "sex", "2", "birthday", "1996-05-01", "height", "165", "weight", "50", "head_img", "images/head/x.png");
        assertEquals(200.0, done.get("code"));
        return id;
    }

    private Map<String, Object> post(String path, String userId, String token, String... kv) throws Exception {
        return post(new String[]{null}, path, userId, token, kv);
    }

    /** One signed form POST to the local server, as the app's network client sends it. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String[] cookie, String path, String userId, String token, String... kv) throws Exception {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        p.put("timestamp", timestamp);
        p.put("sign", LocalServer.sign(p));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie[0] != null) {
            http.setRequestProperty("Cookie", cookie[0]);
        }
        if (userId != null) {
            Map<String, String> s = new HashMap<>();
            s.put("userId", userId);
            s.put("userToken", token);
            s.put("timestamp", timestamp);
            http.setRequestProperty("Subscriber", LocalServer.sign(s) + "-" + userId);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String set = http.getHeaderField("Set-Cookie");
        if (set != null) {
            cookie[0] = set.split(";")[0];
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    /** "我的" → edit my profile: a new nickname is saved on the server, and my labels are kept. */
    @Test
    public void editMyProfileSavesTheNicknameAndKeepsTheLabels() {
        user.tap("我的");
        user.tap(R.id.edit_info);
        user.waitFor(UpdateInfoActivity.class);
        String mine = server.user(me).f.get("nickname").toString();
        user.until(() -> mine.contentEquals(((TextView) user.screen().findViewById(R.id.mii_modify_nickname)).getText()),
                "my nickname in the field");
        user.type(R.id.mii_modify_nickname, "改" + mine);
        user.tap(R.id.iv_menu);
        user.until(() -> AppUser.toast().contains("修改成功"), "the toast 修改成功");
        assertEquals("改" + mine, server.user(me).f.get("nickname"));
        // The labels picked at registration (找对象, 眼睛) stay.
        assertEquals(Set.of("LYY01", "LBW101"), Set.of(server.user(me).f.get("label").toString().split(",")));
    }

    /**
     * Unlocking a private chat without diamonds is refused (余额不足): nothing is charged or unlocked; with
     * exactly the price the dialog shows, the unlock is paid and the chat opens.
     */
    @Test
    public void chatUnlockNeedsTheBalance() {
        openProfile();
        user.tap(R.id.message_chat);
        user.tap("解锁和私聊（20钻）");
        user.until(() -> AppUser.toast().contains("余额不足"), "the toast 余额不足");
        assertEquals(0, server.balance(me));
        assertTrue(user.screen() instanceof UserDetailActivity);

        server.credit(me, 20);
        user.watch(1000);
        user.tap(R.id.message_chat);
        user.tap("解锁和私聊（20钻）");
        user.waitFor(ChatMessageActivity.class);
        assertEquals(0, server.balance(me));
    }

    private void openSearch() {
        user.tap("消息");
        user.tap(R.id.related_attention);
        user.waitFor(RelatedUserActivity.class);
        user.tap(R.id.search_btn);
        user.waitFor(SearchActivity.class);
    }

    private void openProfile() {
        user.tap(other);
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> other.contentEquals(((TextView) user.screen().findViewById(R.id.tv_detail_nickname)).getText()),
                "the profile of " + other);
    }

    private boolean followIcon(int drawable) {
        Drawable shown = ((TextView) user.screen().findViewById(R.id.iv_detail_follow)).getCompoundDrawables()[1];
        return shown != null && shown.getConstantState() == ContextCompat.getDrawable(user.screen(), drawable).getConstantState();
    }

    private boolean shows(String text) {
        return user.describe().contains("\"" + text + "\"");
    }
}
