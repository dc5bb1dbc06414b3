/*
 * Supplies the page indicator under the gift pager: one empty title view per page and a single
 * rounded line that slides between pages. The page count is fixed when GiftSelectLayout builds the
 * adapter, so a new gift list needs a new adapter.
 */
package com.calrora.library.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class GiftTabAdapter extends CommonNavigatorAdapter {
    final GiftSelectLayout layout;
    final int pageCount;

    GiftTabAdapter(GiftSelectLayout layout, int pageCount) {
        this.layout = layout;
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Dummy titles take up space but draw nothing, so only the line indicator shows.
        return new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView(context);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the width set below rather than the width of a title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//设置模式
        indicator.setLineHeight(UIUtil.dip2px(context, 6.0));
        // Integer division: 2 pages give 9dp, 3 give 6, and more than 18 give 0. A pageCount of 0
        // is treated as 1.
        indicator.setLineWidth(UIUtil.dip2px(context, 18 / Math.max(pageCount, 1)));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        // The two interpolators move the line's start and end edges at different rates during a
        // swipe.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(3f));
        indicator.setColors(Color.parseColor("#666666"));
        return indicator;
    }
}
