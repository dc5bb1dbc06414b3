/*
 * Handles pinning indents to the top. It makes three signed ApiFacade calls (getSetTopNum, setTop
 * with an indentId, and getSetTopInfo), each building its own RequestParams, signing its
 * timestamp, composing ioToMain and unwrapResponse, and registering through addDisposable.
 * checkVip instead decides the pin state from the locally stored user in DataRepository.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.SetTopContract;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<SetTopContract.SetTopView> implements SetTopContract.SetTopPresenter {

    private ApiFacade userModel;
    private DataRepository accountModel;

    @Inject
    public MinePresenter(ApiFacade userModel, DataRepository accountModel) {
        this.userModel = userModel;
        this.accountModel = accountModel;
    }

    @Override
    public void receiveFreeSetTop() {
        RequestParams params = new RequestParams();
        addDisposable(userModel.getSetTopNum(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SetTopStatusObserver(this, view)));
    }

    @Override
    public void setIndentTop(String indentId) {
        RequestParams params = new RequestParams();
        // Only indentId is sent, and SetTopDoneObserver receives nothing from this call.
        params.addParam("indentId", indentId);
        addDisposable(userModel.setTop(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SetTopDoneObserver(this, view)));
    }

    public void checkVip() {
        // Reads the current user by the id from UserPrefs. Unlike the network calls, no
        // transformer is composed before subscribe.
        addDisposable(accountModel.getUser(UserPrefs.getUserId())
                .subscribe(user -> {
                    // VIP type must be one of "1234" and the validity date (in seconds) still in the future
                    boolean topping = "1234".contains(user.getVipType()) && Long.valueOf(user.getVipValidDate()) > System.currentTimeMillis() / 1000;
                    // Example: vipType "2" is contained in "1234", and with the clock at 5,000,000
                    // ms (5000 s) a vipValidDate of "6000" gives true. "5000" gives false because
                    // the comparison is strict. Long.valueOf parses the date, so it must be plain
                    // decimal text.
                    view.showSetTopState(topping);
                }));
    }

    @Override
    public void loadSetTopInfo() {
        RequestParams params = new RequestParams();
        addDisposable(userModel.getSetTopInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SetTopObserver(this, view)));
    }

}
