/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform cache
 * addressed by cache name and key. Entries live in DefaultCacheUtil under "cacheName:key".
 */
package com.garnedor.hussar.support.cache.util;

public final class HussarCacheUtil {
    private HussarCacheUtil() {
    }

    public static void put(String cacheName, String key, Object value) {
        DefaultCacheUtil.put(cacheName + ":" + key, value);
    }

    public static Object get(String cacheName, String key) {
        return DefaultCacheUtil.get(cacheName + ":" + key);
    }

    public static <T> T get(String cacheName, String key, Class<T> type) {
        return DefaultCacheUtil.get(cacheName + ":" + key, type);
    }

    public static void evict(String cacheName, String key) {
        DefaultCacheUtil.evict(cacheName + ":" + key);
    }
}
