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

        void loadGifts(String indentUserId);    //获取礼物列表

        void loadComments(String indentUserId); //获取评论列表

        void giveGift(String giftId, GiftBean bean);  //赠送礼物

        /**
         * The count comes before the token here, unlike the String-only methods.
         */
        void sendGift(int count, String token);

        void loadMoodDetail(String token);

        void addComment(String token, String commentary, String communicationIntentId); //添加评论

        void likeMood(String commentaryId); //点赞

        /**
         * Commentary comes last here but second in addComment; all are Strings, so swapped
         * arguments still compile.
         */
        void reply(String backgroundId, String communicationIntentId, String commentary);   //回复

        /**
         * Takes a page number; the view has separate showMoods and showMoreMoods callbacks.
         */
        void loadMoods(int pageNo);     //加载动态

        void loadBanners(String from);  //加载Banner

        /**
         * Three Strings, then a boolean flag; cover and type are positional, so keep their order.
         */
        void publishMood(String content, String cover, String type, boolean movie);       //发布动态

        void deleteMood(String backgroundId);   //删除动态

    }

    interface GiftView extends BaseView {

        /**
         * Takes a single bean; giveGift takes a gift id together with such a bean.
         */
        void showGift(GiftBean bean);

        void showComments(List<CommentaryBean> beans);

        void showLikeCount(int likeCount);

        void showCount(int giftCount);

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
