/* Stand-in for the Aliyun real-person verification SDK's ALRealIdentityCallback: result of a verification. */
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String code);
}
