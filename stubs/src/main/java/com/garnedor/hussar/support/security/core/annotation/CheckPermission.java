/*
 * Stand-in for the maker's platform class of this name (not served by any registry): marks a handler
 * that needs the named permission; sign-in is not rebuilt, so the stand-in checks nothing.
 */
package com.garnedor.hussar.support.security.core.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckPermission {
    String[] value() default {};
}
