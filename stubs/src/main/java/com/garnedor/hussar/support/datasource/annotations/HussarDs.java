/*
 * Stand-in for the maker's platform class of this name (not served by any registry): names the data source
 * (spring.datasource.dynamic.datasource.<name>) a class or method uses; HussarDsConfig switches to it.
 */
package com.garnedor.hussar.support.datasource.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HussarDs {
    String value() default "master";
}
