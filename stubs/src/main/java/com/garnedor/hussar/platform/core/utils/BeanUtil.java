/*
 * Stand-in for the maker's platform class of this name (not served by any registry): bean copies between
 * classes and maps; a property of the same name but another type is converted (Long to String, ...).
 */
package com.garnedor.hussar.platform.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BeanUtil {
    private BeanUtil() {
    }

    public static <T> T copy(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(type);
        if (source instanceof Map) {
            return mapToBean((Map<?, ?>) source, type, true);
        }
        copyProperties(source, target);
        return target;
    }

    public static <T> List<T> copy(Collection<?> source, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (source != null) {
            for (Object item : source) {
                list.add(copy(item, type));
            }
        }
        return list;
    }

    public static <T> List<T> copyToList(Collection<?> source, Class<T> type) {
        return copy(source, type);
    }

    public static void copy(Object source, Object target) {
        copyProperties(source, target);
    }

    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
        for (PropertyDescriptor property : to.getPropertyDescriptors()) {
            String name = property.getName();
            if (property.getWriteMethod() == null || !from.isReadableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            if (value != null && !property.getPropertyType().isInstance(value)
                    && !(property.getPropertyType().isPrimitive())) {
                try {
                    value = TypeUtils.castToJavaBean(value, property.getPropertyType());
                } catch (RuntimeException e) {
                    continue;
                }
            }
            if (value != null || !property.getPropertyType().isPrimitive()) {
                try {
                    to.setPropertyValue(name, value);
                } catch (RuntimeException e) {
                    // a property that cannot be converted (a list of other element types, ...) is skipped
                }
            }
        }
    }

    public static <T> T copyProperties(Object source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> List<T> copyProperties(Collection<?> source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> T mapToBean(Map<?, ?> map, Class<T> type, boolean ignoreError) {
        return new JSONObject(new HashMap<>((Map<String, Object>) map)).toJavaObject(type);
    }

    public static Map<String, Object> beanToMap(Object bean) {
        return (Map<String, Object>) JSON.toJSON(bean);
    }

    public static <T> T clone(T source) {
        if (source == null) {
            return null;
        }
        return (T) JSON.parseObject(JSON.toJSONString(source), source.getClass());
    }

    public static boolean isNotEmpty(Object bean) {
        return bean != null;
    }
}
