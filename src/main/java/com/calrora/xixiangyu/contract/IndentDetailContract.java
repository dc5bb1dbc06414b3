/*
 * Defines an indent-detail view and a presenter typed on it. Each of the three presenter methods
 * takes the indent id as a String and returns void, so outcomes arrive through showIndent,
 * showJoinStatus or hideLoading.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.IndentBean;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface IndentDetailContract {

    interface IndentDetailView extends View2 {
        void hideLoading();

        void showIndent(IndentBean indentBean);

        /**
         * Of the two Strings only s is marked Nullable, so an implementation has to accept null
         * there.
         */
        void showJoinStatus(String str, @androidx.annotation.Nullable String s, JoinIndentStatusBean joinIndentStatusBean);
    }

    interface IndentDetailPresenter extends Presenter<IndentDetailView> {
        void delete(final String indentId);

        /**
         * giftId carries an annotation that indentId does not.
         */
        void applyJoinIndent(String indentId, @androidx.annotation.Nullable String giftId);

        void loadIndentDetail(final String indentId);
    }
}
