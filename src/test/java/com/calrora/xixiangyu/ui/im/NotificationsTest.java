package com.calrora.xixiangyu.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrora.server.ChatRoutes;
import com.calrora.server.LocalServer;
import com.calrora.server.MoodRoutes;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.im.activity.ChatMessageActivity;
import com.calrora.xixiangyu.ui.im.activity.MessageNotifyActivity;
import com.calrora.xixiangyu.ui.trend.activity.TrendDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The notices the server sends as IM messages from the app's own accounts, read from "消息": a like and a comment on
 * my mood (given by another user through the app) and a notice from the operator; "清空" clears a list. Also the chat with
 * customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class NotificationsTest {
    private AppUser user;
    private LocalServer server;
    private String me, myPhone;

    @Before
    public void register() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        int n = server.users.size();
        myPhone = String.format("1370005%04d", n);
        user.launch();
        user.register(myPhone, "通" + n);
        me = server.userIdOf(myPhone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /**
     * Another user likes and comments on my mood; "点赞通知" lists them with the mood and opens it, "评论通知"
     * shows the comment, and "清空" clears a list.
     */
    @Test
    public void likeAndCommentNoticesListAndClear() throws Exception {
        MoodRoutes.Mood mood = server.moods.publish(me, "山顶的日出", "");
        user.logOut();
        String fan = "赞" + server.users.size();
        user.register(String.format("1370006%04d", server.users.size()), fan);
        user.tap("厢遇");
        user.tap("西厢");
        user.until(() -> shows("山顶的日出"), "my mood in the feed");
        user.tap(R.id.like);
        user.until(() -> mood.likes.size() == 1, "the like");
        user.tap(R.id.card_together);
        user.waitFor(TrendDetailActivity.class);
        user.tap(R.id.tv_mood_detail_comment);
        user.type(R.id.et_mood_detail_input, "真美");
        user.tap(R.id.tv_send);
        user.until(() -> mood.comments.size() == 1, "the comment");
        user.tap(R.id.btn_back);
        user.logOut();
        user.logIn(myPhone, "secret66");
        user.waitFor(MainHDActivity.class);

        user.tap("消息");
        user.tap("点赞通知");
        user.waitFor(MessageNotifyActivity.class);
        user.until(() -> shows(fan) && shows("山顶的日出"), "who liked which mood");
        user.tap("查看");
        user.waitFor(TrendDetailActivity.class);
        user.tap(R.id.btn_back);
        user.waitFor(MessageNotifyActivity.class);
        user.tap("清空");
        user.waitFor(MainHDActivity.class);
        assertTrue(ChatTest.history(ChatRoutes.LIKE).isEmpty());

        user.tap("评论通知");
        user.waitFor(MessageNotifyActivity.class);
        user.until(() -> user.describe().contains(":真美\""), "the comment");
    }

    /** A notice from the operator shows under "系统消息" as a "系统通知" list. */
    @Test
    public void systemNoticeOpensTheSystemList() {
        user.tap("消息");
        server.chat.systemNotice(me, "你的头像已通过审核");
        user.tap("系统消息");
        user.waitFor(MessageNotifyActivity.class);
        user.until(() -> shows("系统通知") && shows("系统消息"), "the notice row");
        assertEquals("你的头像已通过审核", ChatTest.history(ChatRoutes.SYSTEM).get(0).getContent());
    }

    /** "我的" → customer service opens the chat with the staff account the server names; a question goes there. */
    @Test
    public void customerServiceOpensTheStaffChat() {
        user.tap("我的");
        // The button works once the page has asked the server for the staff account, as it does when it shows.
        user.watch(1000);
        user.tap(R.id.customer_service);
        user.waitFor(ChatMessageActivity.class);
        user.until(() -> shows("客服"), "the staff's name on the chat");
        ChatTest.input(user).setText("怎么充值？");
        user.tap("发送");
        assertEquals("怎么充值？", ChatTest.history(ChatRoutes.STAFF).get(0).getContent());
    }

    private boolean shows(String text) {
        return user.describe().contains("\"" + text + "\"");
    }
}
