/*
 * Gson TypeToken subclass whose getType() yields List<AreaBean>, which IndentFilterActivity uses
 * to parse the bundled area JSON into a typed list.
 */
package com.calrora.xixiangyu.ui.main.activity;

import com.calrora.xixiangyu.model.bean.system.AreaBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaBean>> {
    final IndentFilterActivity activity;

    AreaListTypeToken(IndentFilterActivity indentFilterActivity) {
        super();
        this.activity = indentFilterActivity;
    }
}
