/*
 * Runs on the popup's main-thread handler and shows the parsed balance in the popup only when the
 * response code is 200; other codes are ignored.
 */
package com.calrora.library.gift;

import com.calrora.library.base.bean.AccountBalanceBean;

class MoneyUpdateRunnable implements Runnable {
    final AccountBalanceBean balance;
    final GiftBalanceCallback callback;

    MoneyUpdateRunnable(GiftBalanceCallback callback, AccountBalanceBean balance) {
        this.callback = callback;
        this.balance = balance;
    }

    @Override
    public void run() {
        if (balance.getCode() == 200) {
            callback.popup.setMoney(balance.getData().getMoney());
        }
    }
}
