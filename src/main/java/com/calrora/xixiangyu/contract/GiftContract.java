package com.calrora.xixiangyu.contract;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;

import java.util.List;

public interface GiftContract {
    interface GiftPresenter extends Presenter<GiftView> {

        void followUser(String friendId);    //关注用户

        void loadComments(String moodId); //获取评论列表

        void giveGift(String moodId, GiftBean bean);  //赠送礼物

        /**
         * The position comes before the comment id here, unlike the String-only methods.
         */
        void deleteMoodComment(int position, String commentId);

        void blockUser(String friendId);

        void loadMoreMoods(String type, String location, String liveWallUserId); //加载更多动态

        void likeMood(String moodId); //点赞

        /**
         * Same (type, location, liveWallUserId) order as loadMoreMoods; all are Strings, so swapped
         * arguments still compile.
         */
        void refreshMoods(String type, String location, String liveWallUserId);   //刷新动态

        /**
         * Takes a list position; the view gets it back through showAddLiveWallChecked.
         */
        void checkAddLiveWall(int position);     //检查能否发布动态

        void loadBanners(String from);  //加载Banner

        /**
         * Three Strings, then a boolean flag; content and parentId are positional, so keep their order.
         */
        void postComment(String moodId, String content, String parentId, boolean anonymous);       //发表评论

        void unfollowUser(String friendId);   //取消关注

    }

    interface GiftView extends BaseView {

        /**
         * Takes a single bean; giveGift takes a mood id together with such a bean.
         */
        void showGift(GiftBean bean);

        void showComments(List<CommentaryBean> beans);

        void showCommentDeleted(int position);

        void showAddLiveWallChecked(int position);

        void showSendSuccess();

        void showLikeSuccess();

        void showDeleteSuccess();

        void showMoods(List<MoodBean> beans);

        void showMoreMoods(List<MoodBean> beans);

        void showBanners(List<BannarBean> beans);

        /**
         * No-argument callbacks; any data they need must come from earlier calls.
         */
        void showEmpty();

        void showError();
    }
}
