/*
 * Mapper for flow node member rows, adding flow-scoped delete statements.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 流程节点成员 Mapper 接口
 */
public interface CrmTktNodeMemberMapper extends HussarMapper<CrmTktNodeMember> {

    boolean deleteFlowNodeMemberByFlowIdAndNotInIdList(@Param("flowId") Long flowId, @Param("nodeMemberIdList") List<Long> nodeMemberIdList);

    boolean deleteFlowtNodeMemberByFlowIdList(List<Long> flowIdList);
}
