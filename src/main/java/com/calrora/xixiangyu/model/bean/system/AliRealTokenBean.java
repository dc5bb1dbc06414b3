package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * Payload of the real-name verification token request: the token VerifyActivity starts the SDK with.
 */
public class AliRealTokenBean implements Serializable {
    public String verifyToken;
}
