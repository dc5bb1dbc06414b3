/*
 * Declares a presenter typed to ShareView with two no-argument calls, loading share data and
 * completing the share task, and a view that takes a ShareInfoBean or a bare success signal.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;

public interface ShareContract {
    interface SharePresenter extends Presenter<ShareView> {

        /**
         * Results arrive through showShareInfo; completeShareTask leads to showShareSuccess.
         */
        void loadShareInfo();   //获取分享数据

        void completeShareTask();     //完成分享任务

    }

    interface ShareView extends BaseView {

        void showShareInfo(ShareInfoBean bean);

        void showShareSuccess();
    }
}
