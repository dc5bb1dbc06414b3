/*
 * Turns the chosen weight index back into its label, using the same list that was given to
 * setPicker. For example, index 15 writes "50kg" into the weight field. Only the first of the
 * three indexes is used.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class WeightOptionsListener implements OnOptionsSelectListener {
    final KnowYouActivity activity;
    final List options;

    WeightOptionsListener(KnowYouActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String weight = (String) options.get(options1);
        activity.etWight.setText(weight);
    }
}
