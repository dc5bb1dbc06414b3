/*
 * Advances a banner pager by one page each time a message arrives, then calls the pager's
 * startAutoScroll again.
 */
package com.calrora.xixiangyu.widget;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

class BannerAutoScrollHandler extends Handler {

  final BannerViewPager viewPager;

  BannerAutoScrollHandler(BannerViewPager viewPager) {
    this.viewPager = viewPager;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    ViewPager pager = this.viewPager;
    // No bound check is done here; a next index past the last page is left to ViewPager to clamp.
    pager.setCurrentItem(pager.getCurrentItem() + 1);
    viewPager.startAutoScroll();
  }
}
