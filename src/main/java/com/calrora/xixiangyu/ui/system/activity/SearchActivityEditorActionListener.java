/*
 * Relays every editor action from the search field to SearchActivity.search.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchActivityEditorActionListener(SearchActivity_ViewBinding viewBinding, SearchActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // actionId and event are ignored, so any IME action, not only a search key, triggers a search;
    // the returned boolean tells TextView whether the action was consumed.
    return this.activity.search();
  }
}
