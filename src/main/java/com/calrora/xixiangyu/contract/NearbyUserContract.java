package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface NearbyUserContract {

    interface NearbyUserView extends View2 {
        void showNearbyUsers(List<VicinityUserBean> list);

        void appendNearbyUsers(List<VicinityUserBean> list);
    }

    interface NearbyUserPresenter extends Presenter<NearbyUserView> {
        /**
         * Nine positional Strings, including the age and height ranges. Numbers travel as text, so
         * argument order at the call site is the only guard.
         */
        void searchNearbyUsers(String orderType, String sex, String locality, String isHaveVideo, String ageBegin, String ageEnd, String heightBegin, String heightEnd, String userLabel);

        void loadCityStars(String locality, String sex);
    }
}
