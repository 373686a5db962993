/*
 * Exposes stage-record queries to API callers by passing the request DTO and search type straight
 * to the stage record service and returning its list unchanged.
 */
package com.garnedor.crm.core.opportunity.external.service.impl;

import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.core.api.opportunity.dto.StageRecordDto;
import com.garnedor.crm.core.api.opportunity.service.IStageRecordAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageRecordVo;
import com.garnedor.crm.core.opportunity.service.IOpportunitySelectService;
import com.garnedor.crm.core.opportunity.service.IOpportunitySuccessRateService;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机会阶段记录表 API实现类
 * </p>
 *
 */
@Service
public class StageRecordAPIServiceImpl implements IStageRecordAPIService {

    @Resource
    private IStageRecordService stageRecordService;
    @Resource
    private OpportunityStageService opportunityStageService;
    @Resource
    private IOpportunitySuccessRateService opportunitySuccessRateService;
    @Resource
    private IOpportunitySelectService opportunitySelectService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    /**
     * How dto and searchType select and filter records is decided entirely by the stage record
     * service. This method adds no checks, defaults or post-processing of its own, so any change
     * in filtering or ordering of the returned list must be made in that service.
     */
    @Override
    public List<OpportunityStageRecordVo> getStageRecordList(StageRecordDto dto,String searchType) {
        return stageRecordService.getStageRecordList(dto,searchType);
    }
}
