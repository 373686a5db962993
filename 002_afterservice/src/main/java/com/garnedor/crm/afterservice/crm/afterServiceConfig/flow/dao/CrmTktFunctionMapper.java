/*
 * Mapper for flow function rows, adding delete and query statements to those inherited from
 * HussarMapper.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 流程功能表 Mapper 接口
 * </p>
 *
 */
public interface CrmTktFunctionMapper extends HussarMapper<CrmTktFunction> {
    boolean deleteFlowFunctionByFlowIdAndNotInIdList(@Param("flowId") Long flowId, @Param("functionIdList") List<Long> functionIdList);

    boolean deleteFlowFunctionByFlowIdList(List<Long> flowIdList);

    List<CrmTktFunctionDto> getFunctionListByNodeId(Long nodeId);
}
