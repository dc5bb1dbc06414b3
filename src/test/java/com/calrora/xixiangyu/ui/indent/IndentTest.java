package com.calrora.xixiangyu.ui.indent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.server.IndentRoutes;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.im.activity.MessageNotifyActivity;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.account.activity.DiamondRechargeActivity;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.indent.activity.MyIndentActivity;
import com.calrora.xixiangyu.ui.indent.activity.SetIndentTopActivity;
import com.calrora.xixiangyu.ui.main.activity.IndentFilterActivity;
import com.calrora.xixiangyu.ui.mood.activity.ShareSceneActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishSuccessActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invitations as a man without VIP finds and uses them from the 厢遇 page: another user (a man, registered through
 * the app) has published some on his phone; against the local server.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the list lays out every invitation of a test.
@Config(shadows = ShadowNumericAddresses.class, qualifiers = "h4000dp")
public class IndentTest {
    private AppUser user;
    private LocalServer server;
    private String me, other, otherPhone;

    @Before
    public void twoUsers() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        int n = server.users.size();
        otherPhone = String.format("1370100%04d", n);
        String myPhone = String.format("1370101%04d", n);
        // The server outlives a test: each starts with no invitations.
        server.indents.indents.clear();
        server.indents.joins.clear();
        user.launch();
        user.register(otherPhone, "约" + n);
        user.logOut();
        user.register(myPhone, "我" + n);
        other = server.userIdOf(otherPhone);
        me = server.userIdOf(myPhone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /** The 厢遇 page lists the other user's invitation; tapping it opens its detail. */
    @Test
    public void theListShowsAnInvitationAndOpensIt() {
        server.indents.publish(other, "1", "周末一起打羽毛球", "0");
        user.tap("厢遇");
        user.tap("周末一起打羽毛球");
        user.waitFor(IndentDetailActivity.class);
        user.until(() -> user.describe().contains("监督运动") && user.describe().contains("感兴趣"), "the detail");
    }

    /** The filter's sex choice reaches the server: "女士" leaves out the other user (a man). */
    @Test
    public void theFilterLeavesOutInvitationsOfTheOtherSex() {
        server.indents.publish(other, "7", "一起吃火锅", "0");
        user.tap("厢遇");
        user.until(() -> user.describe().contains("一起吃火锅"), "the invitation");
        // A moment later, as a person would: the app drops a request repeated within a second.
        user.watch(1000);
        user.tap(R.id.tv_indent_condition);
        user.waitFor(IndentFilterActivity.class);
        user.tap("女士");
        user.tap("保存");
        user.waitFor(MainHDActivity.class);
        user.until(() -> !user.describe().contains("一起吃火锅"), "the list without it");
        // Once the server answered the refresh, it stays out.
        user.watch(1500);
        assertFalse(user.describe().contains("一起吃火锅"));
    }

    /** The filter's region picker lists the provinces; 北京 leaves out an invitation made in 杭州. */
    @Test
    public void theFilterRegionKeepsInvitationsOfThatCity() {
        server.user(other).f.put("locality", "北京");
        server.user(me).f.put("locality", "杭州");
        server.indents.publish(other, "7", "一起吃烤鸭", "0");
        server.indents.publish(me, "7", "一起吃醋鱼", "0");
        user.tap("厢遇");
        user.until(() -> user.describe().contains("一起吃醋鱼"), "both invitations");
        user.watch(1000); // the app drops a request repeated within a second
        user.tap(R.id.tv_indent_condition);
        user.waitFor(IndentFilterActivity.class);
        user.tap(R.id.ll_indent_filter_area);
        user.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the region picker");
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Its wheels: 全部 first, then the provinces.
        ((NumberPicker) ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(1)).getChildAt(0)).setValue(1);
        user.tap("确定");
        user.tap("保存");
        user.waitFor(MainHDActivity.class);
        user.until(() -> user.describe().contains("一起吃烤鸭") && !user.describe().contains("一起吃醋鱼"), "Beijing's alone");
    }

    /** A type in the list's header opens the invitations of that type only. */
    @Test
    public void aTypeInTheHeaderListsThatTypeOnly() {
        server.indents.publish(other, "6", "去唱K", "0");
        server.indents.publish(other, "7", "去吃饭", "0");
        user.tap("厢遇");
        user.until(() -> user.describe().contains("去吃饭"), "the list");
        user.tap("以歌会友");
        user.waitFor(TrendListActivity.class);
        user.until(() -> user.describe().contains("去唱K"), "the singing invitation");
        assertFalse(user.describe().contains("去吃饭"));
    }

