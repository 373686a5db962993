/*
 * Mapper for flow node rows, adding one service-type query that returns node DTOs.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNode;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 流程节点 Mapper 接口
 */
public interface CrmTktNodeMapper extends HussarMapper<CrmTktNode> {
    List<CrmTktNodeDto> getDefaultNodeListByServiceType(@Param("serviceType") String serviceType);
}
