/*
 * Sends signed requests for a user's indents: delete, set top, refresh and list loading. Each
 * single-indent action puts the indent id into a new RequestParams, signs the params' timestamp
 * and calls the matching ApiFacade method. It then subscribes a dedicated observer whose callbacks
 * reach the IndentView through this presenter's view field. Every subscription is passed to
 * addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.contract.IndentContract;

import javax.inject.Inject;

public class IndentPresenter2 extends BasePresenter<IndentContract.IndentView> implements IndentContract.IndentPresenter{
    /**
     * Set once by the injected constructor; every request in this class goes through it.
     */
    private ApiFacade userModel;

    @Inject
    public IndentPresenter2(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void delete(String indentId) {
        RequestParams params = new RequestParams();
        // The id is added before the timestamp is read, as in setIndentTop and refreshIndent.
        params.addParam("indentId", indentId);
        String timestamp = params.getTimestamp();
        // In the three indent actions, unwrapResponse is applied before ioToMain. The list calls
        // in loadIndents use the opposite order.
        addDisposable(userModel.deleteIndent(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new IndentDeleteObserver(this, view)));
    }

    @Override
    public void setIndentTop(String indentId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);
        String timestamp = params.getTimestamp();
        // IndentCancelSubscriber reports completion to the view as status 3.
        addDisposable(userModel.setTop(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new IndentCancelSubscriber(this, view)));
    }

    @Override
    public void refreshIndent(String indentId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);
        String timestamp = params.getTimestamp();
        // IndentTypeSubscriber reports completion to the view as status 2.
        addDisposable(userModel.refresh(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new IndentTypeSubscriber(this, view)));
    }

    @Override
    public void loadIndents(boolean joined) {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // Signed once and reused by whichever branch runs.
        String signed = SignatureProvider.sign(timestamp);

        // When joined is true, the joined list is loaded into IndentListObserver; when false, the
        // user's own list is loaded into IndentRefreshObserver. Each call sends exactly one of the
        // two requests.
        addDisposable(joined
                ? userModel.getMyJoinList(signed, params.toSignedMap())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxTransformers.unwrapResponse())
                        .subscribeWith(new IndentListObserver(this, view))
                : userModel.getMyList(signed, params.toSignedMap())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxTransformers.unwrapResponse())
                        .subscribeWith(new IndentRefreshObserver(this, view)));
    }

    @Override
    public void changeStatus(String event, String label) {
        RequestParams params = new RequestParams();
    }
}
