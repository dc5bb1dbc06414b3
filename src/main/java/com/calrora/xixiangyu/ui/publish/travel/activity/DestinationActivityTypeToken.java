package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.google.gson.b.a_2;

import java.util.List;

/**
 * @description : TypeToken
 */
class DestinationActivityTypeToken extends a_2<List<DestinationBean>> {
    /**
     * The concrete List<DestinationBean> type argument survives erasure here, so getType can
     * return it.
     */
    final TravelDestinationActivity activity;

    DestinationActivityTypeToken(TravelDestinationActivity travelDestinationActivity) {
        activity = travelDestinationActivity;
    }
}
