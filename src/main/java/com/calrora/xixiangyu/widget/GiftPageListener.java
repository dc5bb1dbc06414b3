/*
 * Keeps a PageIndicatorView in step with a PagerGridLayoutManager: onPageSelected passes the page
 * index straight to setSelection, and onPageReset is empty, so resets do not move the indicator.
 */
package com.calrora.xixiangyu.widget;

import com.calrora.xixiangyu.common.recycler.PagerGridLayoutManager;
import com.rd.PageIndicatorView;

class GiftPageListener implements PagerGridLayoutManager.OnPageChangeListener {
    final GiftDialogFragment giftDialog;

    final PageIndicatorView indicator;


    GiftPageListener(GiftDialogFragment giftDialog, PageIndicatorView indicator) {
        this.giftDialog = giftDialog;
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
