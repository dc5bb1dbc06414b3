/*
 * Drives the app through password login the way a user would, with each test getting a fresh
 * AppUser that launch starts and quit shuts down. registeredAndAtPasswordLogin puts an account
 * with a known password on the server, logs out and lands on PwdLoginActivity. Each test then
 * types passwords and taps buttons on that screen. lastToast reads the toast text from the
 * tv_toast_msg view inside the toast's own layout. The two tests use different phone numbers.
 */
package com.calrora.xixiangyu.ui.login.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Logging in with the phone number and password, and setting a new password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class PwdLoginActivityTest {
    private AppUser user;

    @Before
    public void launch() throws Exception {
        user = new AppUser(null);
        user.launch();
    }

    @After
    public void quit() {
        user.quit();
    }

    /** Registers the number with this password and a complete profile, logs out, and opens password login. */
    private void registeredAndAtPasswordLogin(String phone, String password) throws Exception {
        user.logIn(phone, password);
        user.completeProfile("Lan");
        user.logOut();
        // The number is typed on the login screen before switching to password login, so the
        // password screen works with that number.
        user.type(R.id.et_login_mobile, phone);
        user.tap(R.id.switch_pwd);
        user.waitFor(PwdLoginActivity.class);
    }

    /**
     * getLatestToast returns null while no toast has been shown, so callers must check
     * shownToastCount before calling this.
     */
    private String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    @Test
    public void theRightPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        registeredAndAtPasswordLogin("13900000801", "secret81");

        user.type(R.id.et_pwd, "secret18");
        user.tap(R.id.btn_login);
        // The count check runs first, so lastToast is only reached once a toast exists; the wait
        // ends only when the latest toast carries the wrong-password text.
        user.until(() -> ShadowToast.shownToastCount() > 0 && "手机号或密码错误".equals(lastToast()),
                "the wrong-password toast");
        // A refused password must leave the user on the password screen rather than move them on.
        assertEquals(PwdLoginActivity.class, user.screen().getClass());

        user.type(R.id.et_pwd, "secret81");
        user.tap(R.id.btn_login);
        user.waitFor(MainHDActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        registeredAndAtPasswordLogin("13900000802", "secret82");

        user.tap(R.id.iv_forget_pwd);
        user.waitFor(SetLoginPwdActivity.class);
        // The SMS code is fetched for the same number the account was registered with, or the
        // reset would be refused.
        user.type(R.id.et_verification, user.smsFor("13900000802"));
        user.type(R.id.et_pwd, "newpass82");
        user.tap("确认");
        user.waitFor(PwdLoginActivity.class);

        // The old password is tried first to show that the reset replaced it; only then must the
        // new one reach the main screen.
        user.type(R.id.et_pwd, "secret82");
        user.tap(R.id.btn_login);
        user.until(() -> ShadowToast.shownToastCount() > 0 && "手机号或密码错误".equals(lastToast()),
                "the old password refused");
        user.type(R.id.et_pwd, "newpass82");
        user.tap(R.id.btn_login);
        user.waitFor(MainHDActivity.class);
    }
}
