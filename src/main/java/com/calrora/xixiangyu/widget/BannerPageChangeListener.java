/*
 * Ties a banner's page-scroll events to its auto-play. A user drag stops the pager's auto-scroll
 * and a return to idle restarts it, both only while the banner's autoPlay flag is set. Each
 * selected page is passed to the banner's onPageChanged.
 */
package com.calrora.xixiangyu.widget;

import androidx.viewpager.widget.ViewPager;

class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  final BannerView bannerView;

  BannerPageChangeListener(BannerView bannerView) {
    this.bannerView = bannerView;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // SCROLL_STATE_SETTLING matches no case, so auto-scroll is left as it is while a fling
    // settles.
    switch (state) {
      case ViewPager.SCROLL_STATE_DRAGGING:
        if (bannerView.autoPlay) {
          bannerView.viewPager.stopAutoScroll();
        }
        break;
      case ViewPager.SCROLL_STATE_IDLE:
        if (bannerView.autoPlay) {
          bannerView.viewPager.startAutoScroll();
        }
        break;
    }
  }

  @Override
  public void onPageSelected(int position) {
     bannerView.onPageChanged(position);
  }
}
