/*
 * Pairs a view that can show who liked the user, a user profile or an error message with a
 * presenter offering three loads: likes, home page and staff bind id.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.relation.WhoLikeMeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

public class LikeMeContract {

    public interface View2 extends com.calrora.xixiangyu.common.base.View2 {
        void showWhoLikeMe(WhoLikeMeBean beans);

        void showError(String errorMsg);

        void showUser(UserBean bean);
    }

    public interface  Presenter extends com.calrora.xixiangyu.common.base.Presenter<View2> {
        void loadWhoLikeMe();

        void loadHomePage();
        void loadStaffBindId();
    }
}
