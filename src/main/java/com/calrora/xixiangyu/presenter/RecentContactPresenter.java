/*
 * Feeds the recent-contact screen from two sources. loadStaffBindId asks the model for a String
 * and relays it through ChatListObserver. loadRecentContacts reads recent sessions from the NIM
 * message service, joins each one with user info from NimUIKit, and sends the built list to the
 * view. Both subscriptions are held with addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.RecentContactContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class RecentContactPresenter extends BasePresenter<RecentContactContract.RecentContactView> implements RecentContactContract.RecentContactPresenter {

    private ApiFacade model;

    @Inject
    public RecentContactPresenter(ApiFacade model) {
        this.model = model;
    }

    /**
     * Requests the staff bind id and passes the returned String to showStaffBindId through
     * ChatListObserver.
     */
    @Override
    public void loadStaffBindId() {
        RequestParams params = new RequestParams();
        // No fields are added, yet the signature and the signed map still share the params'
        // timestamp.
        addDisposable(model.getStaffBindId(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ChatListObserver(this, view)));
    }

    /**
     * 获取最近联系人信息
     */
    @Override
    public void loadRecentContacts() {
        // This query is called directly, before any Rx scheduling, so it runs on whichever thread
        // calls loadRecentContacts.
        List<com.netease.nimlib.sdk.msg.model.RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();

        // A null or empty result leaves the view untouched: no list, not even an empty one, is
        // shown.
        if (recents != null && !recents.isEmpty()) {
            // The list is wrapped whole and then flattened from a single source. Each contact is
            // therefore mapped in turn and reassembled by toList in the same order.
            addDisposable(Flowable.just(recents)
                    .compose(RxTransformers.ioToMain())
                    .flatMap(Flowable::fromIterable)
                    .map(recentContact -> {
                        // If the provider returns null for a contact, reading its name throws and
                        // the whole toList fails. The error consumer only prints the stack trace,
                        // so no list reaches the view.
                        NimUserInfo info = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(recentContact.getContactId());
                        com.calrora.xixiangyu.model.bean.session.RecentContact contact = new com.calrora.xixiangyu.model.bean.session.RecentContact(recentContact.getContactId(), info.getName());
                        contact.setAvatar(info.getAvatar());
                        // Any positive count marks the contact unread: 3 gives true and 0 gives
                        // false. The count itself is not kept.
                        contact.setUnread(recentContact.getUnreadCount() > 0);
                        return contact;
                    })
                    .toList()
                    .subscribe(recentContacts -> {
                        ((RecentContactContract.RecentContactView) view).showRecentContacts(recentContacts);
                    }, Throwable::printStackTrace));
        }
    }
}
