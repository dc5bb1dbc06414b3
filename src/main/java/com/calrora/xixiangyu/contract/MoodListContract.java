package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * Pages are requested by number through loadMoodPage, and like counts come back as a plain int
 * through showLikeCount.
 */
public interface MoodListContract {

    interface MoodListView extends View2 {
        void showMoods(List<MoodBean> list);

        void showLikeCount(int num);
    }

    interface MoodListPresenter extends Presenter<MoodListView> {
        void loadMoodPage(int page, String sessionId);

        void likeMood(String moodId);
    }
}
