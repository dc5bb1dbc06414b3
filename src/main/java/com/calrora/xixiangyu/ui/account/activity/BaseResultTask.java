/*
 * Runs on the activity's handler once a BaseBean arrives. A null bean is ignored, code 200 opens
 * WithDrawActivity with argument 1, and any other code shows the bean's message as an error toast.
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.library.base.bean.BaseBean;
import com.xuexiang.xui.widget.toast.XToast;

class BaseResultTask implements Runnable {
    final BaseResultCallback owner;
    final BaseBean bean;

    BaseResultTask(BaseResultCallback owner, BaseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean == null) return;
        if (bean.getCode() == 200){
            WithDrawActivity.start(owner.activity.context,1);
        } else {
            XToast.error(owner.activity.context, bean.getMsg()).show();
        }
    }
}
