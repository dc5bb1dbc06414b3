/*
 * Asks the server for system data, sending the version the app already holds for each cached data
 * set, and hands the reply to SystemDataObserver. Each version is read from CacheStore or
 * GiftUtils and turned into a string, and the two text-based sets are identified by a
 * six-character digest prefix. The request is signed with the params' timestamp, and the
 * subscription is registered with the presenter through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.library.gift.GiftUtils;
import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.SystemDataContract;
import com.calrora.xixiangyu.utils.CacheStore;

import javax.inject.Inject;

public class ConfigPresenter extends BasePresenter<SystemDataContract.SystemDataView> implements SystemDataContract.SystemDataPresenter {
    private ApiFacade dataService;
    private DataRepository localStore;

    @Inject
    public ConfigPresenter(ApiFacade dataService, DataRepository localStore) {
        this.dataService = dataService;
        this.localStore = localStore;
    }

    @Override
    public void loadSystemData() {
        RequestParams params = new RequestParams();
        params.addParam("mobileRexV", "");
        // The cached version numbers are sent as decimal strings, for example a version of 3 goes
        // as "3".
        params.addParam("vipPowerV", String.valueOf(CacheStore.getVipPower().getVersion()));
        params.addParam("vipListV", String.valueOf(CacheStore.getVipList().getVersion()));
        params.addParam("giftV", String.valueOf(GiftUtils.loadGift().getVersion()));
        params.addParam("localDataV", String.valueOf(CacheStore.getLocalData().getVersion()));
        // the first six characters of the digest serve as the version
        params.addParam("indentTypeV", TextUtils.substring(PhoneValidator.digest(CacheStore.getIndentText()), 0, 6));
        // Same prefix rule as indentTypeV; TextUtils.substring throws if the digest has fewer than
        // six characters.
        params.addParam("homeFilterV", TextUtils.substring(PhoneValidator.digest(CacheStore.getHomeFilterText()), 0, 6));
        // The signature and the signed map come from the same params, so both use one timestamp;
        // addDisposable ties the subscription to the presenter's lifetime.
        addDisposable(dataService.getServerData(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToIo())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new SystemDataObserver(this, view)));
    }
}
