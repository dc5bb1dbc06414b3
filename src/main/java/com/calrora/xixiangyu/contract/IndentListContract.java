/*
 * Defines an indent-list view and a presenter typed on it. loadMore takes no arguments, so any
 * paging position or filter that later pages depend on has to be kept inside the presenter between
 * calls.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.IndentListBean;
import com.calrora.xixiangyu.model.event.SystemEvent;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface IndentListContract {

    interface IndentListView extends View2 {
        void showSystemEvent(SystemEvent systemEvent);

        void showIndentList(List<IndentListBean> list);

        void showIndentEmpty();
    }

    interface IndentListPresenter extends Presenter<IndentListView> {
        void loadIndentList(@androidx.annotation.Nullable String state);

        /**
         * Six Nullable Strings in fixed order, times included; any may be null, and swapped
         * arguments still compile.
         */
        void filterIndents(@androidx.annotation.Nullable String keyWord, @androidx.annotation.Nullable String type, @androidx.annotation.Nullable String startTime, @androidx.annotation.Nullable String endTime, @androidx.annotation.Nullable String authOrigin, @androidx.annotation.Nullable String payMode);

        void loadMore();
    }
}
