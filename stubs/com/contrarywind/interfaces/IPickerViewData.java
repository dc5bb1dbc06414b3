/* Stand-in for Android-PickerView's IPickerViewData: only the members this app calls. */
package com.contrarywind.interfaces;

/** An option item that chooses the text a picker wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
