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
         * Three image Strings, then an int; the images are positional, so keep their order.
         */
        void uploadImages(String image1, String image2, String image3, int stateHis);

        void submitPerfectInfo();

        void loadUserInfo();

        /**
         * A type of "LBW" leads to showBackgroundLabels; any other type leads to showLabels.
         */
        void loadLabelsByType(String type, String id);

        void loadMzcCoupon(int type);

    }
}
