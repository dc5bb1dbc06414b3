package com.calrora.xixiangyu.contract;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public class TagListContract {

    /**
     * The full tag list and the selected tags arrive through separate calls.
     */
    public interface TagListView extends View2 {
        void showTags(List<String> list);

        void showSelectedTags(List<String> list);
    }

    public interface TagListPresenter extends Presenter<TagListView> {
        void selectAllTags();

        void clearAllTags();
    }
}
