/*
 * Wraps a CoordinatorLayout in a Runnable, so that running it later asks that layout to lay itself
 * out again.
 */
package com.calrora.library.util;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

final class LayoutRequester implements Runnable {
  final CoordinatorLayout layout;

  LayoutRequester(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    layout.requestLayout();
  }
}
