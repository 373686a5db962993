/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform cache.
 * Values are kept in this process as JSON with their class names (like a cache server, each read hands
 * out a fresh copy), with an optional time to live in seconds.
 */
package com.garnedor.hussar.support.cache.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DefaultCacheUtil {
    private static final Map<String, Entry> CACHE = new ConcurrentHashMap<>();

    private DefaultCacheUtil() {
    }

    public static void put(String key, Object value) {
        put(key, value, 0L);
    }

    /** timeout: seconds the value stays valid; 0 or less keeps it until evicted */
    public static void put(String key, Object value, long timeout) {
        if (value == null) {
            CACHE.remove(key);
            return;
        }
        long expireAt = timeout > 0 ? System.currentTimeMillis() + timeout * 1000L : Long.MAX_VALUE;
        CACHE.put(key, new Entry(JSON.toJSONString(value, SerializerFeature.WriteClassName), expireAt));
    }

    public static Object get(String key) {
        String json = json(key);
        return json == null ? null : JSON.parseObject(json, Object.class, Feature.SupportAutoType);
    }

    public static <T> T get(String key, Class<T> type) {
        String json = json(key);
        return json == null ? null : JSON.parseObject(json, type, Feature.SupportAutoType);
    }

    public static void evict(String key) {
        CACHE.remove(key);
    }

    /** removes every key that starts with the prefix */
    public static void evictKeysRightLike(String prefix) {
        CACHE.keySet().removeIf(key -> key.startsWith(prefix));
    }

    private static String json(String key) {
        Entry entry = CACHE.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.expireAt < System.currentTimeMillis()) {
            CACHE.remove(key);
            return null;
        }
        return entry.json;
    }

    private static final class Entry {
        private final String json;
        private final long expireAt;

        private Entry(String json, long expireAt) {
            this.json = json;
            this.expireAt = expireAt;
        }
    }
}
