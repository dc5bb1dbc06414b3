package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * Payload of the real-name verification token request. No caller reads any of its content.
 */
public class AliRealTokenBean implements Serializable {
}
