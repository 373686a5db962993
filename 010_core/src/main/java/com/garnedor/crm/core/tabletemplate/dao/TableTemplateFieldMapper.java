package com.garnedor.crm.core.tabletemplate.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.tabletemplate.model.TableTemplateFieldEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 表格模板字段 Mapper 接口
 */
@Mapper
public interface TableTemplateFieldMapper extends BaseMapper<TableTemplateFieldEntity> {
}
