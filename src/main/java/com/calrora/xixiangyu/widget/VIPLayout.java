/*
 * Sets a VIP label from the cached VIP plan list. setVipInfo finds the plan whose id, as text,
 * equals the given string and shows "年VIP" when its day count is 365, otherwise "VIP". An empty
 * id, a missing cache or a null list return without changing the text.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.system.ListBean;
import com.calrora.xixiangyu.model.bean.system.VipListBean;
import com.calrora.xixiangyu.utils.CacheStore;

import java.util.List;

/** VIP标签展示 */
public class VIPLayout extends LinearLayout {

  TextView vipType;

  public VIPLayout(Context context) {
    this(context, null);
  }

  public void setVipInfo(String s) {
    if (TextUtils.isEmpty(s)) {
      return;
    }
    VipListBean cache = CacheStore.getVipList();
    if (cache == null) {
      return;
    }
    List<ListBean> list = cache.getList();
    if (list == null) {
      return;
    }

    ListBean tempBean = null;
    // The loop has no break, so with duplicate ids the last match wins.
    for (ListBean v : list) {
      if (TextUtils.equals(String.valueOf(v.getId()), s)) {
        tempBean = v;
      }
    }

    if (tempBean != null) {
      // The day count is compared as text, so only a value that String.valueOf renders as "365"
      // gives the yearly label.
      if (TextUtils.equals(String.valueOf(tempBean.getDayNum()), "365")) {
        vipType.setText("年VIP");
      } else {
        vipType.setText("VIP");
      }
    } else {
      // An id with no matching plan still shows "VIP".
      vipType.setText("VIP");
    }
  }

  public VIPLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VIPLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // attachToRoot true places the layout's views under this LinearLayout, so vip_type can be
    // found below.
    LayoutInflater.from(context).inflate(R.layout.view_vip_layout, this, true);
    vipType = findViewById(R.id.vip_type);
  }
}
