/*
 * Adds to MyBatis-Plus IService CRUD over OpportunityMergeInfo one lookup that takes opportunity
 * ids and relation ids and returns ids.
 */
package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeInfo;

import java.util.List;

/**
 * <p>
 * 商机合并记录详情表 服务类
 * </p>
 *
 */
public interface IOpportunityMergeInfoService extends IService<OpportunityMergeInfo> {

    List<Long> selectRelationOpportunityId(List<Long> opportunityIds, List<Long> relationIds);
}
