/*
 * Turns a comma-separated list of dictionary values into the matching comma-separated labels by
 * looking each value up in a map built from the given entries.
 */
package com.garnedor.crm.common.api.util;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class DictUtils {

    /**
     * 将逗号分隔的字典值转换为逗号分隔的字典标签
     */
    public static String valueToLabelByDictSingle(String values, List<DicSingle> dicSingleList) {

        // Collectors.toMap throws IllegalStateException when two entries share a value and
        // NullPointerException on a null label.
        Map<String, String> dictSingleMap = dicSingleList.stream().collect(Collectors.toMap(DicSingle::getValue, DicSingle::getLabel));

        String[] valueArray = values.split(",");
        String labels = "";
        for(String value: valueArray) {
            String label = dictSingleMap.get(value);
            // Unmatched values are dropped without leaving an empty slot, e.g. values 1,3,9 with
            // 1→A and 3→B give A,B.
            if(StringUtil.isNotEmpty(label)) {
                if (StringUtil.isNotEmpty(labels)) {
                    labels += "," + label;
                } else {
                    labels = label;
                }
            }

        }

        return labels;
    }
}
