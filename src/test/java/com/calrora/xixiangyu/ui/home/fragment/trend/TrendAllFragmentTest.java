package com.calrora.xixiangyu.ui.home.fragment.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.server.MoodRoutes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.adapter.MoodAdapter;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;
import com.calrora.xixiangyu.ui.mood.activity.VideoPreviewActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendDetailActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendVideoPlayerActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mood feed (厢遇 tab, page 西厢) as a logged-in user sees and uses it, against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class TrendAllFragmentTest {
    private AppUser user;
    private LocalServer server;
    private String me, phone;

    @Before
    public void logIn() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        user.launch();
        phone = "1371010" + (1000 + Math.floorMod(System.nanoTime(), 9000));
        user.register(phone, "Lan");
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
        // Only these three: one server serves every test of the run.
        server.moods.moods.clear();
        for (String text : new String[]{"早上好", "去爬山", "看电影"}) {
            server.moods.publish(me, text, "");
        }
        openFeed();
        user.until(() -> user.describe().contains("看电影"), "the newest mood");
        // The banner comes after the moods, as the fourth row.
        user.until(() -> page(null).moods.size() == 4, "the banner among the moods");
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

    /**
     * Neither VIP nor verified, the gate offers paying, VIP or verification instead of the publish screen;
     * paying publishes a picture mood, open to comments, for vipPower's livewall diamonds, refused while the balance
     * is short. The microphone, refused for good, is asked for once.
     */
    @Test
    public void publishingAMoodWithoutVipOrVerificationCostsItsDiamonds() throws Exception {
        openFeed();
        user.tap(R.id.fab_together);
        user.tap(R.id.publish_photo);
        user.until(() -> user.describe().contains("发动态"), "the publish tip");
        assertFalse(user.screen() instanceof PublishMoodActivity);

        user.refuses.add(Manifest.permission.RECORD_AUDIO);
        user.asked.clear();
        user.tap("付费发布（10钻）");
        user.waitFor(PublishMoodActivity.class);
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), user.asked);
        user.type(R.id.et_publish_mood_content, "今天天气很好");
        user.tap(R.id.iv_select_photo_item);
        user.answer(new Intent().setData(Uri.fromFile(user.galleryPicture())));
        user.tap(R.id.tv_publish_mood_publish);
        user.until(() -> ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("LackBalanceDialog") != null, "the low-balance dialog");
        assertTrue(server.moods.moods.stream().noneMatch(m -> m.userId.equals(me)));

        server.credit(me, 15);
        user.tap(R.id.close);
        user.watch(1000);
        user.tap(R.id.tv_publish_mood_publish);
        user.waitFor(MainHDActivity.class);
        assertEquals("今天天气很好", server.moods.moods.get(0).content);
        assertFalse(server.moods.moods.get(0).disableCmt);
        assertEquals(5, server.balance(me));
    }

    /** My mood opens with its comments; I comment, delete my comment, then delete the mood. */
    @Test
    public void myMoodTakesACommentLosesItAndIsDeleted() {
        MoodRoutes.Mood mood = server.moods.publish(me, "周末去海边", "");
        openFeed();
        user.until(() -> user.describe().contains("周末去海边"), "the mood");
        user.tap(R.id.card_together);
        user.waitFor(TrendDetailActivity.class);
        // Typing takes a moment: the app drops a repeat of the comment list's request within a second.
        user.watch(1000);
        user.type(R.id.et_mood_detail_input, "  好看  ");
        user.tap(R.id.tv_send);
        user.until(() -> user.describe().contains("\"好看\""), "my comment");
        assertEquals("好看", mood.comments.get(0).content);

        user.watch(1000);
        user.tap("好看");
        popupTap(R.id.delete_btn);
        user.until(() -> mood.comments.isEmpty() && !user.describe().contains("\"好看\""), "the comment gone");

        user.tap(R.id.iv_menu);
        popupTap(R.id.tv_user_detail_delete);
        user.waitFor(MainHDActivity.class);
        assertFalse(server.moods.moods.contains(mood));
    }

    /** A video mood's cover on its detail page plays the video. */
    @Test
    public void aVideoMoodPlaysFromItsDetailPage() {
        MoodRoutes.Mood mood = server.moods.publish(me, "看海", "images/sea.png|videos/sea.mp4");
        mood.videoId = "v1";
        openFeed();
        user.until(() -> user.describe().contains("看海"), "the mood");
        user.tap(R.id.card_together);
        user.waitFor(TrendDetailActivity.class);
        user.tap(R.id.iv_mood_detail_play);
        user.waitFor(VideoPreviewActivity.class);
        user.watch(200);
        assertFalse(user.screen().isFinishing());
    }

    /** The home 视频 page lists video moods; one opens in the vertical player, where a like counts. */
    @Test
    public void aVideoMoodOpensInThePlayerAndTakesALike() {
        MoodRoutes.Mood mood = openInPlayer(me, "海边的视频");
        user.tap(R.id.like_btn);
        user.until(() -> mood.likes.contains(me), "the like");
    }

    /** Follow in the player follows the video's author. */
    @Test
    public void followInThePlayerFollowsTheAuthor() throws Exception {
        String other = otherUser("Mei");
        openInPlayer(other, "关注我吧");
        // By its text: the player's own layout has a bare view with the same id.
        user.tap("关注");
        user.until(() -> server.people.follows(me, other), "the follow");
    }

    /** A gift in the player is paid from my diamonds; without enough, the low-balance dialog shows. */
    @Test
    public void aGiftInThePlayerIsPaidFromMyDiamonds() throws Exception {
        MoodRoutes.Mood mood = openInPlayer(otherUser("Mei"), "送我花吧");
        user.tap(R.id.iv_gift);
        // The first gift: a rose, 10 diamonds.
        user.until(() -> popup().findViewById(R.id.tv_gift_name) != null, "the gifts");
        ((View) popup().findViewById(R.id.tv_gift_name).getParent()).performClick();
        popupTap(R.id.tv_gift_submit);
        unpaidThenCredited(mood);
        popupTap(R.id.tv_gift_submit);
        user.until(() -> mood.gifts == 1, "the gift");
        assertEquals(90, server.balance(me));
    }

    /** Publishes a video mood of this author, reopens the home 视频 page and opens the mood in the vertical player. */
    private MoodRoutes.Mood openInPlayer(String author, String text) {
        MoodRoutes.Mood mood = server.moods.publish(author, text, "images/sea.png|videos/sea.mp4");
        mood.videoId = "v2";
        // Back later, when the home pages load again.
        user.logOut();
        user.logIn(phone, null);
        user.tap("视频");
        user.until(() -> user.screen().findViewById(R.id.iv_praise_num) != null
                && user.screen().findViewById(R.id.iv_praise_num).isShown(), "the video grid");
        // The player asks for the same list: the app drops a repeat within a second.
        user.watch(1000);
        user.tap(R.id.avatar);
        user.waitFor(TrendVideoPlayerActivity.class);
        user.until(() -> shown(user.screen().getWindow().getDecorView(), R.id.like_btn), "the video's page");
        return mood;
    }

    /** The low-balance dialog, with the mood's gift unpaid; then I get 100 diamonds and close it. */
    private void unpaidThenCredited(MoodRoutes.Mood mood) {
        user.until(() -> ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("LackBalanceDialog") != null, "the low-balance dialog");
        assertEquals(0, mood.gifts);
        server.credit(me, 100);
        user.tap(R.id.close);
        // The app drops a repeat of the gift's request within a second.
        user.watch(1000);
    }

    /** Registers another user on this phone and comes back as me; returns their id. */
    private String otherUser(String nickname) throws Exception {
        user.logOut();
        String otherPhone = "1371011" + phone.substring(7);
        user.register(otherPhone, nickname);
        user.logOut();
        user.logIn(phone, null);
        user.waitFor(MainHDActivity.class);
        return server.userIdOf(otherPhone);
    }

    /** A gift to another user's mood is paid from my diamonds to the author's gift income; without enough, nothing is paid. */
    @Test
    public void aGiftToAnotherUsersMoodIsPaidFromMyDiamonds() throws Exception {
        String author = otherUser("Mei");
        MoodRoutes.Mood mood = server.moods.publish(author, "送我花吧", "");
        openFeed();
        user.until(() -> user.describe().contains("送我花吧"), "the mood");
        user.tap(R.id.gift);
        user.waitFor(AddGiftActivity.class);
        user.tap("玫瑰");
        user.tap("确定");
        unpaidThenCredited(mood);
        user.tap("玫瑰");
        user.tap("确定");
        user.waitFor(MainHDActivity.class);
        assertEquals(1, mood.gifts);
        assertEquals(90, server.balance(me));
        assertEquals(10, server.wallet.giftIncome(author));
    }

    /** The 喜欢 page lists the moods of the people I follow, not mine. */
    @Test
    public void theLikedPageShowsThePeopleIFollow() throws Exception {
        String other = otherUser("Mei");
        server.moods.publish(other, "关注的人的", "");
        server.moods.publish(me, "我自己的", "");
        user.tap("Mei");
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> user.describe().contains("\"100"), "the profile");
        user.tap(R.id.iv_detail_follow);
        user.until(() -> server.people.follows(me, other), "the follow");
        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        openFeed();
        user.tap("喜欢");
        user.until(() -> liked().size() == 1 && liked().get(0).getTitle().equals("关注的人的"), "the followed mood");
    }

    /** The moods on the 喜欢 page (the feed of user "-1"). */
    private List<MoodBean> liked() {
        TrendAllFragment page = page("-1");
        return page == null ? new ArrayList<>() : page.moods;
    }

    /** The feed page of this user id (null: 西厢, "-1": 喜欢) on the 厢遇 tab, once it is there. */
    private TrendAllFragment page(String userId) {
        for (Fragment tab : ((FragmentActivity) user.screen()).getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (f instanceof TrendAllFragment && f.getView() != null
                        && java.util.Objects.equals(userId, ((TrendAllFragment) f).userId)) {
                    return (TrendAllFragment) f;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id in the popup window shown last. */
    private void popupTap(int id) {
        user.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), "the popup");
        popup().findViewById(id).performClick();
        user.watch(100);
    }

    /** The content of the popup window shown last. */
    private View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list of the 西厢 page: the feed. */
    private RecyclerView feed() {
        RecyclerView[] found = new RecyclerView[1];
        user.until(() -> page(null) != null && (found[0] = find(page(null).getView())) != null, "the feed");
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
