/*
 * Gives a field the display name that DataCompareUtils logs; changed fields without it are never
 * reported, and RUNTIME retention lets reflection read it.
 */
package com.garnedor.crm.common.api.util.operateRecord;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段注解类，用于关联字段与中文名称
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FieldName {
    String value();

}
