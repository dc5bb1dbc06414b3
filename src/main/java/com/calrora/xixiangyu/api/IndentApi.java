/*
 * Declares the Retrofit endpoints for indent operations, such as creating, listing, refreshing,
 * deleting, pinning, joining and rewarding. Every method sends a form-encoded POST whose fields
 * come from the caller's String map, adds the caller's value as the Subscriber header, and returns
 * a Flowable of HttpResponse around a typed payload. The paths are relative, so they resolve under
 * the indent/ segment of baseUrl when that value is the base URL of the Retrofit instance that
 * builds this interface. The responses fit RxTransformers.unwrapResponse, which yields the payload
 * on code 200 and an ApiException otherwise. ApiErrorSubscriber then maps those exceptions to view
 * actions.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.indent.IndentBean;
import com.calrora.xixiangyu.model.bean.indent.IndentJoinInfo;
import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 开局相关Api
 */
public interface IndentApi {
    /**
     * Interface fields are implicitly public static final, so this is computed once when the
     * interface is initialized; a later change in what ApiConstants.getApiBaseUrl returns does not
     * reach it. The trailing slash lets a relative path such as setTop resolve to indent/setTop
     * instead of replacing the last segment.
     */
    String baseUrl = ApiConstants.getApiBaseUrl() + "indent/";

    /**
     * Posts to setTop and yields a String payload; getSetTopInfo further down reads the related
     * SetTopBean.
     */
    @FormUrlEncoded
    @POST("setTop")
    Flowable<HttpResponse<String>> setTop(@Header("Subscriber") String header,
                                                    @FieldMap Map<String, String> map);

    /**
     * Posts to updateIndentJoinStatus and yields a String payload. As with every method here, no
     * request is sent until the returned Flowable is subscribed, and each new subscription sends
     * it again.
     */
    @FormUrlEncoded
    @POST("updateIndentJoinStatus")
    Flowable<HttpResponse<String>> updateIndentJoinStatus(@Header("Subscriber") String header,
                                                    @FieldMap Map<String, String> map);

    /**
     * 参与局感兴趣
     */
    @FormUrlEncoded
    @POST("addInterest")
    Flowable<HttpResponse<JoinIndentStatusBean>> addInterest(@Header("Subscriber") String header,
                                                    @FieldMap Map<String, String> map);
    /**
     * 获取我参与的开局列表
     */
    @FormUrlEncoded
    @POST("getMyJoinList")
    Flowable<HttpResponse<List<MyIndentBean>>> getMyJoinList(@Header("Subscriber") String header,
                                                      @FieldMap Map<String, String> roomId);

    /**
     * 添加打赏红包
     */
    @FormUrlEncoded
    @POST("indentAddGift")
    Flowable<HttpResponse<String>> indentAddGift(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> map);

    /**
     * 发起开局
     */
    @FormUrlEncoded
    @POST("addIndent")
    Flowable<HttpResponse<Integer>> addIndent(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> roomId);
    /**
     * 获取我发起的开局列表
     */
    @FormUrlEncoded
    @POST("getMyList")
    Flowable<HttpResponse<List<MyIndentBean>>> getMyList(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> roomId);

    /**
     * 查询是否允许开局
     */
    @FormUrlEncoded
    @POST("isAddIndent")
    Flowable<HttpResponse<String>> isAddIndent(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> roomId);

    /**
     * 获取开局参与信息
     */
    @FormUrlEncoded
    @POST("getIndentJoinInfo")
    Flowable<HttpResponse<IndentJoinInfo>> getIndentJoinInfo(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> roomId);

    /**
     * 查询置顶详情
     */
    @FormUrlEncoded
    @POST("getSetTopInfo")
    Flowable<HttpResponse<SetTopBean>> getSetTopInfo(@Header("Subscriber") String header,
                                                      @FieldMap Map<String, String> roomId);


    /**
     * 开局列表
     */
    @FormUrlEncoded
    @POST("getList")
    Flowable<HttpResponse<List<IndentListBean>>> getList(@Header("Subscriber") String header,
                                                    @FieldMap Map<String, String> map);
    /**
     * 刷新开局
     */
    @FormUrlEncoded
    @POST("refresh")
    Flowable<HttpResponse<String>> refresh(@Header("Subscriber") String header,
                                                    @FieldMap Map<String, String> map);
    /**
     * 删除开局
     */
    @FormUrlEncoded
    @POST("del")
    Flowable<HttpResponse<String>> deleteIndent(@Header("Subscriber") String header,
                                    @FieldMap Map<String, String> map);


    /**
     * 获取开局详情
     */
    @FormUrlEncoded
    @POST("getDetails")
    Flowable<HttpResponse<IndentBean>> getDetails(@Header("Subscriber") String header,
                                                     @FieldMap Map<String, String> map);

}
