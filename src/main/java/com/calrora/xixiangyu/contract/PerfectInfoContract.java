package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.system.CheckBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

/**
 * A class holding public nested interfaces rather than an interface.
 */
public class PerfectInfoContract {

    public interface PerfectInfoView extends BaseView {
        void showOssInfo(OSSInfoBean bean);

        void showUser(UserBean bean);

        void showCheck(CheckBean bean);

        void showLabels(List<UserPerfectLebleBean> labels);

        /**
         * PerfectLabelSubscriber sends lists here only when the requested type is exactly "LBW".
         */
        void showBackgroundLabels(List<UserPerfectLebleBean> labels);
    }

    public interface PerfectInfoPresenter extends Presenter<PerfectInfoView> {

        /**
         * Images, image type and texts, then an int; the Strings are positional, so keep their order.
         */
        void checkContent(String images, String imageType, String texts, int checkNum);

        void submitPerfectInfo();

        void loadOssInfo();

        /**
         * A labelType of "LBW" leads to showBackgroundLabels; any other leads to showLabels.
         */
        void loadLabelsByType(String labelType, String type);

        void logMzcStep(int step);

    }
}
