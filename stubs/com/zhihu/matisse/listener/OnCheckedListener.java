/* Stand-in for Matisse's OnCheckedListener: only the members this app calls. */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
