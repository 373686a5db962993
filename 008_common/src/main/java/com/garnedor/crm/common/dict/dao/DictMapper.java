package com.garnedor.crm.common.dict.dao;

import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 字典表 Mapper 接口
 * </p>
 */
public interface DictMapper{

    /**
     * 查询字典值
     *
     * @param typeName 字典类型编码
     * @param labelName 中文名称
     * @param excludeValues 排除的值
     * @return List<DicVo>
     */
    List<DicVo> getDicValue(@Param("typeName") String typeName, @Param("labelName") String labelName, @Param("excludeValues") List<String> excludeValues);
}
