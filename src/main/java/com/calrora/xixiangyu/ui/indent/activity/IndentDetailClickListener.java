/*
 * Forwards every click on the view this listener is attached to into the detail activity, which
 * then shows its "more" menu.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.view.View;

class IndentDetailClickListener implements View.OnClickListener {
    final IndentDetailActivity activity;

    IndentDetailClickListener(IndentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View sub) {
        activity.showMoreMenu();
    }
}
