/*
 * Declares the service for OpportunityFromAbnormal records. MyBatis-Plus IService supplies the
 * generic CRUD, and the added methods take an OpportunityFromAbnormalDto and return
 * OpportunityFromAbnormalVo lists or pages, or an int from the add and process operations.
 */
package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.dto.OpportunityFromAbnormalDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityFromAbnormal;
import com.garnedor.crm.core.opportunity.vo.OpportunityFromAbnormalVo;

import java.util.List;

/**
 * <p>
 * 商机异常表 服务类
 * </p>
 *
 */
public interface OpportunityFromAbnormalService extends IService<OpportunityFromAbnormal> {

    List<OpportunityFromAbnormalVo> checkExists(OpportunityFromAbnormalDto abnormalDto);

    Page<OpportunityFromAbnormalVo> selectAbnormalPage(OpportunityFromAbnormalDto opportunityFromAbnormalDto);

    int addManual(OpportunityFromAbnormalDto opportunityFromAbnormalDto);

    int processAbnormal(OpportunityFromAbnormalDto opportunityFromAbnormalDto);

    /**
     * This method is overloaded with the OpportunityEntity form below. Both return void, so a
     * caller gets no result from either and can pass just an id.
     */
    void checkOpportunityFromAbnormalAsync(Long id);

    void checkOpportunityFromAbnormalAsync(OpportunityEntity opportunityEntity);

    Page<OpportunityFromAbnormalVo> searchAllOpportunities(OpportunityFromAbnormalDto opportunityFromAbnormalDto);
}
