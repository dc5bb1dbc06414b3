package com.calrora.xixiangyu.ui.im.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.ui.im.adapter.CommentNotifyAdapter;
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
 * List of one P2P notification session. It loads local history on start and prepends every message
 * batch the SDK delivers while it is alive.
 */
public class CommentNotifyFragment extends BaseSimpleFragment {

    /**
     * The session account and a fixed P2P type travel as arguments and are read back in
     * parseIntent.
     */
    public static CommentNotifyFragment newInstance(String contactId) {
        Bundle extras = new Bundle();
        extras.putString("account", contactId);
        extras.putSerializable("type", SessionTypeEnum.P2P);
        CommentNotifyFragment fragment = new CommentNotifyFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @BindView(R.id.message_notify_ly)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    CommentNotifyAdapter adapter;

    List<IMMessage> messages = new ArrayList<>();
    boolean hasMessages = false;
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // The unread count is cleared on every delivery because the list is already visible to
            // the user.
            clearUnread();
            for (IMMessage message : imMessages) {

                // Copy the remote extension of incoming comment notifications into the local one
                if (message.getLocalExtension() == null &&
                        TextUtils.equals(message.getFromAccount(), "sys_xxy_cmt") &&
                        message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
                    // Only incoming messages from "sys_xxy_cmt" that have no local extension are
                    // copied. This means a message is written back once, and later deliveries of
                    // it are left unchanged.
                    message.setLocalExtension(message.getRemoteExtension());
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }
            }
            // New batches go to the front of the list, so index 0 always holds the most recently
            // delivered message.
            messages.addAll(0, imMessages);
            adapter.notifyDataSetChanged();
        }
    };

    private RequestCallback<List<IMMessage>> historyCallback = new CommentCallback(this);

    /**
     * With an empty list, the anchor is an empty message for this session with time 0. Otherwise
     * the first entry is the anchor, and hasMessages becomes true.
     */
    private IMMessage getAnchorMessage() {
        if (messages.size() == 0) {
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        }
        hasMessages = true;
        return messages.get(0);
    }

    /**
     * Both fields are null until parseIntent runs, and the anchor and clearUnread depend on them.
     */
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
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(messageObserver, register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notify;
    }

    @Override
    protected void initData() {

        parseIntent();
        adapter = new CommentNotifyAdapter(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 1).setDividerHeight(0.5f)
                .setDividerDrawable(new ColorDrawable(Color.parseColor("#EDEDED"))));
        mRefreshLayout.setOnRefreshLoadMoreListener(new CommentRefreshListener(this));
    }

    public void clearUnread() {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed on destroy so the SDK stops delivering batches to this fragment
        // and its adapter.
        registerObservers(false);
    }
}
