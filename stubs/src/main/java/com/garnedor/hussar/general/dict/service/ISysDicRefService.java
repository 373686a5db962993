/*
 * Stand-in for the maker's platform class of this name (not served by any registry): looks up the
 * dictionaries (sys_dic_type, sys_dic_single) by type name.
 */
package com.garnedor.hussar.general.dict.service;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.general.dict.vo.DictVo;

import java.util.LinkedHashMap;
import java.util.List;

public interface ISysDicRefService {
    /** entries of one dictionary, in sort order */
    List<DicSingle> getDictByType(String typeName);

    /** entries of one dictionary as value/label, in sort order */
    List<DicVo> getDicListByType(String typeName);

    /** label of one value of a dictionary, null when not found */
    String getDictLabel(String typeName, String value);

    /** value -> label of one dictionary, in sort order */
    LinkedHashMap<String, Object> getDictMapByType(String typeName);

    /** the dictionaries of the given type names, each with its entries */
    List<DictVo> getDictVosByTypeNames(List<String> typeNames);
}
