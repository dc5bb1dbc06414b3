/* Stand-in for MagicIndicator's IPagerIndicator: only what CommonNavigator needs; implementations are Views. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** Draws the current-page mark under the titles of a CommonNavigator. */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of every title, in the indicator's own coordinates, in page order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
