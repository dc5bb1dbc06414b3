/* Stand-in for MagicIndicator's IPagerTitleView: only what CommonNavigator needs; implementations are Views. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title in a CommonNavigator, told when its page becomes (or stops being) the current one. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
