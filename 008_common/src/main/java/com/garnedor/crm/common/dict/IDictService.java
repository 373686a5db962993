package com.garnedor.crm.common.dict;

import com.garnedor.hussar.general.dict.vo.DicVo;

import java.util.List;

/**
 * <p>
 * 字典表 服务类
 * </p>
 */
public interface IDictService {

    /**
     * 查询字典值
     *
     * @param typeName 字典类型编码
     * @param labelName 中文名称
     * @param excludeValues 排除的值
     * @return List<DicVo>
     */
    List<DicVo> getDicValue(String typeName, String labelName, List<String> excludeValues);
}
