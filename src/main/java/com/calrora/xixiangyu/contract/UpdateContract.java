/*
 * Declares the profile-editing presenter and its view. The presenter submits the profile in two
 * forms, loads details and OSS info, claims an info reward, changes the contact and uploads an
 * avatar. The view takes user info, OSS info, an avatar URL, a save response, a message or a
 * success signal.
 */
package com.calrora.xixiangyu.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.UpdateInfoReqBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public interface UpdateContract {

    interface UpdatePresenter extends Presenter<UpdateView> {

        /**
         * The request bean carries the profile fields; results reach UpdateView.
         */
        void submitUserInfo(UpdateInfoReqBean bean);    //提交用户信息

        void loadUserDetail();  //加载用户详情

        void loadOssInfo();

        void receiveInfoReward();  //领取资料奖励

        void updateContact(String contact);   //修改联系方式

        /**
         * Takes fifteen positional Strings, so swapped arguments still compile; they run from
         * nickname to qq in the order declared here, while submitUserInfo carries its fields in a
         * single bean.
         */
        void submitUserInfoAndReload(String nickname, String headImg, String introduct , String height, String weight,
                            String profession, String mobile, String perAddress, String haveSkills, String learnSkills,
                            String lableList, String partnerViews, String contactWay, String contact, String qq);

        void uploadAvatar(@NonNull Context context, @NonNull String filePath);

    }

    interface UpdateView extends BaseView {

        void showUserInfo(UserInfoBean bean);   //显示用户信息

        void showOssInfo(OSSInfoBean bean);     //显示OSS信息

        /**
         * Receives the uploaded avatar URL as a String, the same type that updateContact takes.
         */
        void showUploadedAvatar(String url);

        void showUserInfoSaved(String response);

        void showMessage(String message);

        void showSuccess();
    }
}
