/*
 * Captures the generic type List<DestinationBean> so Gson can rebuild typed lists; the
 * TravelDestinationActivity reference passed in is only stored.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @description : TypeToken
 */
class DestinationActivityTypeToken extends TypeToken<List<DestinationBean>> {
    final TravelDestinationActivity activity;

    DestinationActivityTypeToken(TravelDestinationActivity travelDestinationActivity) {
        activity = travelDestinationActivity;
    }
}
