/* Stand-in for Android-PickerView's OptionsPickerView: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels of options. With setPicker the wheels are linked (the second wheel lists the
 * children of the first wheel's current item); with setNPicker each wheel is independent.
 * A wheel without data is hidden and reports index 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = createContent("options1", "options2", "options3");
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(index -> onWheelChanged(column));
            }
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels; the builder's select options become the starting indexes. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.linked = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items, options.option1);
        refreshLinked(1, options.option2);
        refreshLinked(2, options.option3);
    }

    /** Independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linked = false;
        fill(0, options1Items, options.option1);
        fill(1, options2Items, options.option2);
        fill(2, options3Items, options.option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }

    private void onWheelChanged(int column) {
        if (!linked) {
            return;
        }
        if (column == 0) {
            refreshLinked(1, 0);
        }
        if (column <= 1) {
            refreshLinked(2, 0);
        }
    }

    /** Fills wheel `column` with the children of the current items of the wheels before it. */
    private void refreshLinked(int column, int select) {
        List<T> items = null;
        if (column == 1 && options2Items != null) {
            items = childAt(options2Items, current(0));
        } else if (column == 2 && options3Items != null) {
            List<List<T>> level = childAt(options3Items, current(0));
            items = level == null ? null : childAt(level, current(1));
        }
        fill(column, items, select);
    }

    private static <E> E childAt(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int column, List<T> items, int select) {
        WheelView wheel = wheels[column];
        if (wheel == null) {
            return;
        }
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(select);
        wheel.setVisibility(View.VISIBLE);
    }

    private int current(int column) {
        WheelView wheel = wheels[column];
        if (wheel == null || wheel.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return wheel.getCurrentItem();
    }
}
