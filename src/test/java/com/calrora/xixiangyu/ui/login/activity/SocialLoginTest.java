package com.calrora.xixiangyu.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/** Signing in with WeChat or QQ: a new sign-in binds a phone number first, a bound one logs straight in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class SocialLoginTest {
    private AppUser user;
    private LocalServer server;

    @Before
    public void launch() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        user.launch();
        user.waitFor(QuickLoginActivity.class);
        user.tap(R.id.switch_account);
        user.waitFor(LoginActivityNew.class);
    }

    @After
    public void quit() {
        user.quit();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? "" : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    /** On the bind screen: the number and "send code". */
    private void sendCode(String phone) {
        user.waitFor(BindPhoneActivity.class);
        user.type(R.id.et_mobile, phone);
        // A second after the login's own code request: the app drops a repeat within one.
        user.watch(1000);
        user.tap(R.id.verification_time);
    }

    /** On the bind screen: the number, "send code", the code, and the button. */
    private void bindPhone(String phone) {
        sendCode(phone);
        user.type(R.id.et_verification, user.smsFor(phone));
        user.tap(R.id.btn_login);
    }

    @Test
    public void weChatSignInBindsANewNumberThenLogsInByItself() throws Exception {
        user.tap(R.id.iv_login_wechat);
        user.until(() -> lastToast().startsWith("未安装微信"), "the not-installed toast");
        assertEquals(LoginActivityNew.class, user.screen().getClass());

        install("com.tencent.mm");
        user.tap(R.id.iv_login_wechat);
        bindPhone("13900000821");
        user.waitFor(KnowYouActivity.class);
        user.completeProfile("Wei");
        user.waitFor(MainHDActivity.class);
        assertEquals(1, server.user(server.userIdOf("13900000821")).bound.size());

        user.logOut();
        user.tap(R.id.iv_login_wechat);
        user.waitFor(MainHDActivity.class);
    }

    /** The bind screen's resend countdown ends with the screen: back after "send code", no tick reaches it. */
    @Test
    public void theResendCountdownEndsWithTheBindScreen() {
        install("com.tencent.mm");
        user.tap(R.id.iv_login_wechat);
        sendCode("13900000823");
        // The phone's clock, on which the countdown ticks, moves on a second at a time.
        user.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return user.describe().contains("s后重新发送");
        }, "the countdown");
        user.tap(R.id.ib_back);
        user.waitFor(LoginActivityNew.class);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.setErr(err);
        assertFalse(log.toString().contains("NullPointerException"));
    }

    @Test
    public void qqSignInBindsAnAlreadyRegisteredNumber() throws Exception {
        user.logIn("13900000822", "secret22");
        user.completeProfile("Qiu");
        user.logOut();

        install("com.tencent.mobileqq");
        user.tap(R.id.iv_login_qq);
        bindPhone("13900000822");
        user.waitFor(MainHDActivity.class);
        assertEquals(true, server.user(server.userIdOf("13900000822")).bound.containsKey("2"));
    }
}