    /** "感兴趣" joins; the server records the request and the button waits for the answer. */
    @Test
    public void interestJoinsAndWaitsForTheAnswer() {
        IndentRoutes.Indent indent = server.indents.publish(other, "2", "晚上连麦聊天", "0");
        showInterest("晚上连麦聊天");
        assertTrue(server.indents.joins.stream().anyMatch(j -> j.indentId.equals(indent.id) && j.userId.equals(me)));
    }

    /**
     * The owner accepts a join request from its notice under "消息"; the server records the answer. The answered
     * row, reused for a request not yet answered, offers both answers again.
     */
    @Test
    public void theOwnerAcceptsAJoinFromItsNotice() {
        server.indents.publish(other, "2", "周末去唱歌", "0");
        server.indents.publish(other, "2", "晚上去唱歌", "0");
        showInterest("周末去唱歌");
        back(IndentDetailActivity.class);
        showInterest("晚上去唱歌");
        back(IndentDetailActivity.class);
        user.logOut();
        user.logIn(otherPhone, null);
        user.tap("消息");
        user.tap("邀约消息");
        user.waitFor(MessageNotifyActivity.class);
        user.tap(R.id.reply_indent);
        user.until(() -> server.indents.joins.stream()
                .filter(j -> j.userId.equals(me) && "1".equals(j.status)).count() == 1, "the one accepted join");

        RecyclerView list = user.screen().findViewById(R.id.message_notify_ly);
        RecyclerView.ViewHolder answered = list.findViewHolderForAdapterPosition(0);
        assertEquals("已回复", ((TextView) answered.itemView.findViewById(R.id.reply_indent)).getText().toString());
        list.getAdapter().onBindViewHolder(answered, 1);
        TextView reply = answered.itemView.findViewById(R.id.reply_indent);
        assertEquals("回复", reply.getText().toString());
        assertTrue(reply.isEnabled());
        assertEquals(View.VISIBLE, answered.itemView.findViewById(R.id.refused_indent).getVisibility());
    }

    /**
     * An invitation for women only is refused on the phone; after the day's three joins a man without VIP
     * gets the VIP offer instead of a fourth.
     */
    @Test
    public void joiningStopsAtTheSexRuleAndTheDailyLimit() {
        for (int i = 1; i <= 4; i++) {
            server.indents.publish(other, "5", "开黑" + i, "0");
        }
        server.indents.publish(other, "4", "只找女生聊", "2");
        openDetail("只找女生聊");
        user.tap("感兴趣");
        user.until(() -> toasted("对方只允许女士报名"), "the sex rule");
        for (int i = 1; i <= 3; i++) {
            user.screen().onBackPressed();
            openDetail("开黑" + i);
            // The join's reload repeats the detail's request: a moment later.
            user.watch(1000);
            user.tap("感兴趣");
            user.until(() -> user.describe().contains("等待回复"), "join " + i);
        }
        user.screen().onBackPressed();
        openDetail("开黑4");
        user.tap("感兴趣");
        user.until(() -> user.describe().contains("开通会员，不限制"), "the daily limit dialog");
        assertEquals(3, server.indents.joins.stream().filter(j -> j.userId.equals(me)).count());
    }

    /**
     * A man joins a woman's invitation with a gift, refused while he lacks its diamonds; the price is held by
     * the server until she answers.
     */
    @Test
    public void aGiftJoinsAWomansInvitation() {
        // She is a woman (the app's profile pages, as the test fills them, make a man).
        server.user(other).f.put("sex", "2");
        IndentRoutes.Indent indent = server.indents.publish(other, "7", "请我吃甜点", "0");
        openDetail("请我吃甜点");
        // The detail reloads when the gift screens close, the same request as on opening: a moment later.
        user.watch(1000);
        user.tap(R.id.tv_indent_detail_gift);
        user.waitFor(PublishSuccessActivity.class);
        user.tap(R.id.tv_publish_success_add);
        user.waitFor(AddGiftActivity.class);
        user.tap("玫瑰");
        user.tap("确定");
        // No diamonds yet: the server refuses (330) and the app offers recharging.
        user.until(() -> ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("LackBalanceDialog") != null, "the lack-of-diamonds dialog");
        user.tap(R.id.close);
        server.credit(me, 10);
        // The same request again, a moment later.
        user.watch(1000);
        user.tap("玫瑰");
        user.tap("确定");
        // Both screens close once the server took the request: back on the detail, waiting.
        user.waitFor(IndentDetailActivity.class);
        user.until(() -> user.describe().contains("等待回复"), "等待回复");
        assertTrue(server.indents.joins.stream().anyMatch(j -> j.indentId.equals(indent.id) && "1".equals(j.giftId)));
        assertEquals(0, server.balance(me));
    }

