package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;

import java.util.List;

public interface IndentContract {

    interface IndentPresenter extends Presenter<IndentView> {

        /**
         * The indent id names the indent to refresh; changeStatus also takes a String indent id.
         */
        void refreshIndent(String indentId);   //刷新订单

        void setIndentTop(String indentId);     //置顶订单

        void delete(String indentId);       //删除订单

        /**
         * Both are Strings; the indent id comes first, then the type.
         */
        void changeStatus(String indentId, String type); //修改订单状态

        /**
         * A single boolean covers both the joined indents (true) and the own indents (false).
         */
        void loadIndents(boolean joined);
    }

    interface IndentView extends BaseView {

        void showIndentList(List<MyIndentBean> beans);

        /**
         * The operation code is passed separately from the list given to showIndentList.
         */
        void onIndentStatusChanged(int operation);

    }
}
