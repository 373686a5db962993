/*
 * Declares a dictionary lookup: entries of one type matching a label name, minus excluded values.
 */
package com.garnedor.crm.common.api.dict;

import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

public interface IDictBoService {
    /**
     * 根据字典值获取字典列表
     *
     * @param labelName
     * @return
     */
    List<DicVo> getDicValue(String dicType, String labelName, List<String> excludeValues);
}
