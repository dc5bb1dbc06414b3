/*
 * Section headers for the brand grid, each titled from a brand's type code read live from the
 * fragment's adapter.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import com.calrora.xixiangyu.common.recycler.SectionDecoration;
import com.calrora.xixiangyu.model.bean.system.CarBrandBean;

class CarBrandSectionDecoration extends SectionDecoration {
    final CarBrandFragment fragment;

    CarBrandSectionDecoration(CarBrandFragment fragment, int size, int col) {
        super(size, col);
        this.fragment = fragment;
    }

    @Override
    public String getGroupTitle(int position) {
        // Type 1 gives 常见品牌, type 2 gives 豪华品牌, and any other value, such as 3 or 0, gives 高端品牌.
        return fragment.adapter.getBrands().get(position).getType() == 1 ? "常见品牌" : fragment.adapter.getBrands().get(position).getType() == 2 ? "豪华品牌" : "高端品牌";
    }
}
