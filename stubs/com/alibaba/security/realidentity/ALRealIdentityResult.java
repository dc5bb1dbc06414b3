/* Stand-in for the Aliyun real-person verification SDK's ALRealIdentityResult; only the members this app uses. */
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
