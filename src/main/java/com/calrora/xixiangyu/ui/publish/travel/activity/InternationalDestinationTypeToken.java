/*
 * Gives Gson the generic type List<DestinationBean> through a subclass; DestinationTabListener
 * uses it to parse the international asset file.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.xixiangyu.model.bean.indent.DestinationBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * @description : TypeToken
 */
class InternationalDestinationTypeToken extends TypeToken<List<DestinationBean>> {
    /**
     * Holds the creating listener; getType() does not read it.
     */
    final DestinationTabListener listener;

    InternationalDestinationTypeToken(DestinationTabListener destinationTabListener) {
        listener = destinationTabListener;
    }
}
