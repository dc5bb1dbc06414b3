/*
 * Drives the VIP recharge screen. loadPayWayList, loadVipList and createVipOrder send signed
 * ApiFacade requests the same way: build RequestParams, sign its timestamp, build the query map,
 * compose ioToMain then unwrapResponse, and subscribe an observer built from this presenter and
 * view. loadCachedVipUser instead reads the current user from DataRepository with no signing and
 * shows it through a lambda. Every subscription goes to addDisposable, and the two injected
 * collaborators are the only state.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.VipRechargeContract;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for wallet recharge (VIP) UI.
 */
public class RechargePresenter extends BasePresenter<VipRechargeContract.VipRechargeView>
        implements VipRechargeContract.VipRechargePresenter {

    /**
     * dataModel serves the signed API calls. userRepository serves the user lookup in
     * loadCachedVipUser.
     */
    private ApiFacade dataModel;
    private DataRepository userRepository;

    @Inject
    public RechargePresenter(ApiFacade model, DataRepository userRepo) {
        super();
        this.dataModel = model;
        // userRepo serves only loadCachedVipUser; the other three requests use model.
        this.userRepository = userRepo;
    }

    @Override
    public void loadCachedVipUser() {
        // The user id is read from UserPrefs on each call. This stream skips unwrapResponse, and
        // the (Consumer<UserBean>) cast fixes the lambda's target type for subscribe.
        addDisposable(userRepository.getUser(UserPrefs.getUserId())
                .compose(RxTransformers.ioToMain())
                .subscribe((Consumer<UserBean>) userBean ->
                        ((VipRechargeContract.VipRechargeView) view).showUserInfo(userBean),
                        throwable -> {
                            // The user could not be read; the view keeps its current state.
                        }));
    }

    @Override
    public void loadPayWayList() {
        // The pay-way request always sends type "2", and callers cannot choose another.
        RequestParams params = new RequestParams().addParam("type", "2");

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getPayWayList(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PayWayObserver(this, view)));
    }

    @Override
    public void loadVipList() {
        // No fields are added, so only the request's timestamp feeds the signature.
        RequestParams request = new RequestParams();

        String sign = SignatureProvider.sign(request.getTimestamp());
        Map<String, String> queryMap = request.toSignedMap();
        addDisposable(dataModel.getVipList(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VipInfoObserver(this, view)));
    }

    @Override
    public void createVipOrder(String money, String payTypeId, String type) {
        // money, payTypeId and type go out as the caller gives them, with no checks in this
        // method.
        RequestParams params = new RequestParams()
                .addParam("money", money)
                .addParam("payTypeId", payTypeId)
                .addParam("type", type);

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getRechargePayInfo(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new RechargeObserver(this, view)));
    }
}
