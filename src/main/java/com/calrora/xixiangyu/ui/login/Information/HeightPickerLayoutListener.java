package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.d.a_2;
import com.calrora.xixiangyu.R;

/**
 * The view passed in must contain tv_finish as a TextView; otherwise the cast or the listener call
 * throws.
 */
class HeightPickerLayoutListener implements a_2 {

    final KnowYouActivity activity;

    HeightPickerLayoutListener(KnowYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        ((TextView) v.findViewById(R.id.tv_finish)).setOnClickListener(new HeightFinishClickListener(this));
    }
}
