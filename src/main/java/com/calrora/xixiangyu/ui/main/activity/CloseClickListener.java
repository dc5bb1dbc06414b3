/*
 * Closes the CityListSelectActivity it was built with when the clicked view is tapped.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

    final CityListSelectActivity activity;

    CloseClickListener(CityListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
