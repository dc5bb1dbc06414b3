package com.calrora.xixiangyu.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.im.activity.AvChatActivity;
import com.calrora.xixiangyu.ui.im.activity.ChatMessageActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.seltetix.nim.session.activity.WatchSnapChatPictureActivity;
import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.seltetix.nim.session.extension.SnapChatAttachment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One-to-one chat between two users registered through the app: the logged-in user (a man without VIP) unlocks the
 * chat from the other's profile, writes, sends a video and gifts, and finds the conversation under "消息". The other
 * user writes from another phone, through the IM provider's server side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class ChatTest {
    private AppUser user;
    private LocalServer server;
    private String other, otherId, me;

    @Before
    public void twoUsers() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        int n = server.users.size();
        other = "聊" + n;
        String otherPhone = String.format("1370003%04d", n), myPhone = String.format("1370004%04d", n);
        user.launch();
        user.register(otherPhone, other);
        user.logOut();
        user.register(myPhone, "我" + n);
        otherId = server.userIdOf(otherPhone);
        me = server.userIdOf(myPhone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /** Text typed in the chat goes to the other user; their answer shows in the open chat. */
    @Test
    public void textGoesBothWays() {
        openChat();
        input(user).setText("周末一起去爬山吗？");
        user.tap("发送");
        IMMessage sent = last(imOf(otherId));
        assertEquals("周末一起去爬山吗？", sent.getContent());
        assertEquals(imOf(me), sent.getFromAccount());
        ImServer.send(imOf(otherId), imOf(me), "好呀，几点？", null);
        user.until(() -> shows("好呀，几点？"), "the answer in the chat");
    }

    /**
     * A message from the other user lists them under "消息" with the unread mark; the conversation opens on its
     * history, and the mark is gone afterwards.
     */
    @Test
    public void recentConversationOpensTheChat() {
        user.tap("消息");
        ImServer.send(imOf(otherId), imOf(me), "在吗？", null);
        user.until(() -> shows(other), other + " in the conversations");
        assertTrue(user.screen().findViewById(R.id.iv_recent_unread).isShown());
        user.tap(other);
        user.waitFor(ChatMessageActivity.class);
        user.until(() -> shows("在吗？"), "the message in the chat");
        user.screen().finish();
        user.waitFor(MainHDActivity.class);
        user.until(() -> !user.screen().findViewById(R.id.iv_recent_unread).isShown(), "no unread mark");
    }

    /** "视频" sends a video picked from the phone's gallery as a video message. */
    @Test
    public void videoFromTheGalleryIsSent() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "hike.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        openChat();
        user.tap("视频");
        user.answer(new Intent().setData(Uri.fromFile(video)));
        IMMessage sent = last(imOf(otherId));
        assertEquals(MsgTypeEnum.video, sent.getMsgType());
        assertEquals(12, ((VideoAttachment) sent.getAttachment()).getSize());
    }

    /**
     * A burn-after-reading picture from the other user shows while its row is held down; when it is let go the
     * picture closes and the message is gone from the chat and the history.
     */
    @Test
    public void burnAfterReadingPictureGoesWhenLetGo() throws Exception {
        openChat();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snap.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        SnapChatAttachment snap = new SnapChatAttachment();
        snap.setPath(picture.getPath());
        ImServer.send(imOf(otherId), imOf(me), snap);
        user.until(() -> shows("按住查看阅后即焚图片"), "the picture's row");
        View row = withText(user.screen().getWindow().getDecorView(), "按住查看阅后即焚图片");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        user.waitFor(WatchSnapChatPictureActivity.class);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        user.waitFor(ChatMessageActivity.class);
        user.until(() -> !shows("按住查看阅后即焚图片"), "the row gone");
        assertEquals(null, last(imOf(otherId)));
    }

    /**
     * A gift picked in the chat is paid from my balance, goes to the other user and shows as a gift message; the
     * gift's message is not billed as one I wrote.
     */
    @Test
    public void giftIsPaidAndSent() {
        server.credit(me, 12);
        openChat();
        server.user(me).msgUsed = 10; // the day's free messages used: a message I write costs 2
        pickGift("玫瑰");
        user.until(() -> server.balance(me) == 2, "the rose paid");
        assertEquals(10, server.wallet.giftIncome(otherId));
        user.until(() -> last(imOf(otherId)) != null && last(imOf(otherId)).getMsgType() == MsgTypeEnum.custom,
                "the gift message");
        assertEquals("玫瑰", ((GiftMsgAttachment) last(imOf(otherId)).getAttachment()).getGiftName());
        user.watch(500);
        assertEquals(2, server.balance(me));
    }

    /** A gift the balance does not cover is refused; the low-balance dialog shows and nothing is sent. */
    @Test
    public void giftNeedsTheBalance() {
        openChat();
        pickGift("钻戒");
        user.until(() -> shows("去充值"), "the low-balance dialog");
        assertEquals(0, server.wallet.giftIncome(otherId));
        assertEquals(null, last(imOf(otherId)));
    }

    /**
     * Each message sent is billed: it uses one of the day's free messages while any are left (the app then knows
     * it has none), and afterwards costs 2 diamonds.
     */
    @Test
    public void messagesUseTheFreeQuotaThenCost() {
        openChat();
        server.user(me).msgUsed = 9; // one of the day's ten free messages left
        input(user).setText("你好");
        user.tap("发送");
        user.until(() -> !SystemPrefs.hasMessageQuota(), "no free message left");
        assertEquals(0, server.balance(me));
        server.credit(me, 5);
        user.watch(1000); // the app cancels a request repeated within a second
        input(user).setText("在吗");
        user.tap("发送");
        user.until(() -> server.balance(me) == 3, "the message paid");
        assertEquals("在吗", last(imOf(otherId)).getContent());
    }

    /**
     * Above the chat, the balance; "通话" tells the price per minute before calling; a report needs a reason and
     * goes in with it; "拉黑" blocks the other.
     */
    @Test
    public void chatBarShowsBalanceCallPriceReportsAndBlocks() {
        server.credit(me, 15);
        openChat();
        user.until(() -> "余额 15".contentEquals(((TextView) user.screen().findViewById(R.id.chat_balance)).getText()),
                "the balance");
        user.tap("通话");
        user.until(() -> shows("视频通话 10 钻石/分钟，余额 15"), "the call price");
        user.tap(android.R.id.button2);
        user.tap("举报");
        user.tap(android.R.id.button1);
        user.until(() -> AppUser.toast().contains("请选择举报原因"), "a reason asked for");
        user.tap("举报");
        input(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("骚扰");
        user.tap(android.R.id.button1);
        user.until(() -> AppUser.toast().contains("操作成功"), "the report sent");
        Map<String, String> report = server.people.reports.get(server.people.reports.size() - 1);
        assertEquals("在邀约聊天中举报骚扰", report.get("title"));
        assertEquals(imOf(otherId), report.get("friendImId"));
        user.tap("拉黑");
        user.until(() -> server.people.blocks(me, otherId), "the other blocked");
    }

    /**
     * A call from the chat shows the other's name and pays each started minute (the balance and the seconds paid
     * on the call screen); during the call I follow the other and give a gift; hanging up ends the call's billing.
     */
    @Test
    public void callFromTheChatIsBilledPerMinute() {
        server.credit(me, 30);
        openChat();
        user.tap("通话");
        user.tap("呼叫");
        user.waitFor(AvChatActivity.class);
        user.until(() -> shows(other) && shows("余额 20 钻石，已通话 60 秒"), "the first minute paid");
        user.watch(1000); // the app cancels a request repeated within a second (of the real clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        user.until(() -> shows("余额 10 钻石，已通话 120 秒"), "the second minute paid");
        user.tap("关注");
        user.until(() -> shows("已关注"), "followed");
        assertTrue(server.people.follows(me, otherId));
        pickGift("玫瑰");
        user.until(() -> server.balance(me) == 0 && shows("余额 0 钻石，已通话 120 秒"), "the rose paid");
        user.tap("挂断");
        user.waitFor(ChatMessageActivity.class);
        user.until(() -> server.chat.calls.values().stream().noneMatch(call -> me.equals(call[0])), "the call ended");
        assertEquals(20, server.balance(otherId)); // the minutes go to the other
    }

    /**
     * A call from the profile asks whether the other takes calls: with the do-not-disturb switch never set, the call
     * screen opens and the first minute is paid; with it on, the call is refused.
     */
    @Test
    public void callFromTheProfileRespectsDoNotDisturb() {
        server.credit(me, 10);
        openChat();
        user.screen().onBackPressed();
        user.waitFor(UserDetailActivity.class);
        user.tap(R.id.avChat);
        user.waitFor(AvChatActivity.class);
        user.until(() -> server.balance(me) == 0, "the first minute paid");
        user.tap("挂断");
        user.waitFor(UserDetailActivity.class);
        server.user(otherId).f.put("is_call_disturb", "1"); // the other turned on the call do-not-disturb switch
        user.watch(1000); // the app cancels a request repeated within a second
        user.tap(R.id.avChat);
        user.until(() -> AppUser.toast().contains("对方开启了勿扰模式"), "the do-not-disturb answer");
    }

    /** Unlocks the chat from the other's profile (its 20 diamonds credited for it) and opens it. */
    private void openChat() {
        server.credit(me, 20);
        user.tap(other);
        user.waitFor(UserDetailActivity.class);
        user.tap("立即查看");
        user.until(() -> other.contentEquals(((TextView) user.screen().findViewById(R.id.tv_detail_nickname)).getText()),
                "the profile of " + other);
        user.tap(R.id.message_chat);
        user.tap("解锁和私聊（20钻）");
        user.waitFor(ChatMessageActivity.class);
    }

    /** The gift button of the chat, the gift in the panel and the panel's submit button. */
    private void pickGift(String name) {
        user.tap("礼物");
        PopupWindow panel = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        user.until(() -> withText(panel.getContentView(), name) != null, name + " in the gift panel");
        View gift = withText(panel.getContentView(), name);
        while (!gift.isClickable()) {
            gift = (View) gift.getParent();
        }
        gift.performClick();
        panel.getContentView().findViewById(R.id.tv_gift_submit).performClick();
        user.watch(100);
    }

    /** The text field of the chat on screen. */
    static EditText input(AppUser user) {
        return input(user.screen().getWindow().getDecorView());
    }

    /** The first text field under root. */
    private static EditText input(View root) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        for (View v : found) {
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no input");
    }

    private String imOf(String userId) {
        return server.user(userId).imId;
    }

    /** The latest message of my conversation with this IM account, or null. */
    private static IMMessage last(String peer) {
        List<IMMessage> messages = history(peer);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** My IM history with this account, oldest first. */
    static List<IMMessage> history(String peer) {
        @SuppressWarnings("unchecked")
        List<IMMessage>[] result = new List[1];
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(peer, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        result[0] = messages;
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }
                });
        return result[0];
    }

    private static View withText(View view, String text) {
        List<View> all = new ArrayList<>();
        collect(view, all);
        for (View v : all) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private boolean shows(String text) {
        return user.describe().contains("\"" + text + "\"");
    }
}
