/*
 * Declares the MyBatis mapper for CRM_BASE_CONFIG rows, adding two list queries to the inherited
 * CRUD methods.
 */
package com.garnedor.crm.common.baseconfig.dao;

import com.garnedor.crm.common.baseconfig.model.CrmBaseConfig;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  CRM基础配置表 mapper 接口
 * </p>
 *
 */
@Mapper
public interface CrmBaseConfigMapper extends HussarMapper<CrmBaseConfig> {
    /**
     * CrmBaseConfigServiceImpl builds a cached tree from this list and needs it to contain a row
     * whose key equals the argument.
     */
    List<CrmBaseConfig> selectByConfigKey(@Param("configKey") String key);
    List<CrmBaseConfig> selectByConfigId(@Param("configId") Long id);
}
