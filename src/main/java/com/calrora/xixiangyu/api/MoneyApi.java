/*
 * Declares the Retrofit endpoints for money: the withdrawal account and amount, the income log
 * list, the user's balance, and a withdrawal request. Each is a form-encoded POST with the
 * caller's field map and the Subscriber header, returning a Flowable of HttpResponse. If the
 * server answers with code 330, unwrapResponse turns it into an ApiException, which
 * ApiErrorSubscriber shows as the lack-of-balance dialog.
 */
package com.calrora.xixiangyu.api;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.base.HttpResponse;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;
import com.calrora.xixiangyu.model.bean.money.WithdrawBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 金钱相关Api
 */
public interface MoneyApi {
    /**
     * Computed once at interface initialization. The trailing slash keeps the relative paths under
     * money/.
     */
    String baseUrl = ApiConstants.getApiBaseUrl() + "money/";

    /**
     * 后台获取的提现账号和金额
     */
    @FormUrlEncoded
    @POST("getUserFetchAccount")
    Flowable<HttpResponse<WithdrawBean>> getUserFetchAccount(@Header("Subscriber") String header,
                                                      @FieldMap Map<String, String> map);

    /**
     * 后台获取收入日志记录
     */
    @FormUrlEncoded
    @POST("getMoneyLogList")
    Flowable<HttpResponse<List<RewardDetailBean>>> getMoneyLogList(@Header("Subscriber") String header,
                                                            @FieldMap Map<String, String> map);

    /**
     * 获取用户金额
     */
    @FormUrlEncoded
    @POST("getUserMoney")
    Flowable<HttpResponse<MoneyBean>> getUserMoney(@Header("Subscriber") String header,
                                            @FieldMap Map<String, String> map);

    /**
     * 提现接口
     */
    @FormUrlEncoded
    @POST("addMoneyFetch")
    Flowable<HttpResponse<String>> addMoneyFetch(@Header("Subscriber") String header,
                                          @FieldMap Map<String, String> map);
}
