package com.calrora.xixiangyu.ui.home.fragment.trend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.server.MoodRoutes;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.adapter.MoodAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mood feed (厢遇 tab, page 西厢) as a logged-in user sees and uses it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class TrendAllFragmentTest {
    private AppUser user;
    private LocalServer server;
    private String me;

    @Before
    public void logIn() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        user.launch();
        String phone = "1371010" + (1000 + Math.floorMod(System.nanoTime(), 9000));
        user.logIn(phone, "secret66");
        user.completeProfile("Lan");
        user.waitFor(MainHDActivity.class);
        me = server.userIdOf(phone);
    }

    @After
    public void quit() {
        user.quit();
    }

    private void openFeed() {
        user.tap("厢遇");
        user.tap("西厢");
    }

    @Test
    public void theFeedShowsMoodsWithABannerAfterEveryThird() {
        for (String text : new String[]{"早上好", "去爬山", "看电影"}) {
            server.moods.publish(me, text, "");
        }
        openFeed();
        user.until(() -> user.describe().contains("看电影"), "the newest mood");
        // The user scrolls down: the two older moods, then the banner after the third.
        feed().scrollToPosition(2);
        user.until(() -> user.describe().contains("早上好"), "the oldest mood");
        feed().scrollToPosition(3);
        user.until(() -> shown(feed(), R.id.banner_iv), "the banner row");
    }

    @Test
    public void tappingLikeLikesAndTappingAgainUnlikes() {
        MoodRoutes.Mood mood = server.moods.publish(me, "喜欢这个", "");
        openFeed();
        user.until(() -> user.describe().contains("喜欢这个"), "the mood");
        user.tap(R.id.like);
        user.until(() -> mood.likes.contains(me) && "1".equals(likes()), "one like");
        // As a user would, a moment later: the app drops a repeat of the same request within a second.
        user.watch(1500);
        user.tap(R.id.like);
        user.until(() -> mood.likes.isEmpty() && "0".equals(likes()), "no like");
    }

    @Test
    public void publishingAMoodWithoutVipOrVerificationMeetsThePublishTip() {
        openFeed();
        user.tap(R.id.fab_together);
        user.tap(R.id.publish_photo);
        // Neither VIP nor verified: the gate offers paying, VIP or verification instead of the publish screen.
        user.until(() -> user.describe().contains("发动态"), "the publish tip");
        assertFalse(user.screen() instanceof PublishMoodActivity);
        assertTrue(server.moods.moods.stream().noneMatch(m -> m.userId.equals(me)));
    }

    /** The list on the page shown: the feed. */
    private RecyclerView feed() {
        RecyclerView[] found = new RecyclerView[1];
        user.until(() -> (found[0] = find(user.screen().getWindow().getDecorView())) != null, "the feed");
        return found[0];
    }

    private static RecyclerView find(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MoodAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    private String likes() {
        View like = user.screen().findViewById(R.id.like);
        return like == null ? null : ((TextView) like).getText().toString();
    }
}
