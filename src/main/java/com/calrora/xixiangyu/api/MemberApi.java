/*
 * Declares the Retrofit endpoints for member account actions: home page, reports, contact and
 * profile updates, phone binding, avatar and photo updates, account bindings, settings, online
 * status, invitation info and logout. Each one is a form-encoded POST built from the caller's
 * field map. Every method except boundMobileNoAuth also sends the Subscriber header, which lets a
 * caller with no header value still reach boundMobile. Results arrive as a Flowable of
 * HttpResponse for RxTransformers.unwrapResponse. On code 352, unwrapResponse also stores a
 * returned UserBean's id and token.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.model.bean.user.OnlineStatusBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 用户信息 相关Api
 *
 */
public interface MemberApi {
    /**
     * Built once at interface initialization. The trailing slash keeps every relative path under
     * member/, including the boundMobile path that two methods share.
     */
    String baseUrl = ApiConstants.getApiBaseUrl() + "member/";



    /**
     * 进入用户个人主页
     */
    @FormUrlEncoded
    @POST("homePage")
    Flowable<HttpResponse<UserBean>> getHomePage(@Header("Subscriber") String header,
                                                        @FieldMap Map<String, String> userId);

    /**
     * 添加举报
     */
    @FormUrlEncoded
    @POST("addUserReport")
    Flowable<HttpResponse<String>> addUserReport(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> params);

    /**
     * 更新用户联系方式
     */

    @FormUrlEncoded
    @POST("updateUserContact")
    Flowable<HttpResponse<String>> updateUserContact(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> params);


    /**
     * 更新用户简介信息
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Flowable<HttpResponse<String>> updateUserInfo(@Header("Subscriber") String header,
                                               @FieldMap Map<String, String> map);



    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("boundMobile")
    Flowable<HttpResponse<String>> boundMobile(@Header("Subscriber") String header,
                                           @FieldMap Map<String, String> map);

    /**
     * 修改头像
     */
    @FormUrlEncoded
    @POST("updateHeadimg")
    Flowable<HttpResponse<String>> updateHeadimg(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> params);

    /**
     * Posts to isBoundList and yields an AccountBean. New bindings go through the separate
     * addBound path.
     */
    @FormUrlEncoded
    @POST("isBoundList")
    Flowable<HttpResponse<AccountBean>> isBoundList(@Header("Subscriber") String header,
                                             @FieldMap Map<String, String> params);


    /**
     * 更新用户在线状态
     */
    @FormUrlEncoded
    @POST("updateUserOnlineStatus")
    Flowable<HttpResponse<OnlineStatusBean>> updateUserOnlineStatus(@Header("Subscriber") String header,
                                                              @FieldMap Map<String, String> map);


    /**
     * 绑定手机号，不带Subscriber请求头
     */
    @FormUrlEncoded
    @POST("boundMobile")
    Flowable<HttpResponse<String>> boundMobileNoAuth(
                                           @FieldMap Map<String, String> map);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("reSetPassword")
    Flowable<HttpResponse<String>> resetPassword(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> map);

    /**
     * 更新用户相册
     */
    @FormUrlEncoded
    @POST("updateUserPhoto")
    Flowable<HttpResponse<String>> updateUserPhoto(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> params);

    /**
     * 添加绑定
     */
    @FormUrlEncoded
    @POST("addBound")
    Flowable<HttpResponse<String>> addBound(@Header("Subscriber") String header,
                                              @FieldMap Map<String, String> map);
    /**
     * 更新设置
     */
    @FormUrlEncoded
    @POST("updateSet")
    Flowable<HttpResponse<String>> updateSet(@Header("Subscriber") String header,
                                     @FieldMap Map<String, String> params);

    /**
     * Posts to getUserInvite and yields a ShareInfoBean payload.
     */
    @FormUrlEncoded
    @POST("getUserInvite")
    Flowable<HttpResponse<ShareInfoBean>> getUserInvite(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> params);

    /**
     * Posts to loginOut with the Subscriber header. Declaring this call changes no local state, so
     * the UserPrefs values and SystemPrefs login flag that unwrapResponse writes on code 352 stay
     * as they are.
     */
    @FormUrlEncoded
    @POST("loginOut")
    Flowable<HttpResponse<String>> loginOut(@Header("Subscriber") String header,
                                         @FieldMap Map<String, String> params);
}
