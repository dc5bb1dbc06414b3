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

import io.reactivex.j;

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

/**
 * These calls share the bare API base URL, so each path carries its own module prefix. A leading
 * slash on a path would instead resolve against the host root and drop any path in the base URL.
 * Field maps are form-encoded by Retrofit, so callers pass raw, unencoded values. A null map, null
 * key or null value fails when the request is created. A null jwt only omits the Subscriber
 * header.
 */
public interface MiscApi {

    /**
     * This is read once, when the interface is first initialized. Changes to ApiConstants after
     * that are not seen here.
     */
    String baseUrl = ApiConstants.getApiBaseUrl();

    @FormUrlEncoded
    @POST("welfare/getSetTopNum")
    j<HttpResponse<String>> getSetTopNum(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("staff/getStaffBindId")
    j<HttpResponse<String>> getStaffBindId(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sysSendNotice/invite")
    j<HttpResponse<String>> sendInviteNotice(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getUserIpLocation")
    j<HttpResponse<SinaLocationBean>> getUserIpLocation(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("movie/getList")
    j<HttpResponse<List<MovieBean>>> getMovieList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/carCheckDel")
    j<HttpResponse<String>> deleteCarCheck(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/getPhotoList")
    j<HttpResponse<List<AlbumBean>>> getPhotoList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/versionTaskOverCheck")
    j<HttpResponse<String>> checkVersionTaskOver(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("staff/getStaffBindId")
    j<HttpResponse<String>> getStaffBindIdAlt(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("data/getIndentGameList")
    j<HttpResponse<List<String>>> getIndentGameList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("secret/aliyunOSSSTS")
    j<HttpResponse<OSSInfoBean>> getAliyunOssSts(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/addVideo")
    j<HttpResponse<String>> addVideo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("secret/getUserAliRealToken")
    j<HttpResponse<AliRealTokenBean>> getUserAliRealToken(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getWebUrl")
    j<HttpResponse<UrlBean>> getWebUrl(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/realImg")
    j<HttpResponse<String>> submitRealImg(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * The path is sent exactly as written. Editing this string changes the request URL, while
     * renaming the method does not.
     */
    @FormUrlEncoded
    @POST("analyze/pushAnlyzeLog")
    j<HttpResponse<String>> pushAnalyzeLog(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/getUserSet")
    j<HttpResponse<UserSetBean>> getUserSet(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/completeTask")
    j<HttpResponse<String>> completeTask(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/video")
    j<HttpResponse<String>> checkVideo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getPrize")
    j<HttpResponse<String>> getPrize(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/faceTimeIs")
    j<HttpResponse<AvChatBean>> isFaceTime(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/givingGift")
    j<HttpResponse<AvChatBean>> givingGift(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("approve/carCheck")
    j<HttpResponse<String>> checkCar(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/givingGift")
    j<HttpResponse<AvChatBean>> givingGiftAlt(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("data/getInformReasonsList")
    j<HttpResponse<List<String>>> getInformReasonsList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("data/getIndentSportsList")
    j<HttpResponse<List<String>>> getIndentSportsList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @Multipart
    @POST("upfile/upFile")
    j<HttpResponse<String>> uploadFile(@Header("Subscriber") String jwt, @PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part... file);

    @FormUrlEncoded
    @POST("approve/realCallback")
    j<HttpResponse<RealCallBackBean>> submitRealCallback(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getInfoReward")
    j<HttpResponse<String>> getInfoReward(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/addPhoto")
    j<HttpResponse<String>> addPhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getInfoRewardNum")
    j<HttpResponse<ReceivedRewardBean>> getInfoRewardNum(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("label/getList")
    j<HttpResponse<List<OrganBean>>> getOrganList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * This posts to "sms/getSMSCode" under the bare base URL. UserApi's getSMSCode calls resolve
     * under "user/" and reach a different path.
     */
    @FormUrlEncoded
    @POST("sms/getSMSCode")
    j<HttpResponse<CodeBean>> getSmsCode2(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    /**
     * This is the same path as getOrganList, but it sends no Subscriber header. Its response is
     * parsed as UserPerfectLebleBean elements, so the declared type alone decides the result
     * class.
     */
    @FormUrlEncoded
    @POST("label/getList")
    j<HttpResponse<List<UserPerfectLebleBean>>> getUserPerfectLabelList(@FieldMap Map<String, String> map);

    /**
     * The payload is declared Boolean, so the body's data must parse as a boolean for this
     * converter.
     */
    @FormUrlEncoded
    @POST("approve/isCheckVideoed")
    j<HttpResponse<Boolean>> isCheckVideoed(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getTaskList")
    j<HttpResponse<List<TaskBean>>> getTaskList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/delPhoto")
    j<HttpResponse<String>> deletePhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("util/getServerData")
    j<HttpResponse<SystemDataBean>> getServerData(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("vod/getVideoInfo")
    j<HttpResponse<String>> getVideoInfo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/faceTimeRecord")
    j<HttpResponse<AvChatBean>> getFaceTimeRecord(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/sendMsg")
    j<HttpResponse<ReduceBean>> sendMsg(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("green/check")
    j<HttpResponse<CheckBean>> checkGreen(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("slide/listSlide")
    j<HttpResponse<List<BannarBean>>> listSlide(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("vod/getUpdateVoucher")
    j<HttpResponse<VoucherBean>> getUpdateVoucher(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/getPhotoInfo")
    j<HttpResponse<AlbumBean>> getPhotoInfo(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("movie/getDetail")
    j<HttpResponse<MovieBean>> getMovieDetail(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("activity/getActivityList")
    j<HttpResponse<List<FirstRechargeBean>>> getActivityList(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("photo/updateGiftPhoto")
    j<HttpResponse<String>> updateGiftPhoto(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("billing/faceTimeEnd")
    j<HttpResponse<String>> endFaceTime(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("task/getRegisterReward")
    j<HttpResponse<String>> getRegisterReward(@Header("Subscriber") String jwt, @FieldMap Map<String, String> map);

}
