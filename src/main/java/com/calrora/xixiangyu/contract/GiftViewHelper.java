/*
 * Static helpers that each take a GiftView plus the data that one of its show methods would
 * receive. Every body is empty, so these calls leave the view untouched, and the list parameters
 * are raw List rather than lists of any bean type.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.library.gift.bean.GiftBean;

import java.util.List;

public final class GiftViewHelper {
    public static void showGift(GiftContract.GiftView view, GiftBean bean) {

    }

    public static void showSendSuccess(GiftContract.GiftView view) {

    }

    public static void showAddLiveWallChecked(GiftContract.GiftView view,
                                 int position) {

    }

    public static void showComments(GiftContract.GiftView view, List beans) {

    }

    public static void showMoods(GiftContract.GiftView view, List beans) {
    }

    public static void showLikeSuccess(GiftContract.GiftView view) {

    }

    public static void showBanners(GiftContract.GiftView view, List beans) {

    }

    public static void showDeleteSuccess(GiftContract.GiftView view) {

    }

    public static void showEmpty(GiftContract.GiftView view) {

    }

}
