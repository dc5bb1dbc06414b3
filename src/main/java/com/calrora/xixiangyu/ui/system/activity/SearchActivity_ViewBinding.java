/*
 * Binds three SearchActivity views and routes their events to the activity. Clicks on the back
 * icon and the search button go to onclick, and any editor action on the input field goes to
 * search. The source views are kept in fields so that unbind can detach each listener before
 * dropping the references.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so that unbind can remove the listener attached to this view.
   */
  private View backViewSource;

  private View editTextSource;

  private View btnSource;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'backView' and method 'onclick'");
    target.backView = Utils.castView(view, R.id.iv_search_back, "field 'backView'", ImageView.class);
    backViewSource = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread has handled
    // the first one, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'editText' and method 'search'");
    target.editText = Utils.castView(view, R.id.et_search, "field 'editText'", EditText.class);
    editTextSource = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The action id and key event are ignored, so every editor action, not only a search key,
        // triggers a search. The boolean that search returns becomes the listener's result.
        return target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'btn' and method 'onclick'");
    target.btn = Utils.castView(view, R.id.tv_search, "field 'btn'", TextView.class);
    btnSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.editText = null;
    target.btn = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners after unbind.
    backViewSource.setOnClickListener(null);
    backViewSource = null;
    ((TextView) editTextSource).setOnEditorActionListener(null);
    editTextSource = null;
    btnSource.setOnClickListener(null);
    btnSource = null;
  }
}
