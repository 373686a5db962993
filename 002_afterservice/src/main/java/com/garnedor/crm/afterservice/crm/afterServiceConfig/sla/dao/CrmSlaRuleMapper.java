/*
 * Declares the MyBatis data access for SLA rules. It adds two custom dwell-time queries to the
 * CRUD inherited from HussarMapper for CrmSlaRule.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.dto.CrmSlaDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.sla.model.CrmSlaRule;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * SLA配置 Mapper 接口
 * </p>
 */
public interface CrmSlaRuleMapper extends HussarMapper<CrmSlaRule> {

    List<Integer> getDwellTimeByNodeId(@Param("page") Page page, @Param("flowId") Long flowId, @Param("nodeId") Long nodeId);

    List<CrmSlaDto> getDwellTimeByFlowIds(@Param("flowIdList") List<Long> flowIdList);
}
