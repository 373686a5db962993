/*
 * Part of the stand-in for the maker's form-page query generators (not served by any registry): the
 * columns of an entity's table by property name and by column name, from MyBatis-Plus' table info.
 * A field marked @QueryAlias (entity of a joined query) reads the aliased column it names.
 * Names that are neither give no column, so nothing a caller sends reaches the SQL text.
 */
package com.garnedor.hussar.support.mp.base.query.generator;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class QueryColumns {
    private final Map<String, String> byProperty = new HashMap<>();
    private final Map<String, String> byColumn = new HashMap<>();

    private QueryColumns() {
    }

    public static QueryColumns of(Class<?> entityClass) {
        QueryColumns columns = new QueryColumns();
        TableInfo tableInfo = TableInfoHelper.getTableInfo(entityClass);
        if (tableInfo != null) {
            if (tableInfo.getKeyProperty() != null) {
                columns.put(tableInfo.getKeyProperty(), tableInfo.getKeyColumn());
            }
            for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
                columns.put(fieldInfo.getProperty(), fieldInfo.getColumn());
            }
            return columns;
        }
        // 未注册 Mapper 的实体: 按注解或驼峰转下划线
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || columns.byProperty.containsKey(f.getName())) {
                    continue;
                }
                TableId tableId = f.getAnnotation(TableId.class);
                TableField tableField = f.getAnnotation(TableField.class);
                if (tableField != null && !tableField.exist()) {
                    continue;
                }
                QueryAlias alias = f.getAnnotation(QueryAlias.class);
                String column;
                if (alias != null && !alias.value().isEmpty()) {
                    column = alias.value();
                } else if (tableId != null && !tableId.value().isEmpty()) {
                    column = tableId.value();
                } else if (tableField != null && !tableField.value().isEmpty()) {
                    column = tableField.value();
                } else {
                    column = StringUtils.camelToUnderline(f.getName());
                }
                columns.put(f.getName(), column);
            }
        }
        return columns;
    }

    private void put(String property, String column) {
        byProperty.put(property, column);
        byColumn.put(column.toUpperCase(Locale.ROOT), column);
        int dot = column.lastIndexOf('.');
        if (dot >= 0) {
            byColumn.putIfAbsent(column.substring(dot + 1).toUpperCase(Locale.ROOT), column);
        }
    }

    /** the column of a property name or column name; null when the table has none */
    public String column(String name) {
        if (name == null) {
            return null;
        }
        String column = byProperty.get(name);
        if (column == null) {
            column = byColumn.get(name.toUpperCase(Locale.ROOT));
        }
        if (column == null) {
            column = byColumn.get(StringUtils.camelToUnderline(name).toUpperCase(Locale.ROOT));
        }
        return column;
    }
}
