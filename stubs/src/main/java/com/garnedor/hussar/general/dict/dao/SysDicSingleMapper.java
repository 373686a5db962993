/*
 * Stand-in for the maker's platform mapper of this name (not served by any registry): the dictionary
 * entries of sys_dic_single with their types (sys_dic_type).
 */
package com.garnedor.hussar.general.dict.dao;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.vo.DictVo;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Mapper
public interface SysDicSingleMapper {

    @Select({"<script>",
            "SELECT s.id, s.type_id, s.value, s.label, s.sort, t.type_name, t.type_desc",
            "FROM sys_dic_single s JOIN sys_dic_type t ON t.id = s.type_id",
            "WHERE t.type_name IN <foreach collection='typeNames' item='n' open='(' separator=',' close=')'>#{n}</foreach>",
            "ORDER BY t.type_name, s.sort, s.id",
            "</script>"})
    List<DicSingle> selectByTypeNames(@Param("typeNames") List<String> typeNames);

    /** one DictVo per named type that has entries, with its entries in order */
    default List<DictVo> getDictVosByTypeNames(List<String> typeNames) {
        Map<String, DictVo> byType = new LinkedHashMap<>();
        if (typeNames != null && !typeNames.isEmpty()) {
            for (DicSingle single : selectByTypeNames(typeNames)) {
                DictVo vo = byType.computeIfAbsent(single.getTypeName(), name -> {
                    DictVo dictVo = new DictVo();
                    dictVo.setTypeName(name);
                    dictVo.setTypeDesc(single.getTypeDesc());
                    return dictVo;
                });
                vo.getSingleList().add(single);
            }
        }
        return new ArrayList<>(byType.values());
    }
}
