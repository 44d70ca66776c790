/*
 * Scope annotation, retained at runtime, that components and bindings can share to mark one
 * lifetime.
 */
package com.cynobex.cynobex.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
