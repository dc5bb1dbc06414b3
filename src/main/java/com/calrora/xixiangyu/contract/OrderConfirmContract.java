package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;

import java.util.List;
import java.util.Map;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * Pairs the order-confirmation view with its presenter; the presenter is bound to OrderConfirmView
 * through the Presenter type parameter.
 */
public interface OrderConfirmContract {

    interface OrderConfirmView extends View2 {
        void showResult(final String message, final boolean success);

        void showVoucher(VoucherBean bean);

        /**
         * OrderConfirmViewUtil.notifyContactResult takes these same arguments but has an empty
         * body, so calling it never reaches this method.
         */
        void showContactResult(int pos, boolean b, BuyUserContactBean bean);

        void showPayInfo(Map<String, String> result);

        void showUserInfo(UserInfoBean bean);

        void showEmpty();

        void showMessage(String tip);

        void hideLoading();

        void showNoNetwork();

        void onSuccess();

        void showWarning(String error);
    }

    interface OrderConfirmPresenter extends Presenter<OrderConfirmView> {
        void payOrder(int i, boolean b, @androidx.annotation.Nullable String o);

        void loadIndent(final String indentId);

        /**
         * All thirteen arguments are positional Strings, so the compiler cannot catch two swapped
         * values. Keep call sites in exactly this order.
         */
        void createOrder(String id, String id1, String s, String quantity, String start, String dest, String days, String start1, String location, String car, String s1, final String amount, String title);

        void updateStatus(final String indentId, boolean b);

        void selectItems(List<String> selected, boolean b);

        void cancelOrder(final String indentId);

        /**
         * Unlike the void methods here, this and fetchMyIndents hand a value back to the caller
         * instead of reporting through the view.
         */
        io.reactivex.Flowable<UserInfoBean> fetchUserInfo(final String userId, String tag);

        void showContact(@androidx.annotation.Nullable String userId);

        void joinIndent(final String indentId, String joinId, String reason);

        void confirmReceipt(String indentId, String id, String s);

        void requestCoupon();

        void applyVoucher(String voucher);

        void fetchContact(final String userId);

        void deleteIndent(final String indentId);

        void queryBalance();

        io.reactivex.Flowable<List<MyIndentBean>> fetchMyIndents();
    }
}
