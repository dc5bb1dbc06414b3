/*
 * Declares a presenter typed to MoneyView that loads money info, submits car authentication and
 * loads OSS info, and a view that receives a MoneyBean, a submitted signal or an OSSInfoBean.
 */
package com.calrora.xixiangyu.contract;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public interface MoneyContract {
    interface MoneyPresenter extends Presenter<MoneyView> {
        void loadMoneyInfo();

        void submitCarAuth(@NonNull String checkImg, String carImg, @NonNull String brandId,
                      String carId, String isPrivacy);

        void loadOssInfo();
    }

    interface MoneyView extends BaseView {

        void showMoney(MoneyBean info);

        void showCarAuthSubmitted();

        void showOssInfo(OSSInfoBean bean);


    }


}
