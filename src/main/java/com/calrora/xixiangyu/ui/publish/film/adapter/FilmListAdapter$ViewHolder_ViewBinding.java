/*
 * Fills a FilmListAdapter.ViewHolder's poster image and three text fields from the views under
 * source, and releases them in unbind. ButterKnife.bind, called from the holder's constructor,
 * locates this class by the holder's binary name.
 */
package com.calrora.xixiangyu.ui.publish.film.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class FilmListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilmListAdapter.ViewHolder target;

  @UiThread
  public FilmListAdapter$ViewHolder_ViewBinding(FilmListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing ID, or a view of another type, makes the lookup throw IllegalStateException naming
    // the quoted field.
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_item_film_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_film_name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_item_film_info, "field 'info'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.tv_item_film_star, "field 'star'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilmListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.info = null;
    target.star = null;
  }
}
