/* Stand-in for the Aliyun real-person verification SDK's ALBiometricsConfig: face-check screen settings; only the
   members this app uses. */
package com.alibaba.security.biometrics.theme;

import com.alibaba.security.biometrics.transition.TransitionMode;

public class ALBiometricsConfig {
    private final boolean needSound;
    private final TransitionMode transitionMode;

    private ALBiometricsConfig(Builder builder) {
        needSound = builder.needSound;
        transitionMode = builder.transitionMode;
    }

    public static class Builder {
        private boolean needSound = true;
        public TransitionMode transitionMode;

        public Builder setNeedSound(boolean need) {
            needSound = need;
            return this;
        }

        public ALBiometricsConfig build() {
            return new ALBiometricsConfig(this);
        }
    }
}
