/*
 * Presenter for UserView that issues signed ApiFacade requests for the home page, IP location,
 * online status, server settings, logout and the organ list. Each call builds a fresh
 * RequestParams, signs its timestamp and registers the subscription with addDisposable.
 * refreshData and syncOrganList also write results into SystemPrefs or the DataRepository on an io
 * thread before switching back to main. updateOnlineStatus reads the province and city that
 * loadIpLocation writes into LocationStore.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.util.RegionNames;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.contract.UserContract;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SystemPresenter extends BasePresenter<UserContract.UserView> implements UserContract.UserPresenter {

    private ApiFacade model;
    private DataRepository repository;

    @Inject
    public SystemPresenter(ApiFacade model, DataRepository repository) {
        this.model = model;
        this.repository = repository;
    }


    @Override
    public void loadUserInfo() {
        // Without stored credentials, no request is sent and the view gets no callback.
        if (!UserStatusChecks.hasCredentials()) {
            return;
        }
        RequestParams params = new RequestParams();
        addDisposable(model.getHomePage(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserSubscriber(this, view)));
    }

    /**
     * Not one of the UserPresenter overrides. On success it writes province and city into
     * LocationStore, where updateOnlineStatus reads them, and on any error it shows a fixed toast.
     */
    public void loadIpLocation() {
        RequestParams params = new RequestParams();
        addDisposable(model.getUserIpLocation(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribe(info -> {
                    LocationStore.setProvince(info.getProvince());
                    LocationStore.setCity(info.getCity());
                }, throwable -> {
                    view.showToast( "获取位置信息失败，请打开定位权限");
                }));
    }

    @Override
    public void updateOnlineStatus() {
        RequestParams params = new RequestParams();
        // locality comes from LocationStore's province and city via RegionNames.shortRegion. The
        // coordinates go as Strings from String.valueOf, so a double 116.4 becomes "116.4".
        params.addParam("locality", RegionNames.shortRegion(LocationStore.getProvince(), LocationStore.getCity()));
        params.addParam("lon", String.valueOf(LocationStore.getLongitude()));
        params.addParam("lat", String.valueOf(LocationStore.getLatitude()));
        addDisposable(model.updateUserOnlineStatus(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OnlineStatusSubscriber(this, view)));
    }

    @Override
    public void refreshData() {
        // Clears every SystemPrefs entry before the request. Values stored there, such as the
        // mobileRex written below, stay absent until the response arrives, and stay absent if the
        // request fails.
        SystemPrefs.getPrefs().edit().clear().apply();
        RequestParams params = new RequestParams();
        addDisposable(model.getServerData(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToIo())
                .doOnNext(systemDataBean -> {
                    // Runs on the io scheduler set by ioToIo, so the repository insert and the
                    // preference writes happen off the main thread. SystemDataObserver2 gets the
                    // bean only after all of them finish.
                    repository.insertBackgrounds(systemDataBean.getBgPhoto().getList());
                    // Both filter setters get the lower bound first and the upper second; keep
                    // this order for user and indent alike.
                    SystemPrefs.setFilterUserSexAndCity(systemDataBean.getDefaultShow().getUser().getMin(),
                            systemDataBean.getDefaultShow().getUser().getMax());
                    SystemPrefs.setFilterIndentSexAndCity(systemDataBean.getDefaultShow().getIndent().getStart(),
                            systemDataBean.getDefaultShow().getIndent().getEnd());
                    SystemPrefs.putString2("mobileRex", systemDataBean.getMobileRex());
                })
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new SystemDataObserver2(this, view)));
    }

    @Override
    public void logout() {
        RequestParams params = new RequestParams();
        // The logout result goes to LogoutSubscriber; nothing local is cleared here.
        addDisposable(model.loginOut(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new LogoutSubscriber(this, view)));
    }

    @Override
    public void syncOrganList() {
        RequestParams params = new RequestParams();
        // Fetches the organ list and stores it through insertLabels.
        addDisposable(model.getOrganList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToIo())
                .compose(RxTransformers.unwrapResponse())
                .doOnNext(list -> {
                    // Runs on io, so insertLabels completes before OrganListObserver receives the
                    // same list on main.
                    repository.insertLabels(list);
                })
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new OrganListObserver(this, view)));
    }

    /**
     * Package-private and final. It inserts the bean into the repository on the io scheduler and
     * returns at once, without reporting to the view.
     */
    final void saveUser(UserBean bean) {
        Flowable.just(bean)
                .compose(RxTransformers.ioToIo())
                .subscribe(user -> repository.insert(user));
    }
}
