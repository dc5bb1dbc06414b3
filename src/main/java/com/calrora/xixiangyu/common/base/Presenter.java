package com.calrora.xixiangyu.common.base;

/**
 * A contract's presenter, working for the view V.
 */
public interface Presenter<V> {
}
