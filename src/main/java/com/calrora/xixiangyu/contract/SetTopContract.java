package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;

public interface SetTopContract {

    interface SetTopPresenter extends Presenter<SetTopView> {

        void loadSetTopNum();   //加载置顶剩余次数

        void loadSetTopList();  //加载置顶列表

        /**
         * Takes the user as a String id.
         */
        void cancelSetTop(String bejectUser);    //取消置顶

    }

    interface SetTopView extends BaseView {

        void showSetTop(SetTopBean bean);

        /**
         * Boolean state, separate from the full bean given to showSetTop.
         */
        void showSetTopState(boolean flag);

        void showSetTopEmpty();

        void showSetTopSuccess();

    }
}
