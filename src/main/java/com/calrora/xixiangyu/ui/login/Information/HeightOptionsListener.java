/*
 * Turns the chosen height index back into its label, using the same list that was given to
 * setPicker. For example, index 20 writes "160cm" into the height field. Only the first of the
 * three indexes is used.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class HeightOptionsListener implements OnOptionsSelectListener {
    final KnowYouActivity activity;
    final List options;

    HeightOptionsListener(KnowYouActivity activity, List options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String height = (String) options.get(options1);
        activity.etHeight.setText(height);
    }
}
