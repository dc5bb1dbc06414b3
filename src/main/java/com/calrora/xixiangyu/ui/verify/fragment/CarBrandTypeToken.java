/*
 * Gson TypeToken fixed to List<CarBrandBean>, so getType() returns the generic list type used to
 * parse brands.json.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import com.calrora.xixiangyu.model.bean.system.CarBrandBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarBrandTypeToken extends TypeToken<List<CarBrandBean>> {
    final CarBrandFragment fragment;

    CarBrandTypeToken(CarBrandFragment fragment) {
        this.fragment = fragment;
    }
}
