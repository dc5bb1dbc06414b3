package com.calrora.xixiangyu.ui.indent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.calrora.server.IndentRoutes;
import com.calrora.server.LocalServer;
import com.calrora.xixiangyu.AppUser;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ShadowNumericAddresses;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.indent.activity.IndentDetailActivity;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing invitations from the 厢遇 page's button, as a man without VIP: the publish gate offers paying the
 * server's price in diamonds; against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNumericAddresses.class)
public class PublishIndentTest {
    private AppUser user;
    private LocalServer server;
    private String me;

    @Before
    public void logIn() throws Exception {
        user = new AppUser(null);
        server = AppUser.server();
        String phone = String.format("1370200%04d", server.users.size());
        user.launch();
        user.logIn(phone, "secret66");
        user.completeProfile("发" + server.users.size());
        user.waitFor(MainHDActivity.class);
        me = server.userIdOf(phone);
    }

    @After
    public void quit() {
        user.quit();
    }

    /** E6 with its gate: type 连麦交友, paid with 20 diamonds, any time, a text; the new invitation opens. */
    @Test
    public void aPaidVoiceChatInvitationIsPublishedAndOpens() {
        server.credit(me, 20);
        openForm("连麦交友");
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_casual);
        user.type(R.id.et_indent_content, "晚上一起连麦聊聊天");
        user.tap(R.id.tv_indent_publish);
        user.waitFor(IndentDetailActivity.class);
        user.until(() -> user.describe().contains("晚上一起连麦聊聊天"), "the new invitation");
        IndentRoutes.Indent indent = server.indents.indents.get(0);
        assertEquals(me, indent.userId);
        assertEquals("2", indent.f.get("type"));
        assertEquals(0, server.balance(me));
    }

    /** E6 checks: an empty text is refused on the phone; without 20 diamonds the server refuses with 330. */
    @Test
    public void anEmptyTextOrAnEmptyPurseIsRefused() {
        openForm("情感倾诉");
        user.tap(R.id.ptl_indent_time);
        user.tap(R.id.tv_time_casual);
        user.tap(R.id.tv_indent_publish);
        assertTrue(ShadowToast.showedCustomToast("内容不能为空", R.id.tv_toast_msg));
        user.type(R.id.et_indent_content, "想找人说说心里话");
        user.tap(R.id.tv_indent_publish);
        user.until(() -> ((FragmentActivity) user.screen()).getSupportFragmentManager()
                .findFragmentByTag("LackBalanceDialog") != null, "the lack-of-diamonds dialog");
        assertTrue(user.screen() instanceof PublishIndentActivity);
        assertTrue(server.indents.indents.stream().noneMatch(i -> i.userId.equals(me)));
    }

    /** From the 厢遇 page: the button, the type, then the gate's "pay to publish". */
    private void openForm(String type) {
        user.tap("厢遇");
        user.tap(R.id.fab_together);
        user.tap(type);
        user.until(() -> user.describe().contains("付费发布（20钻）"), "the publish gate");
        user.tap(R.id.start);
        user.waitFor(PublishIndentActivity.class);
    }
}
