/*
 * Finds the ValueChange-marked fields whose value differs between an old and a new object, and
 * reports each one as a ChangeContentBean tagged with the caller's group. getChangedFields reads
 * the fields by reflection across the class chain and asks same whether two values match. If
 * either object is null, the result is an empty list.
 */
package com.garnedor.crm.transaction.utils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 比对同一类型新旧两个对象中标注了 {@link ValueChange} 的字段, 返回值发生变化的字段
 */
public final class BeanFieldValueChangeUtil {
    private BeanFieldValueChangeUtil() {
    }

    public static <T> List<ChangeContentBean> getChangedFields(String changeGroup, T oldBean, T newBean) {
        List<ChangeContentBean> list = new ArrayList<>();
        if (oldBean == null || newBean == null) {
            return list;
        }
        // The walk starts from newBean's runtime class and stops before Object, so subclass fields
        // are checked before superclass fields. oldBean must be an instance of that class, or
        // Field.get throws IllegalArgumentException.
        for (Class<?> type = newBean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ValueChange valueChange = field.getAnnotation(ValueChange.class);
                if (valueChange == null) {
                    continue;
                }
                field.setAccessible(true);
                Object oldValue;
                Object newValue;
                try {
                    oldValue = field.get(oldBean);
                    newValue = field.get(newBean);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (!same(oldValue, newValue)) {
                    ChangeContentBean bean = new ChangeContentBean();
                    bean.setChangeGroup(changeGroup);
                    bean.setFieldCode(field.getName());
                    bean.setFieldName(valueChange.fieldName());
                    bean.setOldValue(oldValue == null ? null : String.valueOf(oldValue));
                    bean.setNewValue(newValue == null ? null : String.valueOf(newValue));
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * For example, Integer 5 and BigDecimal 5.00 become BigDecimal 5 and 5.00, and compareTo gives
     * 0, so no change is reported. An empty string against null also counts as the same, while a
     * single space against null is a change.
     */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        if (a instanceof CharSequence && b == null || a == null && b instanceof CharSequence) {
            return ((a == null ? b : a).toString()).isEmpty();
        }
        return Objects.equals(a, b);
    }
}
