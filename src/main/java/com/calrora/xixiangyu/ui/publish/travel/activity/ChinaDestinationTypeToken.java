/*
 * Gives Gson the full generic type List<DestinationBean> through a subclass;
 * DestinationTabListener uses it to parse the domestic asset file.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @description : TypeToken
 */
class ChinaDestinationTypeToken extends TypeToken<List<DestinationBean>> {
    /**
     * Keeps the listener that created this token; getType() does not depend on it.
     */
    final DestinationTabListener listener;

    ChinaDestinationTypeToken(DestinationTabListener destinationTabListener) {
        listener = destinationTabListener;
    }
}
