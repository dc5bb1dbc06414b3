/*
 * Scroll listener for the nearby-user grid that acts only when scrolling settles.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CityLocalScrollListener extends RecyclerView.OnScrollListener {

    final CityLocalFragment fragment;

    CityLocalScrollListener(CityLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Once scrolling stops, invalidating the item decorations makes the spacing decoration
        // apply again to the items where they now sit.
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.invalidateItemDecorations();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only defers to the base class; nothing is done per scroll step.
        super.onScrolled(recyclerView, dx, dy);
    }
}
