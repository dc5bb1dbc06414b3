package com.calrora.xixiangyu.ui.main.activity;

import com.calrora.xixiangyu.model.bean.system.AreaBean;
import com.google.gson.b.a_2;

import java.util.List;

/**
 * Subclassing keeps List<AreaBean> available through getType() despite erasure.
 */
class AreaListTypeToken extends a_2<List<AreaBean>> {
    final IndentFilterActivity activity;

    AreaListTypeToken(IndentFilterActivity indentFilterActivity) {
        super();
        this.activity = indentFilterActivity;
    }
}
