/*
 * Loads recharge packages, pay methods and the account balance for a recharge screen, and starts a
 * recharge. Each single load is a signed ApiFacade request that passes through ioToMain and
 * unwrapResponse to its own subscriber. loadRechargeAndPayWays instead zips the package and
 * pay-way requests from the two private builders into one map. The view therefore gets both
 * results together or neither.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.RechargeContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter<RechargeContract.RechargeView>
        implements RechargeContract.RechargePresenter {

    /**
     * Source of every request in this class.
     */
    private ApiFacade dataModel;

    private DataRepository userModel;

    @Inject
    public PayPresenter(ApiFacade dataModel, DataRepository userModel) {
        this.dataModel = dataModel;
        this.userModel = userModel;
    }

    /**
     * 加载支付方式的网络请求
     */
    private Flowable<PayWayBean> buildPayWayRequest() {
        // Sends the same type "2" as loadPayWayList, so both pay-way requests ask for the same
        // data.
        RequestParams params = new RequestParams();
        params.addParam("type", "2");
        // Returns the chain without subscribing; the caller subscribes and owns the resulting
        // disposable.
        return dataModel.getPayWayList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse());
    }

    /**
     * 构建网络请求来加载充值套餐
     */
    private Flowable<DiamondBean> buildDiamondRequest() {
        // No parameters are added. This is the same request that loadDiamondList sends.
        RequestParams params = new RequestParams();
        // As with buildPayWayRequest, nothing is sent until the returned Flowable is subscribed.
        return dataModel.getRechargeList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse());
    }

    @Override
    public void loadDiamondList() {
        RequestParams params = new RequestParams();
        // DiamondSubscriber receives the unwrapped package data.
        addDisposable(dataModel.getRechargeList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new DiamondSubscriber(this, view)));
    }

    @Override
    public void getAccount() {
        RequestParams params = new RequestParams();
        // Same getUserMoney call as ChatPresenter.loadBalance, but here the reply goes to
        // MoneySubscriber.
        addDisposable(dataModel.getUserMoney(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoneySubscriber(this, view)));
    }

    //获取支付方式
    @Override
    public void loadPayWayList() {
        RequestParams params = new RequestParams();
        params.addParam("type", "2");
        // PayWayObserver2 forwards the returned PayWayBean to view.showPayWay.
        addDisposable(dataModel.getPayWayList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PayWayObserver2(this, view)));
    }

    //加载充值金额列表和支付方式
    public void loadRechargeAndPayWays() {
        // zip waits for one emission from each request before building the map. If either request
        // fails, the combined stream fails and no map is built. Under rechargeList the map holds
        // only DiamondBean.getList(); under payWay it holds the whole PayWayBean. PayMapSubscriber
        // receives the map.
        addDisposable(Flowable.zip(buildDiamondRequest(), buildPayWayRequest(), (bean, bean2) -> {
            // Capacity 2 matches the two keys put below.
            Map<String, Object> map = new HashMap<>(2);
            map.put("rechargeList", bean.getList());
            map.put("payWay", bean2);
            return map;
        }).subscribeWith(new PayMapSubscriber(this, view)));
    }


    /**
     * 生成充值了接口,进行充值
     */
    @Override
    public void createRecharge(String money, String payTypeId, String type) {
        // money, payTypeId and type are sent exactly as given. RechargeObserver2 passes the
        // returned RechargeBean to view.showRechargeResult.
        RequestParams params = new RequestParams()
                .addParam("money", money)
                .addParam("payTypeId", payTypeId)
                .addParam("type", type);
        addDisposable(dataModel.getRechargePayInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new RechargeObserver2(this, view)));
    }
}
