/*
 * Declares the Retrofit POST methods for follow, friend, recommendation and blacklist relations,
 * each sending the Subscriber token and form fields built from the map. Calls such as addConcern
 * or cancelBlacklist return only a String payload. The list lookups parse FriendBean items, and
 * getWhoLikeMe returns a single WhoLikeMeBean.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RelationApi {

    /**
     * Each path below is relative, so when this is the Retrofit base URL they resolve under
     * relation/, for example relation/blacklist.
     */
    String relationBaseUrl = ApiConstants.getApiBaseUrl() + "relation/";

    @FormUrlEncoded
    @POST("cancelBlacklist")
    Flowable<HttpResponse<String>> cancelBlacklist(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getVipRecommendFriend")
    Flowable<HttpResponse<List<FriendBean>>> getVipRecommendFriendList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * addConcerns and addConcern post to different paths, relation/addConcerns and
     * relation/addConcern, with the same types, so only the server tells them apart.
     */
    @FormUrlEncoded
    @POST("addConcerns")
    Flowable<HttpResponse<String>> addConcerns(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("concernList")
    Flowable<HttpResponse<List<FriendBean>>> getConcernList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRecommendFriend")
    Flowable<HttpResponse<List<FriendBean>>> getRecommendFriendList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cancelConcern")
    Flowable<HttpResponse<String>> cancelConcern(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addBlacklist")
    Flowable<HttpResponse<String>> addBlacklist(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("addConcern")
    Flowable<HttpResponse<String>> addConcern(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getWhoLikeMe")
    Flowable<HttpResponse<WhoLikeMeBean>> getWhoLikeMe(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getFriend")
    Flowable<HttpResponse<List<FriendBean>>> getFriendList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * The path is blacklist even though the method is getBlacklist, and its entries are parsed as
     * FriendBean just like the friend and concern lists.
     */
    @FormUrlEncoded
    @POST("blacklist")
    Flowable<HttpResponse<List<FriendBean>>> getBlacklist(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

}
