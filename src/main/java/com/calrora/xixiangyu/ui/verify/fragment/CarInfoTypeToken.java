/*
 * Gson TypeToken fixed to List<CarInfoBean>, giving CarModelFragment the generic list type for
 * parsing a brand's model file.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import com.calrora.xixiangyu.model.bean.system.CarInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarInfoTypeToken extends TypeToken<List<CarInfoBean>> {
    final CarModelFragment fragment;

    CarInfoTypeToken(CarModelFragment fragment) {
        this.fragment = fragment;
    }
}
