/*
 * Drives a one-to-one chat screen: each public method either queries the NIM SDK or sends a signed
 * request through ApiFacade, and hands the outcome to the bound ChatView. Signed requests all
 * follow one shape: fill a RequestParams, sign its timestamp with SignatureProvider, and pass that
 * signature plus toSignedMap() to the API call. The result then goes through ioToMain and
 * unwrapResponse to a per-call subscriber built with this presenter and the view. Most
 * subscriptions are registered with addDisposable; updateMoney and the message-history query are
 * not.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.ChatContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.session.ReduceBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenter<ChatContract.ChatView>
        implements ChatContract.ChatPresenter {

    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";

    /**
     * Remote API behind every signed request in this class.
     */
    private ApiFacade model;

    /**
     * Local user store; only updateMoney reads and writes through it.
     */
    private DataRepository userModel;

    @Inject
    public ChatPresenter(ApiFacade model, DataRepository userModel) {
        this.model = model;
        this.userModel = userModel;
    }

    /**
     * Loads the stored user by userId, sets its money to the given string and writes the bean back
     * through userModel.update. An error in the lookup, or one thrown inside the callback, is only
     * printed. The subscription is not passed to addDisposable, so it is not among the presenter's
     * tracked disposables.
     */
    final void updateMoney(final String userId, final String money) {
        userModel.getUser(userId)
                .compose(RxTransformers.ioToIo())
                .subscribe(userBean -> {
                    userBean.setMoney(money);
                    userModel.update(userBean);
                }, Throwable::printStackTrace);
    }

    /**
     * @param imId 获取云信用户信息,并显示在UI界面
     */
    @Override
    public void loadChatUserInfo(String imId) {
        // Wrapping the id in a Flowable makes the NimUIKit lookup part of the stream that ioToMain
        // schedules. If the provider has no record and returns null, RxJava 2 turns the null from
        // map into a NullPointerException. The error consumer only prints that exception, so the
        // view is not updated.
        addDisposable(Flowable.just(imId)
                .map(s -> {
                    NimUserInfo userInfo =
                            (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(s);
                    return userInfo;
                })
                .compose(RxTransformers.ioToMain())
                .subscribe(nimUserInfo -> {
                    //通知UI显示用户信息
                    view.showChatUserInfo(nimUserInfo);
                }, Throwable::printStackTrace));
    }

    @Override
    public void loadIndentJoinInfo(String indentId, final String friendImId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);
        params.addParam("friendImId", friendImId);
        // Sends the order id and the friend's IM id; the unwrapped reply goes to
        // JoinInfoSubscriber.
        addDisposable(model.getIndentJoinInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new JoinInfoSubscriber(this, view)));
    }

    /**
     * 举报
     */
    @Override
    public void reportUser(@NonNull String friendImId, String reason) {//这个friendImId确实是im id 而不是user id
        RequestParams params = new RequestParams();
        // The title is only sent when a reason is given; with a null or empty reason the report
        // carries friendImId alone. Otherwise the title is the fixed prefix followed directly by
        // the reason text.
        if (!TextUtils.isEmpty(reason)){
            params.addParam("title","在邀约聊天中举报"+reason);
        }
        params.addParam("friendImId", friendImId);
        addDisposable(model.addUserReport(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ChatCompleteSubscriber(this, view)));
    }

    @Override
    public void loadCallPrice(@NonNull String friendImId) {

        RequestParams params = new RequestParams();
        params.addParam("friendImId", friendImId);
        // Asks the server about this friend through isFaceTime; AvChatSubscriber2 handles the
        // reply.
        addDisposable(model.isFaceTime(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AvChatSubscriber2(this, view)));
    }

    @Override
    public void loadBalance() {
        //获取账户信息
        RequestParams params = new RequestParams();
        // Even with no fields added, the RequestParams is still built and signed, because the API
        // call takes the signature and the signed map. MoneyBalanceSubscriber receives the result.
        addDisposable(model.getUserMoney(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoneyBalanceSubscriber(this, view)));
    }

    @Override
    public void updateJoinStatus(String joinId, String status) {
        RequestParams params = new RequestParams();
        params.addParam("joinId", joinId);
        params.addParam("status", status);
        // joinId and status are sent exactly as passed, with no check of the status value;
        // TaskCompleteSubscriber handles the reply.
        addDisposable(model.updateIndentJoinStatus(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TaskCompleteSubscriber(this, view)));
    }

    @Override
    public void blockUser(String friendImId) {
        RequestParams params = new RequestParams();
        params.addParam("friendImId", friendImId);
        // Sends only the friend's IM id to addBlacklist; StringCompleteSubscriber3 handles the
        // reply.
        addDisposable(model.addBlacklist(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new StringCompleteSubscriber3(this, view)));
    }

    @Override
    public void loadIndentMessages(IMMessage message, String indentId) {

        // The anchor is an empty P2P message stamped with the current time. Combined with
        // QUERY_OLD and a limit of Integer.MAX_VALUE, this asks for the session's whole earlier
        // history. The result goes to ImMessageCallback together with indentId.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(
                        message.getSessionId(), SessionTypeEnum.P2P, System.currentTimeMillis()),
                        QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, true)
                .setCallback(new ImMessageCallback(this, indentId));
    }

    @Override
    public void chargeMessage(@NonNull IMMessage message) {
        RequestParams params = new RequestParams();
        params.addParam("friendImId", message.getSessionId());
        // This chain skips unwrapResponse and reads the raw HttpResponse. getData() is cast to
        // ReduceBean, and its free-message count is stored in SystemPrefs. Any error, including a
        // failed cast, reaches the empty consumer and is dropped, so the stored count stays as it
        // was.
        addDisposable(model.sendMsg(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .subscribe((Consumer<HttpResponse>) rsp -> {
                    ReduceBean reduceBean = (ReduceBean) rsp.getData();
                    SystemPrefs.setMessageCount(reduceBean.getFreeSendMsgNum());
                }, (Consumer<Throwable>) throwable -> {}));
    }

    @Override
    public void sendGift(@NonNull String friendImId,@NonNull String giftId) {
        RequestParams params = new RequestParams();
        // Calls can be chained because addParam returns the RequestParams.
        params.addParam("friendImId", friendImId)//friendImId对方im id
                .addParam("giftId", giftId);

        // The giftId, not friendImId, is what AvChatInviteObserver stores and passes to
        // view.showGiftSent once the request completes.
        addDisposable(model.givingGift(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AvChatInviteObserver(this, view, giftId)));
    }
}
