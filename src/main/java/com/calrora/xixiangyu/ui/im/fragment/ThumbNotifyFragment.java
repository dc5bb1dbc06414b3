/*
 * Shows like notifications for one peer-to-peer session as a list with the newest at the top.
 * initData reads the session from the arguments, sets up the list and refresh layout, asks for the
 * first history page, clears the unread count and registers messageObserver, which onDestroy
 * unregisters. The shared messages list grows at both ends: history pages are appended after the
 * oldest row, live incoming messages are inserted at index 0, and a pull-to-refresh empties it
 * first. Every message that reaches the list passes through markRead.
 */
package com.calrora.xixiangyu.ui.im.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.ui.im.adapter.ThumbNotifyAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Like notifications of the session account passed in, newest first. Each incoming message gets
 * its remote extension copied to the local one once, which ThumbNotifyAdapter reads.
 */
public class ThumbNotifyFragment extends BaseSimpleFragment {

    /**
     * Always stores the P2P session type with the contact; initData reads both keys back, and
     * clearUnread also assumes P2P.
     */
    public static ThumbNotifyFragment newInstance(String contactId) {
        Bundle extras = new Bundle();
        extras.putString("account", contactId);
        extras.putSerializable("type", SessionTypeEnum.P2P);
        ThumbNotifyFragment fragment = new ThumbNotifyFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    ThumbNotifyAdapter adapter;

    /**
     * Kept newest first at index 0; each change below is followed by notifyDataSetChanged on the
     * adapter.
     */
    List<IMMessage> messages = new ArrayList<>();

    private String sessionId;
    private SessionTypeEnum sessionType;

    /**
     * Keeps only incoming messages of this session. Inserting each at index 0 reverses the batch
     * order, so a batch [a, b] becomes [b, a] before it goes in front of the list.
     */
    private final Observer<List<IMMessage>> messageObserver = imMessages -> {
        List<IMMessage> received = new ArrayList<>();
        for (IMMessage message : imMessages) {
            if (TextUtils.equals(message.getSessionId(), sessionId)
                    && message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
                markRead(message);
                received.add(0, message);
            }
        }
        if (!received.isEmpty()) {
            // While the screen is open, new likes count as seen, so the session's unread count is
            // cleared again.
            clearUnread();
            messages.addAll(0, received);
            adapter.notifyDataSetChanged();
        }
    };

    private final RequestCallback<List<IMMessage>> historyCallback = new RequestCallback<List<IMMessage>>() {
        @Override
        public void onSuccess(List<IMMessage> param) {
            // The page comes oldest first and is older than the last row.
            List<IMMessage> page = new ArrayList<>(param);
            Collections.reverse(page);
            for (IMMessage message : page) {
                markRead(message);
            }
            // Appending keeps the list newest first because the query was anchored on the last,
            // oldest row.
            messages.addAll(page);
            adapter.notifyDataSetChanged();
            finishLoading();
        }

        @Override
        public void onFailed(int code) {
            // A failed page only stops the spinners; the rows already shown stay as they were.
            finishLoading();
        }

        @Override
        public void onException(Throwable exception) {
            finishLoading();
        }
    };

    /**
     * Copies the remote extension of an incoming message without a local one, and stores it. The comment and
     * invitation histories use it too.
     */
    static void markRead(IMMessage message) {
        // Runs once per message: after the local extension is set, later calls neither rewrite nor
        // store it again. A message without a remote extension is left untouched.
        if (message.getLocalExtension() == null && message.getRemoteExtension() != null) {
            message.setLocalExtension(message.getRemoteExtension());
            NIMClient.getService(MsgService.class).updateIMMessage(message);
        }
    }

    /**
     * Both indicators are stopped because the same callback serves pull-to-refresh and load-more.
     */
    private void finishLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void queryHistory() {
        // With an empty list the query anchors on an empty message built for this session;
        // otherwise on the last row, so each call fetches the next older page of
        // messageCountLoadOnce messages.
        IMMessage anchor = messages.isEmpty()
                ? MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
                : messages.get(messages.size() - 1);
        // The last argument asks for ascending order, which is why historyCallback reverses each
        // page.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD,
                NimUIKitImpl.getOptions().messageCountLoadOnce, true).setCallback(historyCallback);
    }

    private void clearUnread() {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notify;
    }

    @Override
    protected void initData() {
        // Uses getView, so this must run after the fragment's view exists.
        recyclerView = getView().findViewById(R.id.message_notify_ly);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");

        adapter = new ThumbNotifyAdapter(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 1).setDividerHeight(0.5f)
                .setDividerDrawable(new ColorDrawable(Color.parseColor("#EDEDED"))));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes queryHistory anchor on an empty message again, so a refresh
                // restarts from the newest page.
                messages.clear();
                adapter.notifyDataSetChanged();
                queryHistory();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryHistory();
            }
        });

        queryHistory();
        clearUnread();
        // Registered only after sessionId is set, since the observer filters on it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }
}
