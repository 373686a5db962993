package com.garnedor.crm.core.fieldtype.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.fieldtype.model.FiledTypeDict;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 字段类型字典表 Mapper 接口
 * </p>
 */
@Mapper
public interface FieldTypeDictMapper extends BaseMapper<FiledTypeDict> {

}
