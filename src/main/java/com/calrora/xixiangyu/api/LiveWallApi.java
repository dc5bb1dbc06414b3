/*
 * Declares the Retrofit endpoints for liveWall posts: publishing, listing, details, comments,
 * likes, gifts and the user's check video. Each method sends a form-encoded POST built from the
 * caller's field map with the Subscriber header, and returns a Flowable of HttpResponse with the
 * typed payload, ready for RxTransformers.unwrapResponse.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 自媒相关Api
 */
public interface LiveWallApi {
    /**
     * Computed once at interface initialization. The trailing slash keeps relative paths such as
     * getList under liveWall/.
     */
    String baseUrl = ApiConstants.getApiBaseUrl() + "liveWall/";

    /**
     * 删除自媒体发表
     */
    @FormUrlEncoded
    @POST("delLiveWall")
    Flowable<HttpResponse<String>> delLiveWall(@Header("Subscriber") String header,
                                        @FieldMap Map<String, String> roomId);

    /**
     * 给礼物接口
     */
    @FormUrlEncoded
    @POST("giveGift")
    Flowable<HttpResponse<String>> giveGift(@Header("Subscriber") String header,
                                     @FieldMap Map<String, String> map);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("addLiveWallCmt")
    Flowable<HttpResponse<String>> addLiveWallCmt(@Header("Subscriber") String header,
                                           @FieldMap Map<String, String> roomId);
    /**
     * 获取用户认证视频
     */
    @FormUrlEncoded
    @POST("getUserCheckVideo")
    Flowable<HttpResponse<MoodBean>> getUserCheckVideo(@Header("Subscriber") String header,
                                                @FieldMap Map<String, String> roomId);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("delLiveWallCmt")
    Flowable<HttpResponse<String>> delLiveWallCmt(@Header("Subscriber") String header,
                                           @FieldMap Map<String, String> roomId);

    /**
     * 查询是否允许发表自媒体
     */
    @FormUrlEncoded
    @POST("isAddLiveWall")
    Flowable<HttpResponse<String>> isAddLiveWall(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> map);

    /**
     * The Java name ends in 2 but the path does not, so this posts to liveWall/getDetails, which
     * is separate from the getDetails path in IndentApi.
     */
    @FormUrlEncoded
    @POST("getDetails")
    Flowable<HttpResponse<MoodBean>> getDetails2(@Header("Subscriber") String header,
                                                          @FieldMap Map<String, String> map);


    /**
     * Posts to getList and yields a list of MoodBean. After unwrapResponse, a null list completes
     * the stream without any onNext.
     */
    @FormUrlEncoded
    @POST("getList")
    Flowable<HttpResponse<List<MoodBean>>> getList2(@Header("Subscriber") String header,
                                             @FieldMap Map<String, String> map);

    /**
     * Posts to addLiveWall. Whether posting is allowed is asked separately through isAddLiveWall.
     */
    @FormUrlEncoded
    @POST("addLiveWall")
    Flowable<HttpResponse<String>> addLiveWall(@Header("Subscriber") String header,
                                        @FieldMap Map<String, String> map);

    /**
     * Posts to getLiveWallCmt and yields the comments as CommentaryBean entries.
     */
    @FormUrlEncoded
    @POST("getLiveWallCmt")
    Flowable<HttpResponse<List<CommentaryBean>>> getLiveWallCmt(@Header("Subscriber") String header,
                                        @FieldMap Map<String, String> map);

    /**
     * The method is named like, but it posts to the iLike path.
     */
    @FormUrlEncoded
    @POST("iLike")
    Flowable<HttpResponse<String>> like(@Header("Subscriber") String header,
                               @FieldMap Map<String, String> map);

}
