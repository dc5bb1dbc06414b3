/*
 * A PagerAdapter over page views that exist beforehand: each page is added to the pager when
 * needed and removed when dropped. Because a removed page keeps its state and has no parent, the
 * same page can be added again later.
 */
package com.calrora.library.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the gift panel, one gift grid per page. The pages are built beforehand and kept.
 */
class GiftPagerAdapter extends PagerAdapter {

    private final List<RecyclerView> pages;

    GiftPagerAdapter(List<RecyclerView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object for a position is the page view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // This works only while the page has no parent, which destroyItem restores by removing it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
