/*
 * Declares a view with eleven callbacks and a presenter typed on it with sixteen methods. Fourteen
 * presenter methods return void and report through the view; fetchUserInfo and fetchMyIndents
 * instead return an RxJava Flowable, so the caller subscribes and receives the UserInfoBean or
 * MyIndentBean list itself.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

import java.util.List;
import java.util.Map;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface OrderConfirmContract {

    interface OrderConfirmView extends View2 {
        /**
         * needAction here has the same name and type as the flag passed to updateUserPhoto and
         * uploadPhotos.
         */
        void showPhotosUploaded(final String url, final boolean needAction);

        void showVoucher(VoucherBean bean);

        void showContactResult(int pos, boolean b, BuyUserContactBean bean);

        void showUserInfoUpdated(Map<String, String> params);

        void showUserInfo(UserInfoBean bean);

        void showEmpty();

        void showMessage(String tip);

        void hideLoading();

        void showBlocked();

        void onSuccess();

        void showImageUploaded(String url);
    }

    interface OrderConfirmPresenter extends Presenter<OrderConfirmView> {
        /**
         * type is an int and userId is Nullable; showContactResult likewise carries an int
         * position and a boolean alongside its BuyUserContactBean.
         */
        void unlockContact(int type, boolean confirm, @androidx.annotation.Nullable String userId);

        void followUser(final String userId);

        /**
         * Thirteen positional Strings, numeric values such as height and weight included, so only
         * argument order keeps the fields apart.
         */
        void submitUserInfo(String nickName, String introduce, String height, String weight, String profession, String income, String perAddress, String loveViews, String sexualViews, String partnerViews, String haveSkills, String learnSkills, final String label);

        void updateUserPhoto(final String photoUrl, boolean needAction);

        void uploadPhotos(List<String> paths, boolean needAction);

        void unfollowUser(final String userId);

        io.reactivex.Flowable<UserInfoBean> fetchUserInfo(final String userId, String imId);

        void loadVideoVoucher(@androidx.annotation.Nullable String videoId);

        void loadUserDetail(final String userId, String imId, String confirm);

        void sendInviteNotice(String type, String friendUserId, String indentId);

        void checkCanPublishIndent();

        void blockUser(String userId);

        void updateContact(final String contact);

        void uploadImage(final String imagePath);

        void updatePhotoTime();

        io.reactivex.Flowable<List<MyIndentBean>> fetchMyIndents();
    }
}
