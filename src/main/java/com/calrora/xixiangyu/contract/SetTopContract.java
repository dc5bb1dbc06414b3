/*
 * Declares the pinning presenter and its view: a free pin can be claimed, pin info loaded and an
 * indent pinned by its id. The view takes a SetTopBean, a boolean state and two success callbacks.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;

public interface SetTopContract {

    interface SetTopPresenter extends Presenter<SetTopView> {

        void receiveFreeSetTop();   //领取免费置顶

        void loadSetTopInfo();  //加载置顶信息

        /**
         * Takes the indent as a String id.
         */
        void setIndentTop(String indentId);    //置顶

    }

    interface SetTopView extends BaseView {

        void showSetTop(SetTopBean bean);

        void showSetTopState(boolean flag);

        void showFreeSetTopReceived();

        void showSetTopSuccess();

    }
}
