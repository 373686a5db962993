package com.garnedor.crm.core.tabletemplate.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 表格模板字段分组 Mapper 接口
 */
@Mapper
public interface TableFieldGroupMapper extends BaseMapper<TableFieldGroupEntity> {
}