    /** My own invitation's menu deletes it. */
    @Test
    public void theMenuDeletesMyInvitation() {
        IndentRoutes.Indent mine = server.indents.publish(me, "7", "我请吃饭", "0");
        openDetail("我请吃饭");
        user.tap(R.id.menu_ly);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_user_detail_delete).performClick();
        user.waitFor(MainHDActivity.class);
        assertTrue(toasted("删除成功"));
        assertFalse(server.indents.indents.contains(mine));
    }

    /** My invitations, from the Me tab, list mine; a row's menu deletes one. */
    @Test
    public void myInvitationsListMineAndTheRowMenuDeletes() {
        IndentRoutes.Indent mine = server.indents.publish(me, "7", "我请吃饭", "0");
        openMyInvitations();
        user.until(() -> user.describe().contains("\"约饭\""), "my invitation");
        user.tap(R.id.iv_item_success_indent_more);
        user.tap(R.id.tv_my_indent_dialog_delete);
        user.until(() -> !user.describe().contains("\"约饭\""), "the list without it");
        assertFalse(server.indents.indents.contains(mine));
    }

    /** "晒现场" on a successful invitation shares photos of it as a mood. */
    @Test
    public void aSuccessfulInvitationSharesItsScene() throws Exception {
        server.indents.publish(other, "8", "一起看电影", "0");
        showInterest("一起看电影");
        back(IndentDetailActivity.class);
        // He accepts on his phone; a mood costs me, without VIP, 10 diamonds.
        server.indents.joins.get(0).status = "1";
        server.credit(me, 10);
        openMyInvitations();
        user.tap("成功邀约");
        user.tap("晒现场");
        user.waitFor(ShareSceneActivity.class);
        user.tap(R.id.iv_select_photo_item);
        user.answer(new Intent().setData(Uri.fromFile(user.galleryPicture())));
        user.type(R.id.et_share_scene_content, "电影很好看");
        user.tap(R.id.tv_share_scene_publish);
        user.until(() -> server.moods.moods.stream().anyMatch(m -> m.userId.equals(me)
                && "电影很好看".equals(m.content) && !m.photos.isEmpty() && !m.disableCmt), "the shared scene, open to comments");
    }

    private void openMyInvitations() {
        user.waitFor(MainHDActivity.class);
        user.tap("我的");
        user.tap(R.id.my_indent);
        user.waitFor(MyIndentActivity.class);
    }

    /**
     * "置顶" on my invitation: the free pin is claimed and used; the next pin costs diamonds, and short of them
     * the button leads to recharging.
     */
    @Test
    public void pinsAreFreeOnceThenCostDiamonds() {
        IndentRoutes.Indent first = server.indents.publish(me, "6", "周六唱歌", "0");
        IndentRoutes.Indent second = server.indents.publish(me, "6", "周日唱歌", "0");
        pin("周六唱歌");
        user.tap("领取免费置顶");
        user.tap("使用置顶次数");
        back(IndentDetailActivity.class);
        pin("周日唱歌");
        user.tap("充值");
        back(DiamondRechargeActivity.class);
        back(SetIndentTopActivity.class);
        back(IndentDetailActivity.class);
        // The detail reloaded on the way back: it is opened again a moment later.
        user.watch(1000);
        server.credit(me, 30);
        pin("周日唱歌");
        user.tap("使用钻石");
        user.waitFor(IndentDetailActivity.class);
        assertTrue(toasted("置顶成功"));
        assertTrue(first.topUntil > 0 && second.topUntil > 0);
        assertEquals(0, server.balance(me));
    }

    /** Waits for this screen, then goes back from it. */
    private void back(Class<? extends Activity> screen) {
        user.waitFor(screen).onBackPressed();
    }

    /** Opens my invitation and its pin screen, each a moment later: the pin info request repeats often. */
    private void pin(String content) {
        openDetail(content);
        user.watch(1000);
        user.tap("置顶");
        user.waitFor(SetIndentTopActivity.class);
        user.watch(1000);
    }

    private static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.tv_toast_msg);
    }

    /** Opens the invitation and taps "感兴趣"; the button then waits for the answer. */
    private void showInterest(String content) {
        openDetail(content);
        // A moment later: the app drops the detail's reload, the same request, within a second.
        user.watch(1000);
        user.tap("感兴趣");
        user.until(() -> user.describe().contains("等待回复"), "等待回复");
    }

    private void openDetail(String content) {
        user.waitFor(MainHDActivity.class);
        user.tap("厢遇");
        user.tap(content);
        user.waitFor(IndentDetailActivity.class);
        user.until(() -> user.describe().contains(content), "the detail of " + content);
    }
}
