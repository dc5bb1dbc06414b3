package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.CarListBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface CarListContract {

    interface CarListView extends View2 {
        /**
         * Receives the deleted car's position as an int, separate from the list that showCarList delivers.
         */
        void showCarDeleted(int position);

        void showCarList(List<CarListBean> list);
    }

    interface CarListPresenter extends Presenter<CarListView> {
        void deleteCar(int position);

        void loadCars(@androidx.annotation.NonNull String userId);
    }
}
