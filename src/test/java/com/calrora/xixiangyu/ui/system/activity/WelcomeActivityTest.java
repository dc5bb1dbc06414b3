package com.calrora.xixiangyu.ui.system.activity;

import static org.junit.Assert.assertEquals;

import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.login.activity.QuickLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start chain from the launcher icon, as a user goes through it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class WelcomeActivityTest {
    private AppUser user;

    @Before
    public void launch() throws Exception {
        user = new AppUser(null);
        assertEquals(WelcomeActivity.class, user.launch().getClass());
    }

    @After
    public void quit() {
        user.quit();
    }

    @Test
    public void withNoStoredUserReachesTheLoginScreen() {
        user.waitFor(QuickLoginActivity.class);
    }

    @Test
    public void loggingInWithTheSmsCodeReachesTheMainScreen() throws Exception {
        // A new number registers with its code and completes its profile on the app's pages, then logs out.
        user.register("13900000002", "Mei");
        user.logOut();

        // Known to the server now: the number and its SMS code alone log it in (no password screen).
        user.logIn("13900000002", null);
        user.waitFor(MainHDActivity.class);
    }
}
