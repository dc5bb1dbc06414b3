package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

public interface FeedbackContract {

    interface FeedbackPresenter extends Presenter<FeedbackView> {

        void loadReportReasons();       //获取举报原因

        void loadOssInfo();

        /**
         * The ids, title, reason and content come before the photos; all are Strings, so keep this
         * order.
         */
        void reportUser(String userId, String imId, String title, String reason, String content, String photos);    //举报用户

    }

    interface FeedbackView extends BaseView {

        /**
         * Receives the report reasons as Strings, not as beans.
         */
        void showReportReasons(List<String> reasons);

        void showOssInfo(OSSInfoBean bean);

        void showSubmitSuccess();
    }

}
