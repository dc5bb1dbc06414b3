/*
 * Qualifier annotation with runtime retention, marking one of several bindings of a type.
 */
package com.calrora.xixiangyu.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PayRetrofit {
}
