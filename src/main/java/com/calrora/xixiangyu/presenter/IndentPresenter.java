/*
 * Loads paged lists of IndentListBean items, either plain or filtered by type, order, sex,
 * location and media flags, and passes them to the IndentListView. Both list requests share one
 * page counter: each request increments it before sending, and the reload and refresh methods
 * reset it to 0 first, so they fetch page 1. The presenter also forwards SystemEvent bus events to
 * the view and sends an isAddIndent request whose completion is shown as showIndentEmpty.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.event.SystemEvent;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.IndentListContract;

import javax.inject.Inject;

public class IndentPresenter extends BasePresenter<IndentListContract.IndentListView>
        implements IndentListContract.IndentListPresenter {

    private ApiFacade model;
    /**
     * Last page requested, with 0 meaning none yet. Example: reloadIndents followed by two
     * loadIndentList calls sends pages 1, 2 and 3.
     */
    private int page = 0;

    @Inject
    public IndentPresenter(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void loadIndentList(@Nullable String indentId) {
        RequestParams params = new RequestParams();
        params.addParam("indentUserId", indentId);
        // num is always "20" here, while filterIndents sends no num at all.
        params.addParam("num", String.valueOf(20));
        // The counter advances before the request is sent, even if the request then fails, so
        // calling this again asks for the next page.
        params.addParam("page", String.valueOf(++page));
        addDisposable(model.getList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new IndentPageSubscriber(this, view)));
    }

    /**
     * Each call adds another bus subscription, so calling it twice forwards every event twice.
     */
    public void observeSystemEvent() {
        addDisposable(RxBus.getInstance()
                .observeType(SystemEvent.class)
                .subscribe((io.reactivex.functions.Consumer<SystemEvent>) event -> {
                    ((IndentListContract.IndentListView) view).showSystemEvent(event);
                }));
    }

    @Override
    public void loadMore() {
        // Only the signed base parameters are sent; the reply matters only as a completion signal,
        // handled by IndentFinishSubscriber.
        RequestParams params = new RequestParams();
        addDisposable(model.isAddIndent(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new IndentFinishSubscriber(this, view)));
    }

    /**
     * Resetting to 0 makes the following loadIndentList request page 1.
     */
    public void reloadIndents(String indentId) {
        page = 0;
        loadIndentList(indentId);
    }

    @Override
    public void filterIndents(@Nullable String typeId, @Nullable String payId, @Nullable String sexType,
                              @Nullable String locationType, @Nullable String onlyPhoto,
                              @Nullable String onlyVideo) {
        RequestParams params = new RequestParams();
        // A typeId of "0" is sent as null; TextUtils.equals treats a null typeId as different from
        // "0", so a null typeId also stays null.
        params.addParam("indentType", TextUtils.equals("0", typeId) ? null : typeId);
        params.addParam("orderType", payId);
        params.addParam("sex", sexType);
        // The current coordinates from LocationStore go with every filter request, converted with
        // String.valueOf.
        params.addParam("lat", String.valueOf(LocationStore.getLatitude()));
        params.addParam("lon", String.valueOf(LocationStore.getLongitude()));
        // A locationType equal to the literal "全部" is sent as null, in the same way as typeId "0"
        // above.
        params.addParam("locality", TextUtils.equals("全部", locationType) ? null : locationType);
        params.addParam("isHaveGift", onlyPhoto);
        params.addParam("isHaveVideo", onlyVideo);
        params.addParam("page", String.valueOf(++page));
        addDisposable(model.getList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new IndentListSubscriber(this, view)));
    }

    public void refreshFilteredIndents(@Nullable String typeId, @Nullable String payId, @Nullable String sexType,
                                       @Nullable String locationType, @Nullable String onlyPhoto,
                                       @Nullable String onlyVideo) {
        // Starting over at 0 makes the filtered request ask for page 1.
        page = 0;
        filterIndents(typeId, payId, sexType, locationType, onlyPhoto, onlyVideo);
    }
}
