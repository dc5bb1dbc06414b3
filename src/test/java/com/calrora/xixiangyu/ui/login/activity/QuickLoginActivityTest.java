/*
 * Drives one-tap login, where the app logs in with the number the SIM reports. Robolectric's
 * TelephonyManager shadow supplies that number. setUp creates the AppUser and takes the
 * LocalServer it talks to, but does not launch the app: each test calls sim first and launches
 * afterwards, so the app starts with that SIM number already in place. The first test shows the
 * server refusing a number until carrierConfirm marks it confirmed. The second test gives the SIM
 * no number and expects the fallback dialog.
 */
package com.calrora.xixiangyu.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.widget.PhoneLoginFailedDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** One-tap login with the SIM's own number, which the carrier vouches for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class QuickLoginActivityTest {
    private AppUser user;
    private LocalServer server;

    @Before
    public void launch() throws Exception {
        user = new AppUser(null);
        // The server handle lets a test confirm the number on the carrier's side and then read
        // back the stored user.
        server = AppUser.server();
    }

    @After
    public void quit() {
        user.quit();
    }

    /**
     * Sets the line-one number on the shadowed TelephonyManager, which is what the app reads as
     * the SIM's own number.
     */
    private static void sim(String number) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(number);
    }

    /**
     * Returns an empty string before any toast exists, so it is safe to poll from until before the
     * first toast appears.
     */
    private String lastToast() {
        return ShadowToast.shownToastCount() == 0 ? "" : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    @Test
    public void oneTapLogsInTheNumberTheCarrierVouchesFor() throws Exception {
        sim("13900000831");
        // The app is launched only after sim has run, so it starts with that number already on the
        // device.
        user.launch();
        user.waitFor(QuickLoginActivity.class);

        // Nobody vouched for this token: the server refuses it and the user stays.
        user.tap(R.id.btn_login_next);
        user.until(() -> lastToast().startsWith("一键登录失败"), "the refusal");
        assertEquals(QuickLoginActivity.class, user.screen().getClass());

        // Once vouched for, the user tries again (after a second: the app drops a repeat within one).
        server.carrierConfirm("13900000831");
        // 1100 ms clears the one-second repeat window by 100 ms.
        user.watch(1100);
        user.tap(R.id.btn_login_next);
        user.completeProfile("Kai");
        user.waitFor(MainHDActivity.class);
        // Looks the account up by number and checks that the stored phone is the SIM number, so
        // the one-tap login created or reused that exact account.
        assertEquals("13900000831", server.user(server.userIdOf("13900000831")).phone);
    }

    @Test
    public void withoutASimNumberOneTapOffersTheOtherWays() throws Exception {
        // No number on the SIM, so the app has nothing to log in with on one tap.
        sim("");
        user.launch();
        QuickLoginActivity quick = user.waitFor(QuickLoginActivity.class);
        user.tap(R.id.btn_login_next);
        // The failure dialog is found by the tag it is shown under, its class's simple name.
        user.until(() -> quick.getSupportFragmentManager()
                .findFragmentByTag(PhoneLoginFailedDialog.class.getSimpleName()) != null, "the failure dialog");
    }
}
