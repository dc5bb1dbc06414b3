/*
 * Declares a view with four callbacks and a presenter typed on it with four void methods.
 * submitAuth, requestAliToken and loadOssInfo take no arguments, so any data they send has to be
 * held by the presenter, while updateHeadImg takes two Strings.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface RealNameAuthContract {

    interface RealNameAuthView extends View2 {
        void showHeadImgVerified();

        void showAliToken(AliRealTokenBean aliRealTokenBean);

        void showOssInfo(final OSSInfoBean it);

        void showAuthCallback(final RealCallBackBean it);
    }

    interface RealNameAuthPresenter extends Presenter<RealNameAuthView> {
        void submitAuth();

        void requestAliToken();

        void loadOssInfo();

        void updateHeadImg(String headImgUrl, String checkReal);
    }
}
