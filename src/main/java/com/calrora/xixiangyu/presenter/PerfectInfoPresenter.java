/*
 * Drives the profile-completion flow. submitPerfectInfo reads the draft profile saved in
 * SystemPrefs and the current LocationStore fix, flattens them into signed parameters for
 * updateRegUserInfo, and hands the reply to UserInfoObserver. The other request methods fetch
 * label options or storage credentials, check content, or log a step. Each one keeps its
 * subscription through addDisposable and routes the result to its own observer. saveUserSession
 * writes a returned UserBean into preferences and then into the local DataRepository
 * asynchronously.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.PerfectInfoContract;

import javax.inject.Inject;

public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.PerfectInfoView>
        implements PerfectInfoContract.PerfectInfoPresenter {
    private ApiFacade apiService;
    /**
     * Used only by saveUserLocally, to insert the user after the session data is saved.
     */
    private DataRepository localStore;


    @Inject public PerfectInfoPresenter(ApiFacade apiService, DataRepository localStore) {
        this.apiService = apiService;
        this.localStore = localStore;
    }

    /**
     * The draft must already be stored through SystemPrefs. Without it, a toast is shown and no
     * request is sent.
     */
    @Override public void submitPerfectInfo() {
        UserPerfectInfoBean userPerfectInfoBean = SystemPrefs.getPerfectInfo();
        // The location may be null. The parameters below then fall back to empty strings for lon,
        // lat and city instead of failing.
        LocationBean location = LocationStore.getLocation();
        if (userPerfectInfoBean == null) {
            ToastUtil.showShortToast("参数错误");
            return;
        }
        RequestParams params = new RequestParams();
        // partner_views joins title and detail with a vertical bar, so title X and detail Y give
        // X|Y. getExpectDetailBean() is dereferenced without a check, so the draft must contain
        // one.
        params.addParam("nickname", userPerfectInfoBean.getUserNick())
                .addParam("sex", userPerfectInfoBean.getSex())
                .addParam("birthday", userPerfectInfoBean.getBirthday())
                .addParam("height", userPerfectInfoBean.getHight())
                .addParam("weight", userPerfectInfoBean.getWight())
                .addParam("head_img", userPerfectInfoBean.getHeadImg())
                .addParam("per_address", userPerfectInfoBean.getCity())
                .addParam("profession", userPerfectInfoBean.getProfession())
                .addParam("partner_views",
                        userPerfectInfoBean.getExpectDetailBean().getTitle() + "|" + userPerfectInfoBean.getExpectDetailBean().getDetail());
        // Meeting-address codes are appended first, then satisfied-location codes, each followed
        // by a comma. Both lists must be non-null. Codes 3 and 5, then 8, give 3,5,8, before
        // trimming.
        StringBuffer labelBuffer = new StringBuffer();
        for (UserPerfectLebleBean labelBean : userPerfectInfoBean.getMeetingAddress()) {
            labelBuffer.append(labelBean.getLabelCode());
            labelBuffer.append(",");
        }
        for (UserPerfectLebleBean labelBean : userPerfectInfoBean.getSatisfiedLocation()) {
            labelBuffer.append(labelBean.getLabelCode());
            labelBuffer.append(",");
        }

        String labelString = labelBuffer.toString();
        // drop the trailing comma
        labelString = labelString.isEmpty() ? labelString : TextUtils.substring(labelString,0,labelString.length()-1);
        // With both lists empty, the isEmpty guard skips the trim, which would otherwise end at
        // index -1, and label goes out empty.
        params.addParam("label",labelString);
        // contact_way becomes an empty string when the code is null or empty. is_contact_way
        // carries getIsHide unchanged.
        params.addParam("introduce", userPerfectInfoBean.getIntroduce())
                .addParam("contact_way",         !TextUtils.isEmpty(userPerfectInfoBean.getWeixinCode()) ? userPerfectInfoBean.getWeixinCode() : "")
                .addParam("is_contact_way", userPerfectInfoBean.getIsHide())
                .addParam("lon", location == null ? "" : String.valueOf(location.getLon()))
                .addParam("lat", location == null ? "" : String.valueOf(location.getLat()))
                .addParam("city", location != null ? location.getCity() : "");
        addDisposable(apiService
                .updateRegUserInfo(SignatureProvider.sign(params.getTimestamp()),
                        params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoObserver(this, view)));
    }

    /**
     * labelType is sent as label_type and also handed to PerfectLabelSubscriber, so each reply
     * stays tied to the type requested. This call has no separate signature argument.
     */
    @Override public void loadLabelsByType(String labelType, String type) {
        RequestParams params = new RequestParams();
        params.addParam("type", type).addParam("label_type", labelType);
        addDisposable(apiService
                .getUserPerfectLabelList(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PerfectLabelSubscriber(this,view,labelType)));
    }

    /**
     * Writes the user, ids, tokens, VIP data and sex first, then the login flag and login time, then
     * inserts the user into the local repository. vipType is stored twice: once as a raw
     * preference and once through setVipInfo.
     */
    final void saveUserSession(UserBean userBean) {
        UserPrefs.setUserInfo(userBean);
        UserPrefs.setUserId(userBean.getUserId());
        UserPrefs.setUserToken(userBean.getUserToken());
        UserPrefs.setImId(userBean.getImId());
        UserPrefs.setImToken(userBean.getImToken());
        UserPrefs.putPrefString("vipType", userBean.getVipType());
        UserPrefs.setVipInfo(userBean.getVipType(), userBean.getVipValidDate());
        UserPrefs.setSex(userBean.getSex());
        SystemPrefs.setHasLogin(true);
        SystemPrefs.setLastLoginTime(System.currentTimeMillis());
        // saveUserLocally only schedules the insert, so this method returns before the repository
        // write has finished.
        saveUserLocally(userBean);
    }

    @Override public void loadOssInfo() {
        RequestParams params = new RequestParams();
        addDisposable(
                apiService.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxTransformers.unwrapResponse())
                        .subscribeWith(new OssInfoObserver(this, view)));
    }

    /**
     * images, image_type and texts are passed through as given, and checkNum is sent as its
     * decimal string through String.valueOf. The reply goes to CheckObserver.
     */
    @Override
    public void checkContent(String images,String image_type, String texts,int  checkNum) {
        RequestParams params = new RequestParams();
        params.addParam("images", images)
                .addParam("image_type", image_type)
                .addParam("texts", texts)
                .addParam("checkNum", String.valueOf(checkNum));
        addDisposable(
                apiService.checkGreen(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxTransformers.unwrapResponse())
                        .subscribeWith(new CheckObserver(this, view)));
    }


    /**
     * Sends a step count under the fixed type MZC. The reply goes to IgnoreStringObserver.
     */
    @Override public void logMzcStep(int  num) {
        RequestParams params = new RequestParams();
        params.addParam("type", "MZC").addParam("num", String.valueOf(num));
        addDisposable(apiService
                .pushAnalyzeLog(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new IgnoreStringObserver(this, view)));
    }

    /**
     * Wraps the user in a one-item Flowable and routes it through RxTransformers.ioToIo, so
     * localStore.insert runs asynchronously on the scheduler that transformer selects.
     */
    private void saveUserLocally(UserBean userBean) {
        io.reactivex.Flowable.just(userBean)
                .compose(RxTransformers.ioToIo())
                .subscribe((io.reactivex.functions.Consumer<UserBean>) user -> {
                    localStore.insert(user);
                });
    }


}
