/*
 * RxJava mapping function that takes the parsed list of AreaBean and inserts a synthetic entry at
 * its front, with province "全部" and a single city "全部". It then returns that same list instance.
 */
package com.calrora.xixiangyu.ui.main.activity;

import com.calrora.xixiangyu.model.bean.system.AreaBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

// Prepends an "all regions" entry to the loaded area list
public final class AddAllOptionMapper implements Function {
    public static final AddAllOptionMapper INSTANCE = new AddAllOptionMapper();

    @Override
    public final Object apply(Object source) throws Exception {
        List<AreaBean> area = (List<AreaBean>) source;
        AreaBean areaBean = new AreaBean();
        areaBean.setProvince("全部");
        List<String> cities = new ArrayList<>();
        cities.add("全部");
        areaBean.setCities(cities);

        // The incoming list is changed in place, so the caller must pass a mutable list.
        area.add(0, areaBean);
        return area;
    }

    private AddAllOptionMapper() {
    }
}
