/*
 * Stand-in for the maker's platform class of this name (not served by any registry): adds a form
 * page's advanced-query conditions (SuperQueryConditionDto: field, rule, value, AND/OR) to a
 * QueryWrapper of the entity, as one bracketed group. Values are bound as parameters. A condition is
 * refused (left out of the query) when its field is no column of the entity's table or its rule is none
 * of those below.
 */
package com.garnedor.hussar.support.mp.base.query.generator.superquery;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garnedor.hussar.support.mp.base.query.dto.SuperQueryConditionDto;
import com.garnedor.hussar.support.mp.base.query.generator.QueryColumns;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class SuperQueryGenerator<T> {
    private final QueryColumns columns;

    public SuperQueryGenerator(Class<T> entityClass) {
        this.columns = QueryColumns.of(entityClass);
    }

    public QueryWrapper<T> initSuperQueryWrapper(QueryWrapper<T> queryWrapper, List<SuperQueryConditionDto> conditions) {
        if (conditions == null) {
            return queryWrapper;
        }
        List<SuperQueryConditionDto> usable = new ArrayList<>();
        for (SuperQueryConditionDto condition : conditions) {
            if (condition != null && columns.column(condition.getField()) != null && known(condition.getRule())) {
                usable.add(condition);
            }
        }
        if (usable.isEmpty()) {
            return queryWrapper;
        }
        queryWrapper.and(w -> {
            boolean first = true;
            for (SuperQueryConditionDto condition : usable) {
                if (!first && "OR".equalsIgnoreCase(condition.getMatch())) {
                    w.or();
                }
                apply(w, columns.column(condition.getField()), condition.getRule(), condition.getVal());
                first = false;
            }
        });
        return queryWrapper;
    }

    private static final List<String> RULES = Arrays.asList("eq", "ne", "neq", "gt", "ge", "gte", "lt", "le", "lte",
            "like", "not_like", "left_like", "right_like", "in", "not_in", "empty", "null", "not_empty", "not_null",
            "between");

    private static String rule(String rule) {
        String r = rule.trim().toLowerCase(Locale.ROOT);
        return r.startsWith("_") ? r.substring(1) : r;
    }

    private static boolean known(String rule) {
        return rule != null && RULES.contains(rule(rule));
    }

    private static <T> void apply(QueryWrapper<T> w, String column, String rule, Object val) {
        switch (rule(rule)) {
            case "ne":
            case "neq":
                w.ne(column, val);
                break;
            case "gt":
                w.gt(column, val);
                break;
            case "ge":
            case "gte":
                w.ge(column, val);
                break;
            case "lt":
                w.lt(column, val);
                break;
            case "le":
            case "lte":
                w.le(column, val);
                break;
            case "like":
                w.like(column, val);
                break;
            case "not_like":
                w.notLike(column, val);
                break;
            case "left_like":
                w.likeLeft(column, val);
                break;
            case "right_like":
                w.likeRight(column, val);
                break;
            case "in":
                w.in(column, values(val));
                break;
            case "not_in":
                w.notIn(column, values(val));
                break;
            case "empty":
            case "null":
                w.and(x -> x.isNull(column).or().eq(column, ""));
                break;
            case "not_empty":
            case "not_null":
                w.and(x -> x.isNotNull(column).ne(column, ""));
                break;
            case "between": {
                List<Object> range = values(val);
                if (range.size() >= 2) {
                    w.between(column, range.get(0), range.get(1));
                } else {
                    w.eq(column, val);
                }
                break;
            }
            default: // eq
                w.eq(column, val);
        }
    }

    private static List<Object> values(Object val) {
        List<Object> list = new ArrayList<>();
        if (val instanceof Collection) {
            list.addAll((Collection<?>) val);
        } else if (val != null && val.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(val); i++) {
                list.add(Array.get(val, i));
            }
        } else if (val != null) {
            list.addAll(Arrays.asList(String.valueOf(val).split(",")));
        }
        if (list.isEmpty()) {
            list.add(null);
        }
        return list;
    }
}
