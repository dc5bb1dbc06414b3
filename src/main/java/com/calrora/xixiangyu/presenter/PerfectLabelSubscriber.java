/*
 * Receives a label list and routes it to one of two PerfectInfoView callbacks, chosen by the label
 * type given at construction. Errors are handled by ApiErrorSubscriber, which holds the view
 * passed in.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;

import java.util.List;

class PerfectLabelSubscriber extends ApiErrorSubscriber<List<UserPerfectLebleBean>> {

    final PerfectInfoPresenter presenterRef;
    final String type;

    PerfectLabelSubscriber(PerfectInfoPresenter presenter, BaseView view, String type) {
        super(view);
        this.presenterRef = presenter;
        this.type = type;
    }

    @Override
    public void onNext(List<UserPerfectLebleBean> bean) {
        // TextUtils.equals accepts null, so a null type goes to showLabels.
        if (TextUtils.equals(type, "LBW")) {
            // Goes through the presenter's view field rather than the view passed to the
            // constructor.
            presenterRef.view.showBackgroundLabels(bean);
        } else {
            presenterRef.view.showLabels(bean);
        }
    }
}
