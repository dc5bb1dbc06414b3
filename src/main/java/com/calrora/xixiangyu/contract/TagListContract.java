package com.calrora.xixiangyu.contract;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public class TagListContract {

    /**
     * The game tags and the sports tags arrive through separate calls.
     */
    public interface TagListView extends View2 {
        void showGameTags(List<String> list);

        void showSportsTags(List<String> list);
    }

    public interface TagListPresenter extends Presenter<TagListView> {
        void loadSportsTags();

        void loadGameTags();
    }
}
