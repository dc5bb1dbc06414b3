/*
 * Checks that starting the application under Robolectric sets up the app, its downloader, its init
 * service and the IM client, UI kit and call kit. It also checks that a custom gift message
 * survives a send and history read with its fields intact. Robolectric creates the App before the
 * test, so the test only reads back the state its startup left behind. A nested callback stores an
 * IM call's result and turns any failure into an assertion error.
 */
package com.calrora.xixiangyu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrora.xixiangyu.common.init.InitializeService;
import com.calrora.xixiangyu.ui.system.activity.WelcomeActivity;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.seltetix.nim.NimUtils;
import com.seltetix.nim.event.OnlineStateProvider;
import com.seltetix.nim.push.PushContentProvider;
import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.seltetix.nim.session.viewholder.GiftMessageViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Runs NimUtils.clear after every test, so the IM login made in the test is followed by that
     * call before the next test starts.
     */
    @After
    public void signOut() {
        NimUtils.clear();
    }

    @Test
    public void onCreateRunsEveryInitStep() {
        // The application object Robolectric built for the test; App.getInstance must return the
        // same one.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        // A width above zero and no greater than the height, as on a portrait screen, shows the
        // screen size was read and stored.
        assertTrue(App.screenWidth > 0 && App.screenWidth <= App.screenHeight);
        assertNotNull(App.downloadManager);
        assertSame(app, FileDownloadHelper.getAppContext());
        // Startup must have started InitializeService, and it must be the next service recorded as
        // started.
        assertEquals(InitializeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // IM client with the app's options, the UI kit, and the call kit with the app's providers.
        String imRoot = NimConfig.getCacheRoot(app);
        assertSame(app, NIMClient.getContext());
        assertEquals(imRoot, NIMClient.getOptions().sdkStorageRootPath);
        assertEquals(WelcomeActivity.class, NIMClient.getOptions().statusBarNotificationConfig.notificationEntrance);
        assertEquals(imRoot + "/app", NimUIKitImpl.getOptions().appCacheDir);
        assertTrue(NimUIKitImpl.getCustomPushContentProvider() instanceof PushContentProvider);
        assertTrue(NimUIKitImpl.getOnlineStateContentProvider() instanceof OnlineStateProvider);
        assertEquals(GiftMessageViewHolder.class, NimUIKitImpl.getViewHolder(new GiftMsgAttachment()));
        assertTrue(AVChatKit.getUserInfoProvider() instanceof AppUserInfoProvider);

        // The custom attachment parser: a gift read back from the history is a gift again.
        NimUIKit.login(new LoginInfo("init_me", "im-token"), new Result<>());
        GiftMsgAttachment gift = new GiftMsgAttachment();
        gift.setGiftId("g7");
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage("init_peer", SessionTypeEnum.P2P, gift), false);
        Result<List<IMMessage>> history = new Result<>();
        // Queries older messages from an empty anchor at the current time with no count limit, so
        // the gift just sent is the newest result.
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage("init_peer", SessionTypeEnum.P2P, System.currentTimeMillis()),
                QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true).setCallback(history);
        // Reads the result right after the query call, so it relies on the callback having run by
        // then; otherwise value is still null.
        GiftMsgAttachment read = (GiftMsgAttachment) history.value.get(0).getAttachment();
        // A different object with the same gift id means the attachment was rebuilt from stored
        // data by the parser, not handed back.
        assertNotSame(gift, read);
        assertEquals("g7", read.getGiftId());
    }

    /**
     * Stores onSuccess's value for the test to read, while either failure callback throws an
     * AssertionError so a failed IM call fails the test.
     */
    private static class Result<T> implements RequestCallback<T> {
        T value;

        @Override
        public void onSuccess(T param) {
            value = param;
        }

        @Override
        public void onFailed(int code) {
            throw new AssertionError("IM call failed: " + code);
        }

        @Override
        public void onException(Throwable exception) {
            throw new AssertionError(exception);
        }
    }
}
