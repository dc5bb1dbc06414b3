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
         * Nine positional Strings, including pageNum and pageSize. Numbers travel as text, so
         * argument order at the call site is the only guard.
         */
        void searchNearbyUsers(String bigType, String s, String s1, String s2, String s3, String isLoad, String s4, String pageNum, String pageSize);

        void followUser(String str, String str2);
    }
}
