/*
 * Forwards each click that passes Butter Knife's debounce to SearchActivity.onclick, handing over
 * the tapped view so the activity can tell which control fired.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchActivityClickListener(SearchActivity_ViewBinding viewBinding, SearchActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onclick(view);
  }
}
