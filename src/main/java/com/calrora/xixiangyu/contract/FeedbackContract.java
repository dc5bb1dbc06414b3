package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

public interface FeedbackContract {

    interface FeedbackPresenter extends Presenter<FeedbackView> {

        void loadFeedbackTypes();       //获取问题类别

        void startUpload();

        /**
         * The phone number comes before the three image Strings; all are Strings, so keep this
         * order.
         */
        void submitFeedback(String typeId, String content, String phone, String img1, String img2, String image3);    //提交反馈

    }

    interface FeedbackView extends BaseView {

        /**
         * Receives names as Strings, not as files.
         */
        void showImages(List<String> names);

        void showOssInfo(OSSInfoBean bean);

        void showSubmitSuccess();
    }

}
