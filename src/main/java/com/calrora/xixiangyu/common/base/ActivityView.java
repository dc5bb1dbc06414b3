/*
 * An activity gets these handlers by implementing screen(). Every default works on that activity:
 * it opens a screen, shows a dialog through its fragment manager or shows a toast. Several of the
 * dialog calls fall back to the same plain message dialog.
 */
package com.calrora.xixiangyu.common.base;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;
import com.calrora.xixiangyu.ui.login.activity.BindPhoneActivity;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.widget.LackBalanceDialog;
import com.calrora.xixiangyu.widget.VipRechargeDialog;

/**
 * The calls every screen gets from the server codes (View2), answered by the activity itself:
 * the login and profile pages, the balance and VIP dialogs, tips and toasts.
 */
public interface ActivityView extends View2 {
    /** The activity that answers. */
    FragmentActivity screen();

    @Override
    default void showToast(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    default void goToLogin() {
        LoginActivityNew.start(screen());
    }

    @Override
    default void goToBindPhone(String message) {
        BindPhoneActivity.start(screen());
    }

    @Override
    default void goToInformation() {
        KnowYouActivity.start(screen());
        // Finishing after the start removes this screen, so going back from the profile page does
        // not return here.
        screen().finish();
    }

    @Override
    default void showToastAndLogout(String message) {
        showToast(message);
        // The toast is shown first, then the login screen opens in logout mode and this screen
        // closes.
        LoginActivityNew.startWithSource(screen(), LoginActivityNew.SOURCE_LOGOUT);
        screen().finish();
    }

    @Override
    default void showLackBalanceDialog(String message) {
        // The tag names the dialog within the fragment manager, so it can be found again by that
        // name.
        LackBalanceDialog.newInstance().show(screen().getSupportFragmentManager(), "LackBalanceDialog");
    }

    @Override
    default void showVipRechargeDialog(String message) {
        VipRechargeDialog.newInstance().show(screen().getSupportFragmentManager(), "VipRechargeDialog");
    }

    /**
     * VIP privilege, invite and upgrade calls all end in the same plain tip dialog with the given
     * message.
     */
    @Override
    default void showVipPrivilegeDialog(String message) {
        showTip(message);
    }

    @Override
    default void showInviteDialog(String message) {
        showTip(message);
    }

    @Override
    default void showTip(String message) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(screen()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    default void showUpgradeDialog(String message) {
        showTip(message);
    }
}
