/*
 * Runtime-retained javax.inject scope; bindings annotated with it share one instance within their
 * scoped component.
 */
package com.calrora.xixiangyu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
