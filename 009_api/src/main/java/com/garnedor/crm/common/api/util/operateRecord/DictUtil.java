/*
 * Maps dictionary codes to display labels for the change log. It fetches the list for a dictionary
 * type from the ISysDicRefService Spring bean on every call.
 */
package com.garnedor.crm.common.api.util.operateRecord;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictUtil {

    /**
     * Returns a map with the keys oldValue and newValue. Each holds the label of the first entry
     * whose value equals the input, or the raw input when none matches, so an unmatched code 9
     * stays 9.
     */
    public static Map<String, String> getDictValue(String dictType, String oldValue, String newValue){
        ISysDicRefService sysDicRefService = SpringUtils.getBean(ISysDicRefService.class);
        List<DicSingle> list = sysDicRefService.getDictByType(dictType);

        String oldLabel = "";
        for (DicSingle dicSingle : list) {
            if (dicSingle.getValue().equals(oldValue)){
                oldLabel = dicSingle.getLabel();
                break;
            }
        }

        String newLabel = "";
        for (DicSingle dicSingle : list) {
            if (dicSingle.getValue().equals(newValue)){
                newLabel = dicSingle.getLabel();
                break;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("oldValue", HussarUtils.isNotEmpty(oldLabel) ? oldLabel : oldValue);
        map.put("newValue", HussarUtils.isNotEmpty(newLabel) ? newLabel : newValue);

        return map;
    }
}
