/*
 * Pairs a gift view with a presenter typed on it: loadGifts takes a String type, and the view's
 * single callback, showGifts, receives a GiftBean list.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.library.gift.bean.GiftBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public class GiftContract2 {

    public interface GiftView extends View2 {
        void showGifts(List<GiftBean> list);
    }

    public interface GiftPresenter extends Presenter<GiftView> {
        void loadGifts(String type);
    }
}
