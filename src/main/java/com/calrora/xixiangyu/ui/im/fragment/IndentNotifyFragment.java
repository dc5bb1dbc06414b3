package com.calrora.xixiangyu.ui.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.ui.im.adapter.IndentNotifyAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List of one P2P notification session. Delivered batches are shown only when they contain a newly
 * marked message from "sys_xxy_like".
 */
public class IndentNotifyFragment extends BaseSimpleFragment {

    public static IndentNotifyFragment newInstance(String contactId) {
        Bundle extras = new Bundle();
        extras.putString("account", contactId);
        extras.putSerializable("type", SessionTypeEnum.P2P);
        IndentNotifyFragment fragment = new IndentNotifyFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @BindView(R.id.message_notify_ly)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    IndentNotifyAdapter adapter;

    List<IMMessage> messages = new ArrayList<>();
    boolean hasMessages = false;
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            clearUnread();
            // This becomes true only if at least one message in this batch gets its local
            // extension copied.
            boolean someMarked = false;
            for (IMMessage message : imMessages) {
                // Only incoming messages from this sender with no local extension are marked. The
                // copy is written back with updateIMMessage, so each message is marked once.
                if (message.getLocalExtension() == null &&
                        TextUtils.equals(message.getFromAccount(), "sys_xxy_like") &&
                        message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
                    message.setLocalExtension(message.getRemoteExtension());
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                    someMarked = true;
                }
            }
            // Only refresh the list when a new notification from this sender arrived
            if (someMarked) {
                // Once someMarked is set, the whole batch is prepended, including messages from
                // other senders and messages that were already marked.
                messages.addAll(0, imMessages);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private RequestCallback<List<IMMessage>> historyCallback = new IndentCallback(this);

    /**
     * With an empty list, the anchor is an empty message for this session with time 0. Otherwise
     * the last list entry is the anchor, and hasMessages becomes true.
     */
    private IMMessage getAnchorMessage() {
        if (messages.size() == 0) {
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        }
        hasMessages = true;
        return messages.get(messages.size() - 1);
    }

    private String sessionId;
    private SessionTypeEnum sessionType;

    /**
     * Reads local history older than the anchor, messageCountLoadOnce messages at a time, and
     * hands the result to historyCallback.
     */
    final void queryHistory() {
        NIMClient.getService(MsgService.class).queryMessageListEx(getAnchorMessage(),
                QueryDirectionEnum.QUERY_OLD, NimUIKitImpl.getOptions().messageCountLoadOnce, true).setCallback(historyCallback);
    }

    private void pullHistory() {
        NIMClient.getService(MsgService.class).pullMessageHistory(getAnchorMessage(),
                NimUIKitImpl.getOptions().messageCountLoadOnce, true, true).setCallback(historyCallback);
    }

    /**
     * The session fields must be set before queryHistory and clearUnread use them.
     */
    private void parseIntent() {
        Bundle arguments = getArguments();
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");

        queryHistory();
        clearUnread();
        registerObservers(true);
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notify;
    }

    @Override
    protected void initData() {
        // The adapter and its listeners are set up before parseIntent. As a result, the adapter
        // already exists when history results or observer events first arrive.
        adapter = new IndentNotifyAdapter(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new IndentClearListener(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new IndentRefreshListener(this));
        parseIntent();
    }

    public void clearUnread() {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed on destroy so the SDK stops delivering batches to this fragment.
        registerObservers(false);
    }
}
