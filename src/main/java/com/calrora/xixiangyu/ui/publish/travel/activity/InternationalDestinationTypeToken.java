package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.google.gson.b.a_2;

import java.util.List;

/**
 * @description : TypeToken
 */
class InternationalDestinationTypeToken extends a_2<List<DestinationBean>> {
    /**
     * The concrete List<DestinationBean> type argument is kept in the class file despite erasure,
     * so getType can return it.
     */
    final DestinationTabListener listener;

    InternationalDestinationTypeToken(DestinationTabListener destinationTabListener) {
        listener = destinationTabListener;
    }
}
