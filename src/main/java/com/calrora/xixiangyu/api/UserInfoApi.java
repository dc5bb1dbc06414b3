/*
 * Declares two Retrofit endpoints under info/: one reads another user's detail as a UserInfoBean,
 * and the other buys that user's contact as a BuyUserContactBean. Both are form-encoded POSTs with
 * the caller's field map and the Subscriber header.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 用户信息 相关Api
 */
public interface UserInfoApi {
    /**
     * Computed once at interface initialization. The trailing slash keeps both paths under info/.
     */
    String baseUrl = ApiConstants.getApiBaseUrl() + "info/";

    /**
     * 别人主页信息
     */
    @FormUrlEncoded
    @POST("getUserDetail")
    Flowable<HttpResponse<UserInfoBean>> getUserDetail(@Header("Subscriber") String header,
                                                       @FieldMap Map<String, String> toUserId);

    /**
     * 购买对方联系方式
     */
    @FormUrlEncoded
    @POST("buyUserContact")
    Flowable<HttpResponse<BuyUserContactBean>> buyUserContact(@Header("Subscriber") String header,
                                                       @FieldMap Map<String, String> userId);
}
