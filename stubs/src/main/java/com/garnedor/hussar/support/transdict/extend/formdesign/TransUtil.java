/*
 * Stand-in for the maker's platform class of this name (not served by any registry): fills the
 * translation fields of objects whose fields carry @Trans(namespace = "TranslateDict"): the label of
 * the field's value in the dictionary named by key goes into the field each ref names ("field#label").
 */
package com.garnedor.hussar.support.transdict.extend.formdesign;

import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;
import com.garnedor.hussar.support.transdict.core.anno.Trans;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransUtil {
    private static final String DICT_NAMESPACE = "TranslateDict";

    private TransUtil() {
    }

    public static void trans(Object target) {
        if (target == null) {
            return;
        }
        Collection<?> items = target instanceof Collection ? (Collection<?>) target : Collections.singletonList(target);
        if (items.isEmpty()) {
            return;
        }
        ISysDicRefService dicRefService = SpringUtils.getBean(ISysDicRefService.class);
        Map<String, Map<String, Object>> dictCache = new HashMap<>();
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            for (Field field : fields(item.getClass())) {
                Trans trans = field.getAnnotation(Trans.class);
                if (trans == null || !DICT_NAMESPACE.equals(trans.namespace())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(item);
                    if (value == null) {
                        continue;
                    }
                    Map<String, Object> dict = dictCache.computeIfAbsent(trans.key(), dicRefService::getDictMapByType);
                    Object label = dict == null ? null : dict.get(String.valueOf(value));
                    List<String> refs = new ArrayList<>();
                    if (!trans.ref().isEmpty()) {
                        refs.add(trans.ref());
                    }
                    Collections.addAll(refs, trans.refs());
                    for (String ref : refs) {
                        Field refField = field(item.getClass(), ref.split("#")[0]);
                        if (refField != null && refField.getType() == String.class) {
                            refField.setAccessible(true);
                            refField.set(item, label == null ? null : String.valueOf(label));
                        }
                    }
                } catch (IllegalAccessException e) {
                    // field not writable: left untranslated
                }
            }
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Collections.addAll(list, c.getDeclaredFields());
        }
        return list;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }
}
