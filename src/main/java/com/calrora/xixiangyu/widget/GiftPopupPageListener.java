/*
 * Keeps a PageIndicatorView in step with the paged grid of a GiftPopupWindow: onPageSelected
 * copies the selected page index to the indicator's selection, and onPageReset does nothing.
 */
package com.calrora.xixiangyu.widget;

import com.calrora.xixiangyu.common.recycler.PagerGridLayoutManager;
import com.rd.PageIndicatorView;

class GiftPopupPageListener implements PagerGridLayoutManager.OnPageChangeListener {

    final GiftPopupWindow popupWindow;

    final PageIndicatorView indicator;


    GiftPopupPageListener(GiftPopupWindow popupWindow, PageIndicatorView indicator) {
        this.popupWindow = popupWindow;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        this.indicator.setSelection(pageIndex);
    }

    @Override
    public void onPageReset(int pageIndex) {

    }
}
