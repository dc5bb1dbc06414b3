package com.calrora.xixiangyu.common.base;

/**
 * The other name of View2 that some contracts extend.
 */
public interface BaseView extends View2 {
}
