/*
 * Stand-in for the maker's platform class of this name (not served by any registry): builds the
 * MyBatis-Plus QueryWrapper of a form page's single-table query from an example entity (its non-null
 * fields become equality conditions, save a primitive field that holds its type's default, 0 or false)
 * and the request's parameter map ("orderRule" / "defaultOrderRule": "field,asc;field2,desc;"; other
 * keys naming an entity field become equality conditions).
 * Only fields of the entity's table are used, values are bound as parameters.
 */
package com.garnedor.hussar.support.mp.base.query.generator;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class SingleTableQueryGenerator {
    public static final String ORDER_RULE = "orderRule";
    public static final String DEFAULT_ORDER_RULE = "defaultOrderRule";

    public <T> QueryWrapper<T> initQueryWrapper(T searchObj, Map<String, String[]> parameterMap) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        if (searchObj == null) {
            return queryWrapper;
        }
        Class<?> entityClass = searchObj.getClass();
        QueryColumns columns = QueryColumns.of(entityClass);
        // 实体中非空的字段: 等值条件 (基本类型的默认值 0、false 不算)
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String column = columns.column(f.getName());
                if (column == null) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(searchObj);
                    if (value != null && !"".equals(value)
                            && !(f.getType().isPrimitive() && value.equals(Array.get(Array.newInstance(f.getType(), 1), 0)))) {
                        queryWrapper.eq(column, value);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // field not readable: no condition
                }
            }
        }
        if (parameterMap != null) {
            // 请求参数中以实体字段命名的: 等值条件
            for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
                String key = entry.getKey();
                if (ORDER_RULE.equals(key) || DEFAULT_ORDER_RULE.equals(key)) {
                    continue;
                }
                String column = columns.column(key);
                String[] values = entry.getValue();
                if (column != null && values != null && values.length > 0 && values[0] != null && !values[0].isEmpty()) {
                    if (values.length == 1) {
                        queryWrapper.eq(column, values[0]);
                    } else {
                        queryWrapper.in(column, (Object[]) values);
                    }
                }
            }
            // 排序: orderRule, 没有时 defaultOrderRule
            boolean ordered = applyOrder(queryWrapper, columns, parameterMap.get(ORDER_RULE));
            if (!ordered) {
                applyOrder(queryWrapper, columns, parameterMap.get(DEFAULT_ORDER_RULE));
            }
        }
        return queryWrapper;
    }

    private static <T> boolean applyOrder(QueryWrapper<T> queryWrapper, QueryColumns columns, String[] rules) {
        boolean ordered = false;
        if (rules == null) {
            return false;
        }
        for (String rule : rules) {
            if (rule == null) {
                continue;
            }
            for (String item : rule.split(";")) {
                String[] parts = item.trim().split(",");
                if (parts.length == 0 || parts[0].trim().isEmpty()) {
                    continue;
                }
                String column = columns.column(parts[0].trim());
                if (column == null) {
                    continue;
                }
                boolean asc = parts.length < 2 || !"desc".equalsIgnoreCase(parts[1].trim());
                queryWrapper.orderBy(true, asc, column);
                ordered = true;
            }
        }
        return ordered;
    }
}
