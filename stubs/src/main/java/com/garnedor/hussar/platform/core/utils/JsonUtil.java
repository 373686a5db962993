/*
 * Stand-in for the maker's platform class of this name (not served by any registry): JSON reading and writing.
 */
package com.garnedor.hussar.platform.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    public static <T> T parse(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    /** a JSON object as a map whose values are read as the given type */
    public static <T> Map<String, T> toMap(String json, Class<T> type) {
        Map<String, T> map = new LinkedHashMap<>();
        JSONObject obj = JSON.parseObject(json);
        if (obj != null) {
            obj.forEach((k, v) -> map.put(k, v == null ? null : JSON.parseObject(JSON.toJSONString(v), type)));
        }
        return map;
    }

    /** a JSON object as a map */
    public static Map<String, Object> toMap(String json) {
        JSONObject obj = JSON.parseObject(json);
        return obj == null ? new LinkedHashMap<>() : new LinkedHashMap<>(obj);
    }

    public static <T> List<T> readList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }
}
