/*
 * Text watcher for the city search box that reruns the activity's filterData with the full current
 * text on every change; the before and after hooks do nothing.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final CityListSelectActivity activity;

    SearchTextWatcher(CityListSelectActivity cityListSelectActivity) {
        super();
        this.activity = cityListSelectActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        activity.filterData(charSequence.toString());
    }
}
