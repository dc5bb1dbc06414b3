/*
 * Builds a picker entry labelled by a start value, whose items are the numbers above that start up
 * to a bound, or just the sentinel string when the start is that sentinel.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickerItem implements IPickerViewData, Serializable {

    private String       item1;
    private List<String> items = new ArrayList<>();

    public PickerItem(final String item1, final String min) {
        this.item1 = item1;
        // Both strings are parsed as ints here, so anything but the sentinel or a number throws
        // NumberFormatException; start 3 with bound 5 yields items 4 and 5, and start 6 with bound
        // 5 yields none.
        if (!"不限".equals(item1)) {
            int i = Integer.valueOf(item1);
            int minVale = Integer.valueOf(min);
            // adds every value after item1 up to and including min
            while (i++ < minVale) {
                items.add(String.valueOf(i));
            }
        }else{
            items.add("不限");
        }
        // The loop adds nothing when start equals bound, so 5 and 5 would leave items empty; this
        // adds the bound itself, giving the single item 5.
        if(item1.equals(min)&&!"不限".equals(item1)){
            items.add(min);
        }
    }

    public String getItem1() {
        return item1;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public String getPickerViewText() {
        return item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
