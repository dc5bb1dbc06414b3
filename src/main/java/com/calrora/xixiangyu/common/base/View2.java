package com.calrora.xixiangyu.common.base;

/**
 * The calls every screen answers: toasts, loading, and the steps that server codes lead to
 * (see ApiErrorSubscriber).
 */
public interface View2 {
    void showToast(String message);

    void dismissLoading();

    void goToLogin();

    void goToBindPhone(String message);

    void goToInformation();

    void showToastAndLogout(String message);

    void showLackBalanceDialog(String message);

    void showVipRechargeDialog(String message);

    void showVipPrivilegeDialog(String message);

    void showInviteDialog(String message);

    void showTip(String message);

    void showUpgradeDialog(String message);
}
