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
         * The request bean carries the check parameters; results reach UpdateView.
         */
        void checkUpdate(UpdateInfoReqBean bean);    //检查更新

        void loadLocalInfo();  //加载缓存信息

        void startDownload();

        void cancelDownload();  //取消下载

        void removeFile(String path);   //删除文件

        /**
         * All fifteen parameters are Strings, so a swapped argument still compiles; keep call
         * sites in this exact order.
         */
        void saveUpdateInfo(String version, String content, String versionFlag , String override, String downloadType,
                            String status, String customUrl, String fileType, String silent, String category,
                            String productName, String packageTitle, String md5, String sha1, String extend);

        void downloadFile(@NonNull Context context, @NonNull String urlString);

    }

    interface UpdateView extends BaseView {

        void showUserInfo(UserInfoBean bean);   //显示用户信息

        void showOssInfo(OSSInfoBean bean);     //显示OSS信息

        /**
         * Receives the path as a String, the same type that removeFile takes.
         */
        void showDownloadPath(String path);

        void showVersion(String versionName);

        void showMessage(String message);

        void showSuccess();
    }
}
