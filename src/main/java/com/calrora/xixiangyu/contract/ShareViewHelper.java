/*
 * One static helper taking a ShareView, with an empty body.
 */
package com.calrora.xixiangyu.contract;

public final class ShareViewHelper {
    public static void showShareSuccess(ShareContract.ShareView view) {

    }
}
