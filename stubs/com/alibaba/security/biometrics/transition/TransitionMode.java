/* Stand-in for the Aliyun real-person verification SDK's TransitionMode; only the members this app uses. */
package com.alibaba.security.biometrics.transition;

public enum TransitionMode {
    BOTTOM
}
