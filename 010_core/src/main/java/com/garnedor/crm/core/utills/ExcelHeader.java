/*
 * Field annotation, readable at runtime by reflection, holding one or more header names and a
 * column width that defaults to 30.
 */
package com.garnedor.crm.core.utills;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelHeader {


    /**
     * 表头名称
     */
    String[] value() default "";

    /**
     * 列宽
     */
    int width() default 30;
}
