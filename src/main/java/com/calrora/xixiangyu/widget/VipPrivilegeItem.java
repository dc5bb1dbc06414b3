/*
 * Row comparing one privilege for regular users and for VIPs: a tag with an optional left icon, a
 * user column and a VIP column, inflated from view_vip_privilege. The VipPrivilegeItem styleable
 * supplies the tag text (index 0), the icon resource (1), the user text (2) and the VIP text (3),
 * and setters can replace the texts later. VIP text from attributes drops to 12 sp when it exceeds
 * 11 characters and gains 4 dp padding when it exceeds 14.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

/** vip特权Item */
public class VipPrivilegeItem extends ConstraintLayout {

  private TextView tagView;
  private TextView userView;
  private TextView vipView;

  public VipPrivilegeItem(Context context) {
    this(context, null);
  }

  public VipPrivilegeItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Overloads View.setTag(Object); a String argument resolves here, so it sets the tag text and
   * not the view tag.
   */
  public void setTag(String tag) {
    tagView.setText(tag);
  }

  public void setUser(String user) {
    userView.setText(user);
  }

  /**
   * Unlike the constructor, neither setVip overload adjusts text size or padding for long text.
   */
  public void setVip(String vip) {

    vipView.setText(vip);
  }

  public void setVip(CharSequence vip) {
    vipView.setText(vip);
  }

  public VipPrivilegeItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_vip_privilege, this, true);
    tagView = findViewById(R.id.tv_privilege_tag);
    userView = findViewById(R.id.tv_privilege_user);
    vipView = findViewById(R.id.tv_privilege_vip);
    if (attrs != null) {
      TypedArray typedArray =
          context.obtainStyledAttributes(attrs, R.styleable.VipPrivilegeItem);
      // Runs synchronously; a resource id of 0 or a null drawable leaves the tag without an icon.
      Flowable
          .just(typedArray.getResourceId(1, 0))
          .filter((Predicate<Integer>) id -> id != 0)
          .map(id -> ContextCompat.getDrawable(context, id))
          .filter((Predicate<Drawable>) d -> d != null)
          .subscribe(
              (Consumer<Drawable>) d -> {
                  // setCompoundDrawables draws only drawables whose bounds are set, so the
                  // drawable's minimum size is applied first.
                  d.setBounds(
                      0,
                      0,
                      d.getMinimumWidth(),
                      d.getMinimumHeight());
                  tagView.setCompoundDrawables(d, null, null, null);
              });
      tagView.setText(typedArray.getString(0));
      userView.setText(typedArray.getString(2));
      vipView.setText(typedArray.getString(3));
      // For example, a 12-character text gets 12 sp, and a 15-character text gets 12 sp and the
      // padding as well.
      if (vipView.getText().length() > 11) {
        vipView.setTextSize(12);
      }
      if (vipView.getText().length() > 14) {
        vipView.setPadding(
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(4f));
      }
      typedArray.recycle();
    }
  }
}
