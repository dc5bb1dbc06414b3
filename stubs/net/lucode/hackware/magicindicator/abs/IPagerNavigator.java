/* Stand-in for MagicIndicator's IPagerNavigator: only what MagicIndicator needs to drive a navigator. */
package net.lucode.hackware.magicindicator.abs;

/** Receives the pager's scroll and selection events. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
