/*
 * Supplies a grid's item count and a view for each position; item text is optional and empty by
 * default.
 */
package com.calrora.xixiangyu.widget;

import android.view.View;

public abstract class GridAdapter {

    public abstract int getCount();

    public abstract View getView(int position, View convertView);

    public String getItemText(int index) {
        return "";
    }

}
