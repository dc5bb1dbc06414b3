/*
 * Routes the outcome of a real-identity audit back into VerifyActivity. A pass triggers the
 * presenter's submitAuth, while a fail or a not-completed result only hides the loading indicator.
 * Each of these branches logs a message, and only the pass branch logs the returned code.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.calrora.library.util.Logger2;

class AuditResultCallback implements ALRealIdentityCallback {
    final VerifyActivity activity;

    AuditResultCallback(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String code) {
        // Any result other than the three compared here matches no branch, so nothing is logged
        // and the loading indicator stays as it is.
        if (alRealIdentityResult == ALRealIdentityResult.AUDIT_PASS) {
            Logger2.info("认证通过。建议接入方调用实人认证服务端接口DescribeVerifyResult来获取最终的认证状态");
            Logger2.info("认证通过:" + code);
            activity.presenter.submitAuth();
        } else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_FAIL) {
            Logger2.info("认证不通过。建议接入方调用实人认证服务端接口DescribeVerifyResult来获取最终的认证状态，并以此为准进行业务上的判断和处理");
            activity.hideLoading2();
        } else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_NOT) {
            Logger2.info("未认证，具体原因可通过code来区分（code取值参见下方表格），通常是用户主动退出或者姓名身份证号实名校验不匹配等原因，导致未完成认证流程");
            activity.hideLoading2();
        }
    }
}
