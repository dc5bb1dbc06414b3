/*
 * Acts on a server reply through its CommissionCallback owner. A null reply is ignored, and code
 * 200 opens WithDrawActivity with argument 2. Any other code shows the reply's message in an error
 * toast.
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.library.base.bean.BaseBean;
import com.xuexiang.xui.widget.toast.XToast;

class WithdrawResultTask implements Runnable {

    final CommissionCallback owner;
    final BaseBean result;

    WithdrawResultTask(CommissionCallback owner, BaseBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (result == null) {
            return;
        }
        if (result.getCode() == 200) {
            WithDrawActivity.start(owner.activity.activity, 2);
        } else {
            XToast.error(owner.activity.activity, result.getMsg()).show();
        }
    }
}
