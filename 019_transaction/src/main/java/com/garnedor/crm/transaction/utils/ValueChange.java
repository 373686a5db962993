/*
 * Marks a field for comparison by BeanFieldValueChangeUtil. Runtime retention lets reflection find
 * the mark, and fieldName becomes the recorded field name.
 */
package com.garnedor.crm.transaction.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记参与变更比对的字段, fieldName 为变更记录中显示的字段名称
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ValueChange {
    String fieldName() default "";
}
