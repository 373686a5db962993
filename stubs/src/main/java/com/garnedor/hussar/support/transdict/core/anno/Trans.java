/*
 * Stand-in for the maker's platform annotation of this name (not served by any registry): marks a
 * field whose value is translated (namespace "TranslateDict": the dictionary named by key) into the
 * fields that ref/refs name ("targetField#label").
 */
package com.garnedor.hussar.support.transdict.core.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Trans {
    String type() default "";

    String namespace() default "";

    String key() default "";

    String[] queryFields() default {};

    String ref() default "";

    String[] refs() default {};
}
