/*
 * Declares the Retrofit POST methods for recharge, pay-way and VIP data. Each one sends the
 * Subscriber token and the map as form fields and returns a Flowable of HttpResponse holding the
 * declared bean.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.system.VipBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * When this is used as a Retrofit base URL, the trailing slash is needed because Retrofit only
     * accepts a base URL whose path ends in a slash. Relative paths such as getVipList then
     * resolve inside pay/, giving pay/getVipList.
     */
    String payBaseUrl = ApiConstants.getApiBaseUrl() + "pay/";

    @FormUrlEncoded
    @POST("getRechargePayInfo")
    Flowable<HttpResponse<RechargeBean>> getRechargePayInfo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRechargeList")
    Flowable<HttpResponse<DiamondBean>> getRechargeList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPayWayList")
    Flowable<HttpResponse<PayWayBean>> getPayWayList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getVipList")
    Flowable<HttpResponse<VipBean>> getVipList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

}
