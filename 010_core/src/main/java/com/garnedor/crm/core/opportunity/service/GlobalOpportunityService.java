package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

/**
 * <p>
 * 通用集团_商机信息 服务类
 * </p>
 *
 */
public interface GlobalOpportunityService {

    /**
     * <p>
     *  列表
     * </p>
     *
     * @param opportunityDto 参数
     * @param byPermission 参数
     * @return 结果
     */
    Page<OpportunityEntity> selectCrmOpportunityList(OpportunityDto opportunityDto, Boolean byPermission);

    /**
     * <p>
     *  列表
     * </p>
     *
     * @param opportunityDto 参数
     * @param byPermission 参数
     * @return 结果
     */
    List<OpportunityEntity> selectCrmOpportunityListNoPage(OpportunityDto opportunityDto, Boolean byPermission);

    /** 商机数 */
    Long selectCrmOpportunityCount(OpportunityDto opportunityDto, Boolean byPermission);

    /** 商机数,根据 坐席绑定的号码  */
    Long selectCrmOpportunityCountAgent(OpportunityDto opportunityDto, Boolean byPermission);
}
