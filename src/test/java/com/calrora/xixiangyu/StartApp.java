package com.calrora.xixiangyu;

import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;
import com.calrora.xixiangyu.ui.login.activity.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README, "Start the app"): starts the local server, launches the app from its manifest and
 * follows its start chain, printing each screen. With -Dphone=... it logs in with that number and the SMS code the
 * server sends; a number new to the server registers with -Dpassword (default abc12345) and fills the profile pages
 * with -Dnickname (default 新朋友). Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppUser user = new AppUser(System.out);
        System.out.println("server: " + AppUser.server().baseUrl());
        user.launch();
        user.until(() -> user.screen() instanceof QuickLoginActivity || user.screen() instanceof MainHDActivity,
                "the login or the main screen");
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty() && !(user.screen() instanceof MainHDActivity)) {
            user.logIn(phone, System.getProperty("password", "abc12345"));
            if (user.screen() instanceof KnowYouActivity) {
                user.completeProfile(System.getProperty("nickname", "新朋友"));
            }
            user.waitFor(MainHDActivity.class);
        }
        user.watch(2000);
        user.quit();
    }
}
