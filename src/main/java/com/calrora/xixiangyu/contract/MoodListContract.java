package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * Pages are requested in turn through loadNextPage, and a like comes back as the liked mood's
 * list position through showMoodLiked.
 */
public interface MoodListContract {

    interface MoodListView extends View2 {
        void showMoods(List<MoodBean> list);

        void showMoodLiked(int position);
    }

    interface MoodListPresenter extends Presenter<MoodListView> {
        void likeMoodAt(int position, String moodId);

        void loadNextPage(String userId);
    }
}
