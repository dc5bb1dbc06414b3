/*
 * Lists the recent contacts that RecentContactPresenter loads. The list reloads on four occasions:
 * at start, on a pull-down, on every batch of received IM messages, and each time the fragment
 * becomes visible. A tap routes the contact by its tag or account to a notification list or to a
 * chat. The receive observer is registered in initData and removed in onDestroyView, so it lives
 * only as long as the view.
 */
package com.calrora.xixiangyu.ui.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.RecentContactContract;
import com.calrora.xixiangyu.model.bean.session.RecentContact;
import com.calrora.xixiangyu.presenter.RecentContactPresenter;
import com.calrora.xixiangyu.ui.im.activity.MessageNotifyActivity;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltetix.nim.session.SessionCustomProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list of the message tab. The notification accounts open their notification
 * lists; every other account opens the chat. The list reloads when messages arrive and when the
 * tab shows again.
 */
public class RecentContactsTabFragment extends BaseMvpFragment<RecentContactPresenter>
        implements RecentContactContract.RecentContactView {

    /** Accounts whose notifications have their own list. */
    private static final String ACCOUNT_COMMENT = "sys_xxy_cmt";
    /**
     * Matched against the account only after the tag checks in open.
     */
    private static final String ACCOUNT_THUMB = "sys_xxy_like";

    private SmartRefreshLayout mRefreshLayout;
    private ContactAdapter adapter;

    /**
     * The received messages themselves are ignored; any batch simply reloads the whole list from
     * the presenter.
     */
    private final Observer<List<IMMessage>> messageObserver = messages -> presenter.loadRecentContacts();

    /**
     * The type is stored under "type" in the arguments, so it survives re-creation of the
     * fragment.
     */
    public static RecentContactsTabFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RecentContactsTabFragment fragment = new RecentContactsTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    /**
     * No component injects this fragment, so the presenter is built from the app graph.
     */
    @Override
    protected void inject() {
        presenter = new RecentContactPresenter(App.getAppComponent().getUserRepository());
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        mRefreshLayout = findView(R.id.refreshLayout);
        adapter = new ContactAdapter(new ArrayList<>());
        // The contact is looked up by position in the adapter's current data, which
        // showRecentContacts replaces on every reload.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> open(adapter.getData().get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Only pull-down is enabled; the whole list arrives in one load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadRecentContacts();
            // The spinner stops right away instead of waiting for the reply, so it can close
            // before the list changes.
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initData() {
        // The observer is registered before the first load, so messages that arrive during that
        // load still trigger a reload.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        presenter.loadRecentContacts();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A visibility call that comes before injection or initView has built the presenter and
        // adapter does nothing.
        if (presenter != null && adapter != null) {
            presenter.loadRecentContacts();
        }
    }

    private void open(RecentContact contact) {
        String account = contact.getAccount();
        // Tags are checked before accounts. A contact tagged SYSTEM therefore opens the system
        // list even if its account is "sys_xxy_cmt". A contact that matches none of the four cases
        // opens a chat.
        if (contact.getTag() == RecentContact.SYSTEM) {
            MessageNotifyActivity.start(context, account, MessageNotifyActivity.TYPE_SYSTEM);
        } else if (contact.getTag() == RecentContact.INVITATION) {
            MessageNotifyActivity.start(context, account, MessageNotifyActivity.TYPE_INDENT);
        } else if (ACCOUNT_COMMENT.equals(account)) {
            MessageNotifyActivity.start(context, account, MessageNotifyActivity.TYPE_COMMENT);
        } else if (ACCOUNT_THUMB.equals(account)) {
            MessageNotifyActivity.start(context, account, MessageNotifyActivity.TYPE_THUMB);
        } else {
            SessionCustomProvider.startChat(context, account);
        }
    }

    @Override
    public void showRecentContacts(List<RecentContact> beans) {
        // The adapter's data is replaced wholesale rather than merged.
        adapter.setNewData(beans);
    }

    /**
     * The customer-service account arrived: its chat opens.
     */
    @Override
    public void showStaffBindId(String staffId) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither opens a chat.
        if (!TextUtils.isEmpty(staffId)) {
            SessionCustomProvider.startChat(context, staffId);
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is removed before the view goes away, so no reload reaches a destroyed
        // list.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        super.onDestroyView();
    }

    /**
     * A static class, so the adapter holds no reference to the fragment.
     */
    private static class ContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
        ContactAdapter(List<RecentContact> data) {
            super(R.layout.item_recent_contact, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            helper.setText(R.id.tv_recent_nickname, item.getNickname());
            // The unread marker follows the contact's isUnread flag on each bind.
            helper.setVisible(R.id.iv_recent_unread, item.isUnread());
            ImageView avatar = helper.getView(R.id.iv_recent_avatar);
            GlideUtils.loadHeadImage(item.getAvatar(), avatar);
        }
    }
}
