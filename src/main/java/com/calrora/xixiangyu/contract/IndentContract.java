package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;

import java.util.List;

public interface IndentContract {

    interface IndentPresenter extends Presenter<IndentView> {

        /**
         * The type string selects which indents to load; changeStatus also takes a String type.
         */
        void refreshIndents(String type);   //加载订单

        void cancelIndent(String indentId);     //取消订单

        void delete(String indentId);       //删除订单

        /**
         * Both are Strings; the indent id comes first, then the type.
         */
        void changeStatus(String indentId, String type); //修改订单状态

        /**
         * A single boolean covers both select-all and clear-all.
         */
        void selectAll(boolean selectAll);
    }

    interface IndentView extends BaseView {

        void showIndentList(List<MyIndentBean> beans);

        /**
         * The count is passed separately from the list given to showIndentList.
         */
        void onIndentStatusChanged(int count);

    }
}
