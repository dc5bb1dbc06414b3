package com.calrora.xixiangyu.ui.im.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.ui.home.fragment.ChatSessionFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.seltetix.nim.NimUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageActivityTest {
    private static final String ME = "chat_me";
    private static final String PEER = "chat_peer";

    @After
    public void signOut() {
        NimUtils.clear();
    }

    @Test
    public void typedTextIsSentToThePeerAndKeptInTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Result<LoginInfo> login = new Result<>();
        NimUIKit.login(new LoginInfo(ME, "im-token"), login);
        assertEquals(ME, login.value.getAccount());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatMessageActivity.start(from, PEER);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatMessageActivity.class.getName(), intent.getComponent().getClassName());
        ChatMessageActivity chat = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatSessionFragment fragment = (ChatSessionFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.message_fragment_container);

        EditText input = find(fragment.getView(), EditText.class, null);
        input.setText("周末一起去爬山吗？");
        find(fragment.getView(), Button.class, "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", input.getText().toString());

        Result<List<IMMessage>> history = new Result<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(PEER, SessionTypeEnum.P2P, System.currentTimeMillis()),
                QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true).setCallback(history);
        assertEquals(1, history.value.size());
        IMMessage sent = history.value.get(0);
        assertEquals("周末一起去爬山吗？", sent.getContent());
        assertEquals(ME, sent.getFromAccount());
        assertEquals(PEER, sent.getSessionId());
        assertEquals(MsgStatusEnum.success, sent.getStatus());
    }

    /** The first view of the type under root (with the given text, when one is given). */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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
