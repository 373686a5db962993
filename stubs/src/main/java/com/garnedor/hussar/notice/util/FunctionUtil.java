/*
 * Stand-in for the maker's platform class of this name (not served by any registry): small helpers
 * for streams used with the platform's messages.
 */
package com.garnedor.hussar.notice.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public final class FunctionUtil {

    private FunctionUtil() {
    }

    /** a filter that lets through only the first element of each key */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(String.valueOf(keyExtractor.apply(t)), Boolean.TRUE) == null;
    }
}
