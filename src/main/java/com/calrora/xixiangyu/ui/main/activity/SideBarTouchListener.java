/*
 * Scrolls the city list to the section for the letter touched on the side index bar.
 */
package com.calrora.xixiangyu.ui.main.activity;

import com.lljjcoder.style.citylist.sortlistview.SideBar;

class SideBarTouchListener implements SideBar.OnTouchingLetterChangedListener {
    final CityListSelectActivity activity;

    SideBarTouchListener(CityListSelectActivity cityListSelectActivity) {
        super();
        this.activity = cityListSelectActivity;
    }

    @Override
    public void onTouchingLetterChanged(String letterSelect) {
        // Only the first character is used; -1 means no section matches, and the list then stays
        // where it is.
        int position = activity.sortAdapter.getPositionForSection(letterSelect.charAt(0));
        if (position != -1) activity.listView.setSelection(position);
    }
}
