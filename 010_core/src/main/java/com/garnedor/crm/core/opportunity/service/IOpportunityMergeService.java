package com.garnedor.crm.core.opportunity.service;

import com.garnedor.crm.core.opportunity.dto.OpportunityMergeDto;
import com.garnedor.crm.core.opportunity.vo.OpportunityMergeVo;

import java.util.List;

/**
 * <p>
 * 商机合并服务类
 * </p>
 *
 */
public interface IOpportunityMergeService {

    /**
     * @description 查询合并列表
     * @param name 商机名称
     * @return List<OpportunityMergeVo>
     */
    List<OpportunityMergeVo> getList(String name);

    /**
     * @description 商机合并
     * @param mergeDto 合并要素
     * @return Boolean
     */
    Boolean merge(OpportunityMergeDto mergeDto);
}
