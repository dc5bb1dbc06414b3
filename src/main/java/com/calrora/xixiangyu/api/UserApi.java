/*
 * Declares the Retrofit POST methods for user accounts: login by mobile token, password or code,
 * registration and password-recovery steps, SMS codes, profile and gift lookups, and user lists.
 * The login, registration and recovery methods, getCityStar and requestSmsCode take only the form
 * map and send no Subscriber header, while the rest add it. Each account call parses a UserBean
 * payload.
 */
package com.calrora.xixiangyu.api;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.UserBaseInfoBean;
import com.calrora.xixiangyu.model.bean.system.CarListBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * When this is the Retrofit base URL, relative paths resolve under user/, so getList posts to
     * user/getList.
     */
    String userBaseUrl = ApiConstants.getApiBaseUrl() + "user/";

    @FormUrlEncoded
    @POST("getUserBaseInfo")
    Flowable<HttpResponse<UserBaseInfoBean>> getUserBaseInfo(@Header("Subscriber") String jwt,
                                                      @FieldMap Map<String, String> map);

    /**
     * Like the other methods that take only a map, this sends no Subscriber header. Every map
     * entry becomes a form field, and Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("loginByMobileToken")
    Flowable<HttpResponse<UserBean>> loginByMobileToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loginUser")
    Flowable<HttpResponse<UserBean>> loginUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateFindPasswordVerify")
    Flowable<HttpResponse<UserBean>> updateFindPasswordVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("updateRegUserMobile")
    Flowable<HttpResponse<UserBean>> updateRegUserMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("regUserBound")
    Flowable<HttpResponse<UserBean>> regUserBound(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("loginUserByCode")
    Flowable<HttpResponse<UserBean>> loginUserByCode(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("getCarList")
    Flowable<HttpResponse<List<CarListBean>>> getCarList(@Header("Subscriber") String jwt,
                                                  @FieldMap Map<String, String> map);

    /**
     * Gift counts come back as GiftBean items from the separate gift library package rather than
     * the model beans.
     */
    @FormUrlEncoded
    @POST("getUserGiftCount")
    Flowable<HttpResponse<List<GiftBean>>> getUserGiftCount(@Header("Subscriber") String jwt,
                                                     @FieldMap Map<String, String> map);


    /**
     * getCityStar and getUserList both parse VicinityUserBean lists, but only getUserList sends
     * the Subscriber header.
     */
    @FormUrlEncoded
    @POST("getCityStar")
    Flowable<HttpResponse<List<VicinityUserBean>>> getCityStar(@FieldMap Map<String, String> map);

    /**
     * Posts to the same user/getSMSCode path as getSmsCode but without the Subscriber header, and
     * both return just a String.
     */
    @FormUrlEncoded
    @POST("getSMSCode")
    Flowable<HttpResponse<String>> requestSmsCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getList")
    Flowable<HttpResponse<List<VicinityUserBean>>> getUserList(@Header("Subscriber") String jwt,
                                                        @FieldMap Map<String, String> map);

    /**
     * Token-carrying variant of requestSmsCode for the same path.
     */
    @FormUrlEncoded
    @POST("getSMSCode")
    Flowable<HttpResponse<String>> getSmsCode(@Header("Subscriber") String jwt,
                                       @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("isUserExist")
    Flowable<HttpResponse<String>> isUserExist(@Header("Subscriber") String jwt,
                                        @FieldMap Map<String, String> map);

    /**
     * Unlike the other methods that return a UserBean, this one sends the Subscriber header.
     */
    @FormUrlEncoded
    @POST("updateRegUserInfo")
    Flowable<HttpResponse<UserBean>> updateRegUserInfo(@Header("Subscriber") String jwt,
                                                @FieldMap Map<String, String> map);


}
