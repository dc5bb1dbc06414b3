/*
 * Declares the publishing presenter and its view: one method publishes travel posts, one publishes
 * indents and one loads OSS info. Results arrive at the view as a published indent id, an error
 * String or an OSSInfoBean.
 */
package com.calrora.xixiangyu.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public interface RegisterContract {
    interface RegisterPresenter extends Presenter<RegisterView> {

        void loadOssInfo();

        /**
         * The type is always "3" here; publishIndent takes the type from its caller instead.
         */
        void publishTravel(String site, String travelSense, String travelHope,
                          String peopleSex, String peopleStr, String travelDateStr,
                          String travelDateTime, String playDays, String tripMode,
                          String payType, boolean agreeToTell, String content,
                          String photos, String theme, boolean isReal);

        void publishIndent(@NonNull String type,
                      @NonNull String site,
                      @NonNull String peopleNum,
                      @NonNull String peopleSex,
                      @NonNull String payType,
                      String travelDateStr,
                      String travelDateTime,
                      @Nullable String playDays,
                      @Nullable String tripMode,
                      @NonNull String content,
                      @Nullable String photoUrls,
                      @Nullable String needsStr,
                      @NonNull String tripStr,
                      @Nullable String traveMoodStr,
                      @Nullable String expectStr,
                      double lat,
                      double lon,
                      @Nullable String movieId,
                      boolean isReal);

    }

    interface RegisterView extends BaseView {

        /**
         * Receives the id of the indent just published, as a String.
         */
        void showIndentPublished(String indentId);

        /**
         * Errors come back as a String, separate from showIndentPublished.
         */
        void showRegisterError(String error);

        void showOssInfo(OSSInfoBean bean);
    }

}
