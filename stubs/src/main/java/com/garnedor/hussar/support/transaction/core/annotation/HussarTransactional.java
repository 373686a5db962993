/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's transaction annotation: a Spring transaction that rolls back on any exception.
 */
package com.garnedor.hussar.support.transaction.core.annotation;

import org.springframework.transaction.annotation.Transactional;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Transactional(rollbackFor = Exception.class)
public @interface HussarTransactional {
}
