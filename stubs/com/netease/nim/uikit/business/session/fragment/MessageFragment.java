/* Stand-in for the NetEase IM UI kit's MessageFragment (in the form this app ships, with a gift hook): a plain
   chat view with the session's history, a text input, the customization's buttons and a gift button (the app's
   gift panel); messages go out through sendMessage(IMMessage), gifts through sendGift(GiftBean). */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.gift.bean.GiftBean;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class MessageFragment extends Fragment {
    /** The peer's account (public: the app's gift callback reads it too). */
    public String sessionId;
    protected SessionTypeEnum sessionType;
    protected SessionCustomization customization;
    private int containerId;
    private RecyclerView listView;
    private LinearLayout inputBar;
    private EditText input;
    private final BaseMultiItemFetchLoadAdapter adapter = new BaseMultiItemFetchLoadAdapter();

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && message.getSessionId().equalsIgnoreCase(sessionId)) {
                adapter.appendMessage(message);
                scrollToBottom();
            }
        }
        clearUnread();
    };

    private final Observer<IMMessage> statusObserver = adapter::updateMessage;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        inputBar = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputBar.addView(send);
        Button gift = new Button(inflater.getContext());
        gift.setText("礼物");
        gift.setOnClickListener(v -> showGifts());
        inputBar.addView(gift);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        sessionId = arguments.getString("account");
        sessionType = arguments.getSerializable("type") != null
                ? (SessionTypeEnum) arguments.getSerializable("type") : SessionTypeEnum.P2P;
        customization = (SessionCustomization) arguments.getSerializable("customization");
        if (customization != null && customization.actions != null) {
            for (int i = 0; i < customization.actions.size(); i++) {
                BaseAction action = customization.actions.get(i);
                action.bind(this, sessionId, sessionType, i);
                Button button = new Button(getContext());
                button.setText(action.getTitle());
                button.setOnClickListener(v -> action.onClick());
                inputBar.addView(button, i);
            }
        }
        loadHistory();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    private void loadHistory() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        // Loads only the latest messageCountLoadOnce messages, once; this stub fetches no older
        // pages, unlike the kit, which loads more when the list is scrolled to the top.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, NimUIKitImpl.getOptions().messageCountLoadOnce, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        adapter.setMessages(messages);
                        scrollToBottom();
                        clearUnread();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
            input.setText("");
        }
    }

    /** Adds the push text and payload the app provides, sends the message and shows it in the list. */
    public boolean sendMessage(IMMessage message) {
        CustomPushContentProvider pushProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (pushProvider != null) {
            String content = pushProvider.getPushContent(message);
            if (content != null && message.getPushContent() == null) {
                message.setPushContent(content);
            }
            message.setPushPayload(pushProvider.getPushPayload(message));
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        adapter.appendMessage(message);
        scrollToBottom();
        return true;
    }

    /** The gift panel; the gift the user picks goes to sendGift. */
    private void showGifts() {
        GiftPopupWindow2 gifts = new GiftPopupWindow2(getContext());
        gifts.setMessageListener(gift -> {
            gifts.dismiss();
            sendGift(gift);
        });
        gifts.showAt(inputBar, Gravity.BOTTOM);
    }

    /** Called with the gift the user picked; charging for it and sending it is left to the app. */
    public void sendGift(GiftBean gift) {
    }

    private void scrollToBottom() {
        if (listView != null && adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void clearUnread() {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (customization != null && customization.actions != null && index >= 0
                && index < customization.actions.size()) {
            customization.actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
    }
}
