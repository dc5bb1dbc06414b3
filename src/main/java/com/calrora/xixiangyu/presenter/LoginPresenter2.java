/*
 * Handles sign-in and account flows: mobile-token login, password login, SMS-code login and
 * registration, third-party binding, password reset and sending SMS codes. Each method fills a
 * RequestParams, posts its signed map to ApiFacade, composes ioToMain and unwrapResponse, and
 * subscribes a request-specific observer registered through addDisposable. Only sendLoginSmsCode
 * also passes a separate SignatureProvider signature. saveUser writes a user into UserPrefs and
 * SystemPrefs, then hands it to the DataRepository on a separate chain.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.utils.CacheStore;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter2 extends BasePresenter<UserProfileContract.UserProfileView> implements UserProfileContract.UserProfilePresenter {

    private ApiFacade apiService;
    /**
     * Only notifyLoginSuccess uses this, as the target of the insert.
     */
    private DataRepository userCache;

    /**
     * These five string codes are public for callers. No method shown here reads them.
     */
    public static final String LOGIN_TYPE_1 = "1";
    public static final String LOGIN_TYPE_2 = "2";
    public static final String LOGIN_TYPE_3 = "3";
    public static final String LOGIN_TYPE_4 = "4";
    public static final String LOGIN_TYPE_5 = "5";

    @Inject
    public LoginPresenter2(ApiFacade apiService, DataRepository userCache) {
        this.apiService = apiService;
        this.userCache = userCache;
    }

    @Override
    public void loginWithMobileToken(String token) {
        RequestParams params = new RequestParams();
        params.addParam("token", token);
        // Reads the stored location. When none is stored, lon, lat and city are each sent as "",
        // so the three keys are always present.
        LocationBean location = LocationStore.getLocation();
        params.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        params.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        params.addParam("city", location == null ? "" : location.getCity());
        addDisposable(apiService.loginByMobileToken(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CarUserObserver(this, view)));
    }

    @Override
    public void bindLoginBySmsCode(String smsCode) {
        RequestParams params = new RequestParams();
        params.addParam("smsCode", smsCode);
        // The login type and the openid/accessToken pair are read from CacheStore. getLoginToken()
        // must return a map, because it is dereferenced directly and each entry is cast to String.
        params.addParam("type", CacheStore.getLoginType());
        params.addParam("boundId", (String) CacheStore.getLoginToken().get("openid"));
        params.addParam("boundToken", (String) CacheStore.getLoginToken().get("accessToken"));
        LocationBean location = LocationStore.getLocation();
        params.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        params.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        params.addParam("city", location == null ? "" : location.getCity());
        // Uses the same endpoint as loginBySmsCode, but this request also sends the type and the
        // bound third-party credentials.
        addDisposable(apiService.loginUserByCode(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoBeanObserver(this, view)));
    }

    @Override
    public void registerBySmsCode(String smsCode, String password) {
        RequestParams params = new RequestParams();
        params.addParam("smsCode", smsCode);
        // The password is sent only after PhoneValidator.encode, never in the raw form the caller
        // passes. The same holds in resetPasswordByCode and loginByPassword.
        params.addParam("password", PhoneValidator.encode(password));
        LocationBean location = LocationStore.getLocation();
        params.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        params.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        params.addParam("city", location == null ? "" : location.getCity());
        addDisposable(apiService.updateRegUserMobile(params.toSignedMap())
        .compose(RxTransformers.ioToMain())
        .compose(RxTransformers.unwrapResponse())
        .subscribeWith(new UserInfoSubscriber(this, view)));
    }

    @Override
    public void resetPasswordByCode(String smsCode, String newPassword) {
        RequestParams params = new RequestParams();
        params.addParam("smsCode", smsCode);
        params.addParam("password", PhoneValidator.encode(newPassword));
        LocationBean location = LocationStore.getLocation();
        params.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        params.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        params.addParam("city", location == null ? "" : location.getCity());
        addDisposable(apiService.updateFindPasswordVerify(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ProfileUserObserver(this, view)));
    }

    /**
     * Hands the user to userCache.insert on a chain set up with RxTransformers.ioToIo(). Unlike
     * the requests, this chain is not registered through addDisposable.
     */
    private void notifyLoginSuccess(UserBean user) {
        // The insert runs on a chain composed with ioToIo. Its subscription has no error consumer
        // and is not kept.
        Flowable.just(user)
                .compose(RxTransformers.ioToIo())
                .subscribe((Consumer<UserBean>) u -> {
                    userCache.insert(u);
                });
    }

    final void saveUser(UserBean user) {
        // The full user object is stored first. Then the user id, token, IM id, IM token, VIP,
        // sex, real-name and video fields are each stored separately.
        UserPrefs.setUserInfo(user);
        UserPrefs.setUserId(user.getUserId());
        UserPrefs.setUserToken(user.getUserToken());
        UserPrefs.setImId(user.getImId());
        UserPrefs.setImToken(user.getImToken());
        // The VIP type is written twice: once under the raw "vipType" key and once through
        // setVipInfo together with the valid date.
        UserPrefs.putPrefString("vipType", user.getVipType());
        UserPrefs.setVipInfo(user.getVipType(), user.getVipValidDate());
        UserPrefs.setSex(user.getSex());
        UserPrefs.setIsReal(user.getIsReal());
        UserPrefs.setIsVideo(user.getVideoId());
        // The login flag and a timestamp in epoch milliseconds are set before the repository
        // insert is started.
        SystemPrefs.setHasLogin(true);
        SystemPrefs.setLastLoginTime(System.currentTimeMillis());
        // Runs last, so the preference writes above are done before the cache insert is handed
        // off.
        notifyLoginSuccess(user);
    }

    @Override
    public void loginByPassword(String mobile, String password) {

        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("password", PhoneValidator.encode(password));
        addDisposable(apiService.loginUser(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoSubscriber3(this, view)));

    }

    @Override
    public void sendLoginSmsCode(String mobile, String type) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("type", type);
        // This is the only request here that also passes a SignatureProvider signature of the
        // params' timestamp alongside the signed map.
        addDisposable(apiService.getSmsCode2(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap()).compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CodeSubscriber(this, view)));
    }

    @Override
    public void loginByThirdParty(String type, Map<String, String> authData) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("type", type);
        // Reads the same "openid" and "accessToken" keys that bindLoginBySmsCode and
        // registerBoundMobile later read back from CacheStore.getLoginToken().
        requestParams.addParam("boundId", authData.get("openid"));
        requestParams.addParam("boundToken", authData.get("accessToken"));
        addDisposable(apiService.regUserBound(requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoSubscriber4(this, view)));
    }

    @Override
    public void loginBySmsCode(String smsCode, LocationBean location) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("smsCode", smsCode);
        requestParams.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        requestParams.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        requestParams.addParam("city", location == null ? "" : location.getCity());
        addDisposable(apiService.loginUserByCode(requestParams.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SettingsUserObserver(this, view)));
    }

    @Override
    public void registerBoundMobile(String smsCode) {
        RequestParams params = new RequestParams();
        params.addParam("smsCode", smsCode);
        params.addParam("type", CacheStore.getLoginType());
        params.addParam("boundId", (String) CacheStore.getLoginToken().get("openid"));
        params.addParam("boundToken", (String) CacheStore.getLoginToken().get("accessToken"));
        LocationBean location = LocationStore.getLocation();
        params.addParam("lon", location == null ? "" : String.valueOf(location.getLon()));
        params.addParam("lat", location == null ? "" : String.valueOf(location.getLat()));
        params.addParam("city", location == null ? "" : location.getCity());
        // Shares updateRegUserMobile with registerBySmsCode but sends no password. Instead it
        // sends the cached login type and bound credentials, as bindLoginBySmsCode does.
        addDisposable(apiService.updateRegUserMobile(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoSubscriber2(this, view)));
    }
}
