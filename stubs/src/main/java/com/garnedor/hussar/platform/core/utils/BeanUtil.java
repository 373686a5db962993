/*
 * Stand-in for the maker's platform class of this name (not served by any registry): bean copies between classes and maps, through JSON where types differ.
 */
package com.garnedor.hussar.platform.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.BeanUtils;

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
        BeanUtils.copyProperties(source, target);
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
        if (source != null && target != null) {
            BeanUtils.copyProperties(source, target);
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
