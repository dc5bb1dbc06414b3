/*
 * Runs each settings job as a logged-in user through AppUser: logIn registers a fresh number,
 * opens the Me tab and taps through to SettingActivity, so every test starts on the settings
 * screen. AppUser prints what the user sees into the seen buffer, and toast waits for a toast line
 * to show up in that log. Some tests change the server's copy of the user before opening a page,
 * to set up a state. Others check the server's copy, or call user/loginUser directly through
 * passwordLogin, to prove that a change was stored. quit shuts the app down after each test.
 */
package com.calrora.xixiangyu.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrora.library.util.PhoneValidator;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.system.activity.BindMoblieActivity;
import com.calrora.xixiangyu.ui.system.activity.ModifyPasswordActivity;
import com.calrora.xixiangyu.ui.system.activity.SettingActivity;
import com.calrora.xixiangyu.ui.system.activity.SettingContentActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.seltetix.nim.NimCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The settings jobs as a logged-in user reaches them: Me tab, Settings, then each row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class SettingsTest {
    private AppUser user;
    private String phone;
    /** What the user saw: each screen and toast, as AppUser prints it. */
    private final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    @Before
    public void logIn() throws Exception {
        // The PrintStream uses UTF-8 and autoflush, so the Chinese toast text in seen can be
        // matched as soon as AppUser prints it.
        user = new AppUser(new PrintStream(seen, true, StandardCharsets.UTF_8));
        user.launch();
        // Builds an 11-digit number from 137 and eight zero-padded random digits; for example,
        // nextInt returning 4217 gives 13700004217. Two runs are then unlikely to register the
        // same number.
        phone = "137" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        user.register(phone, "Lan");
        user.tap("我的");
        user.tap(R.id.setting);
        user.waitFor(SettingActivity.class);
    }

    @After
    public void quit() {
        user.quit();
    }

    private void toast(String text) {
        // Matches the exact "(toast: "…")" form in the log, so the same words inside a screen dump
        // do not count as the toast.
        user.until(() -> seen.toString(StandardCharsets.UTF_8).contains("(toast: \"" + text + "\")"),
                "the toast " + text);
    }

    @Test
    public void changingThePasswordWithTheSmsCodeSetsTheNewOne() throws Exception {
        user.tap(R.id.tv_setting_account);
        user.waitFor(SettingContentActivity.class);
        // The row is tapped only once its text is on screen, because the account page may fill in
        // after it opens.
        user.until(() -> user.describe().contains("修改密码"), "the password row");
        user.tap(R.id.tv_account_safe_modify_password);
        user.waitFor(ModifyPasswordActivity.class);
        user.tap(R.id.tv_modify_password_code);
        user.type(R.id.et_modify_password_code, user.smsFor(phone));
        user.type(R.id.et_modify_password_new, "newpass88");
        user.tap(R.id.tv_modify_password_submit);
        toast("密码修改成功");
        user.waitFor(SettingContentActivity.class);

        // passwordLogin returns the answer's code. 200 is what these tests expect for an accepted
        // password and 1101 for a refused one, so the new password must work and the old one must
        // fail.
        assertEquals(200.0, passwordLogin("newpass88"), 0);
        assertEquals(1101.0, passwordLogin("secret66"), 0);
    }

    @Test
    public void aWrongOrMissingSmsCodeLeavesThePasswordAsItWas() throws Exception {
        user.tap(R.id.tv_setting_account);
        user.until(() -> user.describe().contains("修改密码"), "the password row");
        user.tap(R.id.tv_account_safe_modify_password);
        user.waitFor(ModifyPasswordActivity.class);
        user.type(R.id.et_modify_password_new, "newpass88");
        user.tap(R.id.tv_modify_password_submit);
        toast("请输入验证码");

        user.tap(R.id.tv_modify_password_code);
        String code = user.smsFor(phone);
        // Picks a code that is sure to differ from the one sent: 111111 if the real code happens
        // to be 000000, otherwise 000000.
        user.type(R.id.et_modify_password_code, code.equals("000000") ? "111111" : "000000");
        user.tap(R.id.tv_modify_password_submit);
        toast("验证码错误");
        user.waitFor(ModifyPasswordActivity.class);

        // The mirror of the first test: after both failed attempts, the new password is still
        // refused and the old one still accepted.
        assertEquals(1101.0, passwordLogin("newpass88"), 0);
        assertEquals(200.0, passwordLogin("secret66"), 0);
    }

    @Test
    public void theAccountPageShowsTheBoundPhone() {
        user.tap(R.id.tv_setting_account);
        user.waitFor(SettingContentActivity.class);
        View bindPhone = user.screen().findViewById(R.id.tv_account_safe_bind_phone);
        // A bound row is shown disabled. The wait ends once the phone row turns off, and the QQ
        // and WeChat rows stay enabled because the fresh account has neither.
        user.until(() -> !bindPhone.isEnabled(), "the phone row shown as bound");
        assertTrue(user.screen().findViewById(R.id.tv_account_safe_bind_qq).isEnabled());
        assertTrue(user.screen().findViewById(R.id.tv_account_safe_bind_wx).isEnabled());
    }

    /** A QQ account bound before shows bound on the account page, and its row is not offered again. */
    @Test
    public void aBoundQqShowsBound() throws Exception {
        // The key "2" is the same one the QQ binding test checks for. Writing it into the server's
        // user object before the page opens makes the page load an account that already has QQ
        // bound.
        AppUser.server().user(AppUser.server().userIdOf(phone)).bound.put("2", "qq" + phone);
        user.tap(R.id.tv_setting_account);
        user.waitFor(SettingContentActivity.class);
        View bindQq = user.screen().findViewById(R.id.tv_account_safe_bind_qq);
        user.until(() -> !bindQq.isEnabled(), "the QQ row shown as bound");
    }

    /** An account the server holds without a number binds one with the code sent to it. */
    @Test
    public void anAccountWithoutANumberBindsOne() throws Exception {
        LocalServer.User me = AppUser.server().user(AppUser.server().userIdOf(phone));
        me.phone = null;
        user.tap(R.id.tv_setting_account);
        user.waitFor(SettingContentActivity.class);
        user.tap(R.id.tv_account_safe_bind_phone);
        user.waitFor(BindMoblieActivity.class);
        // Keeps the eight random digits but swaps the prefix to 138; for example, 13700004217
        // becomes 13800004217, a number different from the registered one.
        String number = "138" + phone.substring(3);
        user.type(R.id.et_mobile, number);
        user.tap(R.id.verification_time);
        user.type(R.id.et_verification, user.smsFor(number));
        user.tap(R.id.btn_login);
        toast("绑定成功");
        assertEquals(number, me.phone);
    }

    @Test
    public void bindingQqKeepsTheQqAccountOnTheServer() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the QQ package with the shadow PackageManager, so the app sees QQ as installed
        // when the row is tapped.
        shadowOf(user.screen().getPackageManager()).installPackage(qq);
        user.tap(R.id.tv_setting_account);
        user.waitFor(SettingContentActivity.class);
        View bindPhone = user.screen().findViewById(R.id.tv_account_safe_bind_phone);
        // Waits until the page has applied the server's binding state, shown by the phone row
        // turning disabled, before tapping QQ.
        user.until(() -> !bindPhone.isEnabled(), "the bound accounts shown");
        user.tap(R.id.tv_account_safe_bind_qq);
        toast("已成功绑定QQ");
        LocalServer.User me = AppUser.server().user(AppUser.server().userIdOf(phone));
        assertTrue(me.bound.containsKey("2"));
        // After a successful bind, the QQ row must itself show as bound.
        assertTrue(!user.screen().findViewById(R.id.tv_account_safe_bind_qq).isEnabled());
    }

    @Test
    public void aPrivacySwitchIsKeptOnTheServer() throws Exception {
        user.tap(R.id.tv_setting_privacy);
        user.waitFor(SettingContentActivity.class);
        user.watch(1000);
        user.tap(R.id.switch_privacy_distance);
        LocalServer.User me = AppUser.server().user(AppUser.server().userIdOf(phone));
        // Polls the server's stored field, because the switch change reaches the server only after
        // the tap's request completes.
        user.until(() -> "1".equals(me.f.get("is_distance")), "the server to keep the switch");
        // Checks that another privacy flag was left alone; a missing key counts as "0", and
        // String.valueOf allows for a non-string stored value.
        assertEquals("0", String.valueOf(me.f.getOrDefault("is_call_disturb", "0")));
    }

    @Test
    public void theMessageVibrationSwitchIsKept() {
        // Compares against the value read before the tap, so the test holds whichever way
        // vibration starts.
        boolean before = NimCache.getStatusBarConfig().vibrate;
        user.tap(R.id.tv_setting_notification);
        user.waitFor(SettingContentActivity.class);
        user.tap(R.id.switch_notification_message);
        assertEquals(!before, NimCache.getStatusBarConfig().vibrate);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File junk = new File(user.screen().getCacheDir(), "junk.bin");
        // Puts a 4096-byte file in the app's cache directory; after the clean it must no longer
        // exist.
        Files.write(junk.toPath(), new byte[4096]);
        user.tap(R.id.tv_setting_clean);
        toast("清理完成");
        assertTrue(!junk.exists());
    }

    @Test
    public void thePunishmentListOpensItsWebPage() throws Exception {
        user.tap(R.id.tv_setting_punishment);
        WebViewActivity web = user.waitFor(WebViewActivity.class);
        ViewGroup holder = web.findViewById(R.id.web_view);
        // The page expected for type 3 is the server's base URL followed by web/3.
        String page = AppUser.server().baseUrl() + "web/3";
        // The WebView is placed inside the web_view container at runtime, so the wait first needs
        // a child, then checks the URL the WebView shadow last loaded.
        user.until(() -> holder.getChildCount() > 0
                && page.equals(shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl()),
                "the page of type 3");
    }

    /** user/loginUser as any client would send it: the code of the answer. */
    private double passwordLogin(String password) throws Exception {
        // The sign is computed over mobile, password and timestamp before it is itself added to
        // the map, so it does not cover its own value.
        Map<String, String> p = new HashMap<>();
        p.put("mobile", phone);
        p.put("password", PhoneValidator.encryptPassword(password));
        p.put("timestamp", String.valueOf(System.currentTimeMillis()));
        p.put("sign", LocalServer.sign(p));
        StringBuilder body = new StringBuilder();
        // Form fields join in HashMap order; the order of form fields does not matter, and each
        // value is URL-encoded as UTF-8.
        for (Map.Entry<String, String> e : p.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(AppUser.server().baseUrl() + "user/loginUser").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Gson parses a JSON number into a Map as a Double, which is why this returns a double
            // and the assertions compare with a zero tolerance.
            return ((Number) new com.google.gson.Gson().fromJson(json, Map.class).get("code")).doubleValue();
        }
    }
}
