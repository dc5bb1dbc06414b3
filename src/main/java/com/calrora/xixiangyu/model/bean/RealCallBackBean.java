package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

/**
 * Payload of the real-name verification callback. No caller reads any of its content.
 */
public class RealCallBackBean implements Serializable {
}
