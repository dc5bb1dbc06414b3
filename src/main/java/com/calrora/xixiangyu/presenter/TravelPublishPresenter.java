/*
 * Sends signed publish requests for the register view. publishTravel and publishIndent both post
 * to ApiFacade.addIndent but build different parameter sets. publishTravel fixes the type and
 * passes its fields straight through, while publishIndent takes the type from its caller, converts
 * peopleNum through TogetherTexts, and adds need, location and movieId. loadOssInfo fetches OSS
 * STS info from getAliyunOssSts with no fields. Each request signs the params' timestamp, builds
 * the query map, composes ioToMain then unwrapResponse, subscribes an observer built from this
 * presenter and view, and hands the subscription to addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.RegisterContract;

import java.util.Map;

import javax.inject.Inject;

public class TravelPublishPresenter extends BasePresenter<RegisterContract.RegisterView>
        implements RegisterContract.RegisterPresenter {

    /**
     * This is the only collaborator; it is set once in the constructor and used by all three
     * requests.
     */
    ApiFacade dataModel;

    @Inject
    public TravelPublishPresenter(ApiFacade model) {
        super();
        this.dataModel = model;
    }

    @Override
    public void publishTravel(String site, String travelSense, String travelHope, String peopleSex,
                              String peopleStr, String travelDateStr, String travelDateTime,
                              String playDays, String tripMode, String payType,
                              boolean agreeToTell, String content, String photos,
                              String theme, boolean isReal) {
        RequestParams params = new RequestParams();

        // The type here is always "3". publishIndent takes the type from its caller
        // instead.
        params.addParam("type", "3");
        params.addParam("site", site);
        params.addParam("people_str", peopleStr);
        params.addParam("people_sex", peopleSex);
        params.addParam("pay_type", payType);
        params.addParam("travel_date_str", travelDateStr);
        params.addParam("travel_date_time", travelDateTime);
        params.addParam("play_days", playDays);
        params.addParam("trip_mode", tripMode);
        params.addParam("content", content);
        params.addParam("photos", photos);
        params.addParam("travel_sense", travelSense);
        params.addParam("travel_hope", travelHope);
        // Booleans are sent as "1" for true and "0" for false.
        params.addParam("tell_me", agreeToTell ? "1" : "0");
        params.addParam("theme", theme);
        // The negated test keeps the same mapping: isReal true makes !isReal false, which picks
        // "1".
        params.addParam("isReal", !isReal ? "0" : "1");

        // Only the timestamp goes into the signature; the fields above are carried by the query
        // map.
        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        // The publish result goes to CountObserver here, while publishIndent hits the same
        // addIndent endpoint with ReadCountObserver.
        addDisposable(dataModel.addIndent(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CountObserver(this, view)));
    }


    @Override
    public void loadOssInfo() {
        // No fields are added, so the request carries only what RequestParams holds itself; the
        // result goes to OssInfoObserver2.
        RequestParams params = new RequestParams();
        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getAliyunOssSts(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoObserver2(this, view)));
    }


    @Override
    public void publishIndent(@NonNull String type, @NonNull String site, @NonNull String peopleNum, @NonNull String peopleSex, @NonNull String payType, String travelDateStr, String travelDateTime, @Nullable String playDays, @Nullable String tripMode, @NonNull String content, @Nullable String photoUrls, @Nullable String needsStr, @NonNull String tripStr, @Nullable String traveMoodStr, @Nullable String expectStr, double lat, double lon, @Nullable String movieId, boolean isReal) {
        RequestParams params = new RequestParams();

        // Unlike publishTravel, no tell_me field is sent, while need, lat/lon and movieId are.
        // Nullable arguments such as playDays or movieId go to addParam as they are.
        params.addParam("type", type);
        params.addParam("site", site);
        // people_str is not peopleNum itself but what TogetherTexts.getGenderLabel returns for it.
        params.addParam("people_str", TogetherTexts.getGenderLabel(peopleNum));
        params.addParam("people_sex", peopleSex);
        params.addParam("pay_type", payType);
        params.addParam("travel_date_str", travelDateStr);
        params.addParam("travel_date_time", travelDateTime);
        params.addParam("play_days", playDays);
        params.addParam("trip_mode", tripMode);
        params.addParam("content", content);
        params.addParam("photos", photoUrls);//图片
        params.addParam("need", needsStr);
        params.addParam("theme", tripStr);//主题
        params.addParam("travel_sense", traveMoodStr);//心情
        params.addParam("travel_hope", expectStr);//期望
        // Location is sent only when lat is nonzero, and then lon goes with it unchecked. For
        // example, lat 0.0 with lon 116.4 sends neither, and lat -0.0 also counts as zero because
        // -0.0 != 0 is false.
        if(lat!=0) {
            params.addParam("lat", String.valueOf(lat));
            params.addParam("lon", String.valueOf(lon));
        }
        params.addParam("movieId", movieId);
        // isReal true sends "1" and false sends "0", the same mapping publishTravel uses.
        params.addParam("isReal", isReal?"1":"0");

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.addIndent(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ReadCountObserver(this, view)));
    }
}
