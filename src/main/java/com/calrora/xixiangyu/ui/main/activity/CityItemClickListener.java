/*
 * Handles taps on the sorted city list of CityListSelectActivity. It takes the tapped row's name
 * and looks up the matching record in the activity's city list. It returns that record to the
 * caller under the "cityinfo" extra with RESULT_OK, then closes the activity.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.style.citylist.sortlistview.SortModel;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityListSelectActivity activity;

    CityItemClickListener(CityListSelectActivity cityListSelectActivity) {
        super();
        this.activity = cityListSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String name = ((SortModel) activity.sortAdapter.getItem(i)).getName();
        // The found city is kept on the activity as well as being placed in the result.
        activity.selectedCity = CityInfoBean.findCity(activity.cityList, name);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityinfo", activity.selectedCity);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
