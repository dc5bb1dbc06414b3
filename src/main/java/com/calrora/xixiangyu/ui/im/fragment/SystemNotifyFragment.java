/*
 * Lists one P2P session's messages in a divided RecyclerView under a pull-to-refresh layout.
 * newInstance packs the account and session type into the arguments, and initData reads them back,
 * starts a history pull and then builds the adapter over the messages list. Pull results go to
 * SystemCallback and refresh gestures go to SystemRefreshListener, both given this fragment.
 */
package com.calrora.xixiangyu.ui.im.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.ui.im.adapter.SimpleCommentNotifyAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyFragment extends BaseSimpleFragment {

    /**
     * These argument keys must match the ones parseIntent reads.
     */
    public static SystemNotifyFragment newInstance(String contactId) {
        Bundle extras = new Bundle();
        extras.putString("account", contactId);
        extras.putSerializable("type", SessionTypeEnum.P2P);
        SystemNotifyFragment fragment = new SystemNotifyFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @BindView(R.id.message_notify_ly)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    SimpleCommentNotifyAdapter adapter;

    /**
     * The adapter is built over this list, and getAnchorMessage takes its first element as the
     * pull anchor.
     */
    List<IMMessage> messages = new ArrayList<>();
    boolean hasMessages = true;

    private RequestCallback<List<IMMessage>> historyCallback = new SystemCallback(this);

    /**
     * With an empty list the anchor is a blank message for this session at time 0 and hasMessages
     * is set true; otherwise the first element is the anchor and hasMessages becomes false. On the
     * first pull the list is still empty, so the blank anchor is used.
     */
    private IMMessage getAnchorMessage() {
        if (messages.size() == 0) {
            hasMessages = true;
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        }
        hasMessages = false;
        return messages.get(0);
    }

    private String sessionId;
    private SessionTypeEnum sessionType;

    /**
     * The page size comes from the UI kit's messageCountLoadOnce option; package access lets other
     * classes in this package call it.
     */
    final void pullHistory() {
        NIMClient.getService(MsgService.class).pullMessageHistory(getAnchorMessage(),
                NimUIKitImpl.getOptions().messageCountLoadOnce, true, true).setCallback(historyCallback);
    }

    private void parseIntent() {
        Bundle arguments = getArguments();
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");

        // sessionId and sessionType must be set before this call, because the blank anchor is
        // built from them.
        pullHistory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notify;
    }

    @Override
    protected void initData() {
        parseIntent();
        adapter = new SimpleCommentNotifyAdapter(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(context, 1).setDividerHeight(0.5f)
                .setDividerDrawable(new ColorDrawable(Color.parseColor("#EDEDED"))));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new SystemRefreshListener(this));
    }
}
