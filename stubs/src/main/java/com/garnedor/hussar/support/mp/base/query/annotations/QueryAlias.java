/*
 * Stand-in for the maker's platform annotation of this name (not served by any registry): names the
 * column (with its table alias, e.g. "T2.ORDER_ID") that a field of a joined-query entity reads, for
 * the platform's query generators.
 */
package com.garnedor.hussar.support.mp.base.query.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface QueryAlias {
    String value();
}
