/*
 * Joins a string list into one string with a separator, returning "" for a null or empty list.
 */
package com.garnedor.crm.core.index.util;

import java.util.List;

/**
 * 集合工具类
 */
public class ListUtil {

    /**
     * 将集合元素按分隔符拼接为字符串，空集合返回空串
     */
    public static String listToString(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every element but the first, so ["a","b","c"] with ","
            // gives "a,b,c".
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
