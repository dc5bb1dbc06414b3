/*
 * Declares the Retrofit request methods for a mixed set of server features: welfare and staff
 * lookups, photo and video records, approval checks, task rewards, billing for calls, gifts and
 * messages, labels, slides, movies and utility data. Retrofit builds the implementation, and each
 * method issues one POST to its relative path and parses the body into HttpResponse wrapping the
 * declared payload type. All methods but getUserPerfectLabelList pass the caller's token in the
 * Subscriber header. All but uploadFile send the map as form fields. Each call returns a Flowable,
 * so the request only runs once something subscribes.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.UserSetBean;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.session.ReduceBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.model.bean.system.ReceivedRewardBean;
import com.calrora.xixiangyu.model.bean.system.SinaLocationBean;
import com.calrora.xixiangyu.model.bean.system.SystemDataBean;
import com.calrora.xixiangyu.model.bean.system.UrlBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.task.TaskBean;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface MiscApi {

    /**
     * As an interface field this is implicitly public, static and final, so getApiBaseUrl runs
     * once when MiscApi is initialized and later changes to its result are not seen here. The
     * paths below carry their own section prefix, such as photo/ or task/, so they resolve against
     * this root directly; PayApi, RelationApi and UserApi instead append the section to their base
     * URL.
     */
    String baseUrl = ApiConstants.getApiBaseUrl();

    /**
     * With FormUrlEncoded and FieldMap, each map entry becomes one form field and an empty map
     * sends an empty form body. Retrofit throws IllegalArgumentException when it builds the
     * request if the map, a key or a value is null. It leaves out the Subscriber header if jwt is
     * null.
     */
    @FormUrlEncoded
    @POST("welfare/getSetTopNum")
    Flowable<HttpResponse<String>> getSetTopNum(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Posts to the same staff/getStaffBindId path with the same types as getStaffBindIdAlt, so the
     * two calls are interchangeable.
     */
    @FormUrlEncoded
    @POST("staff/getStaffBindId")
    Flowable<HttpResponse<String>> getStaffBindId(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sysSendNotice/invite")
    Flowable<HttpResponse<String>> sendInviteNotice(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getUserIpLocation")
    Flowable<HttpResponse<SinaLocationBean>> getUserIpLocation(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Returns a list of MovieBean, while getMovieDetail on movie/getDetail returns a single one.
     */
    @FormUrlEncoded
    @POST("movie/getList")
    Flowable<HttpResponse<List<MovieBean>>> getMovieList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/carCheckDel")
    Flowable<HttpResponse<String>> deleteCarCheck(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Returns AlbumBean items as a list, while getPhotoInfo returns one AlbumBean from
     * photo/getPhotoInfo.
     */
    @FormUrlEncoded
    @POST("photo/getPhotoList")
    Flowable<HttpResponse<List<AlbumBean>>> getPhotoList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/versionTaskOverCheck")
    Flowable<HttpResponse<String>> checkVersionTaskOver(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Same endpoint and types as getStaffBindId, so choosing one over the other changes nothing in
     * the request.
     */
    @FormUrlEncoded
    @POST("staff/getStaffBindId")
    Flowable<HttpResponse<String>> getStaffBindIdAlt(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * The list items are deserialized as plain strings, like those of getInformReasonsList and
     * getIndentSportsList under the same data/ prefix.
     */
    @FormUrlEncoded
    @POST("data/getIndentGameList")
    Flowable<HttpResponse<List<String>>> getIndentGameList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("secret/aliyunOSSSTS")
    Flowable<HttpResponse<OSSInfoBean>> getAliyunOssSts(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/addVideo")
    Flowable<HttpResponse<String>> addVideo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("secret/getUserAliRealToken")
    Flowable<HttpResponse<AliRealTokenBean>> getUserAliRealToken(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getWebUrl")
    Flowable<HttpResponse<UrlBean>> getWebUrl(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/realImg")
    Flowable<HttpResponse<String>> submitRealImg(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("analyze/pushAnlyzeLog")
    Flowable<HttpResponse<String>> pushAnalyzeLog(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/getUserSet")
    Flowable<HttpResponse<UserSetBean>> getUserSet(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/completeTask")
    Flowable<HttpResponse<String>> completeTask(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/video")
    Flowable<HttpResponse<String>> checkVideo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getPrize")
    Flowable<HttpResponse<String>> getPrize(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Among the billing/ endpoints, faceTimeIs, faceTimeRecord and both givingGift methods parse
     * their payload as AvChatBean, sendMsg parses it as ReduceBean and faceTimeEnd returns only a
     * String.
     */
    @FormUrlEncoded
    @POST("billing/faceTimeIs")
    Flowable<HttpResponse<AvChatBean>> isFaceTime(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Shares billing/givingGift and its types with givingGiftAlt, so either method sends the same
     * request for the same map.
     */
    @FormUrlEncoded
    @POST("billing/givingGift")
    Flowable<HttpResponse<AvChatBean>> givingGift(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/carCheck")
    Flowable<HttpResponse<String>> checkCar(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Same request and payload type as givingGift.
     */
    @FormUrlEncoded
    @POST("billing/givingGift")
    Flowable<HttpResponse<AvChatBean>> givingGiftAlt(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("data/getInformReasonsList")
    Flowable<HttpResponse<List<String>>> getInformReasonsList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("data/getIndentSportsList")
    Flowable<HttpResponse<List<String>>> getIndentSportsList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Uses multipart instead of form encoding. Each params entry becomes a part named by its key,
     * and each MultipartBody.Part in file is added as given with its own headers, which is why
     * Part carries no name here. With no file parts only the params are sent. With an empty params
     * map and no files as well, OkHttp cannot build the body, because a multipart body needs at
     * least one part.
     */
    @Multipart
    @POST("upfile/upFile")
    Flowable<HttpResponse<String>> uploadFile(@Header("Subscriber") String jwt, @PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part... file);

    @FormUrlEncoded
    @POST("approve/realCallback")
    Flowable<HttpResponse<RealCallBackBean>> submitRealCallback(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getInfoReward")
    Flowable<HttpResponse<String>> getInfoReward(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/addPhoto")
    Flowable<HttpResponse<String>> addPhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Returns a ReceivedRewardBean, while getInfoReward on task/getInfoReward returns only a
     * String.
     */
    @FormUrlEncoded
    @POST("task/getInfoRewardNum")
    Flowable<HttpResponse<ReceivedRewardBean>> getInfoRewardNum(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * label/getList is also mapped by getUserPerfectLabelList. This method sends the Subscriber
     * header and parses the same path's items as OrganBean.
     */
    @FormUrlEncoded
    @POST("label/getList")
    Flowable<HttpResponse<List<OrganBean>>> getOrganList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Posts to sms/getSMSCode and parses a CodeBean, whereas UserApi's getSmsCode and
     * requestSmsCode post to user/getSMSCode and get only a String.
     */
    @FormUrlEncoded
    @POST("sms/getSMSCode")
    Flowable<HttpResponse<CodeBean>> getSmsCode2(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * The only method here without a Subscriber header, so no token is sent. The label/getList
     * items are parsed as UserPerfectLebleBean instead of OrganBean.
     */
    @FormUrlEncoded
    @POST("label/getList")
    Flowable<HttpResponse<List<UserPerfectLebleBean>>> getUserPerfectLabelList(@FieldMap Map<String, String> map);

    /**
     * The payload is a Boolean rather than the String that most approve/ endpoints return.
     */
    @FormUrlEncoded
    @POST("approve/isCheckVideoed")
    Flowable<HttpResponse<Boolean>> isCheckVideoed(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Task items come back as TaskBean. The other task/ endpoints here return a String, except
     * getInfoRewardNum.
     */
    @FormUrlEncoded
    @POST("task/getTaskList")
    Flowable<HttpResponse<List<TaskBean>>> getTaskList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/delPhoto")
    Flowable<HttpResponse<String>> deletePhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getServerData")
    Flowable<HttpResponse<SystemDataBean>> getServerData(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Under vod/ this returns only a String, while getUpdateVoucher on the same prefix returns a
     * VoucherBean.
     */
    @FormUrlEncoded
    @POST("vod/getVideoInfo")
    Flowable<HttpResponse<String>> getVideoInfo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/faceTimeRecord")
    Flowable<HttpResponse<AvChatBean>> getFaceTimeRecord(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/sendMsg")
    Flowable<HttpResponse<ReduceBean>> sendMsg(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("green/check")
    Flowable<HttpResponse<CheckBean>> checkGreen(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("slide/listSlide")
    Flowable<HttpResponse<List<BannarBean>>> listSlide(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("vod/getUpdateVoucher")
    Flowable<HttpResponse<VoucherBean>> getUpdateVoucher(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/getPhotoInfo")
    Flowable<HttpResponse<AlbumBean>> getPhotoInfo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("movie/getDetail")
    Flowable<HttpResponse<MovieBean>> getMovieDetail(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/getActivityList")
    Flowable<HttpResponse<List<FirstRechargeBean>>> getActivityList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * Like addPhoto, addVideo and deletePhoto, this photo/ endpoint returns only a String payload.
     */
    @FormUrlEncoded
    @POST("photo/updateGiftPhoto")
    Flowable<HttpResponse<String>> updateGiftPhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/faceTimeEnd")
    Flowable<HttpResponse<String>> endFaceTime(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getRegisterReward")
    Flowable<HttpResponse<String>> getRegisterReward(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

}
