/*
 * Holds the scheduled job for untransferred opportunities. Its method reads none of the injected
 * mappers, services or properties, queries nothing, sends nothing and returns null straight away.
 */
package com.garnedor.crm.core.job.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.job.service.NotTransferredOpportunityService;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  未流转商机定时任务
 * </p>
 *
 */
@Service
public class NotTransferredOpportunityServiceImpl implements NotTransferredOpportunityService {

    /**
     * 商机Service
     */
    @Resource
    private OpportunityService opportunityService;
    /**
     * 公共Service
     */
    @Resource
    private CommonService commonService;
    /**
     * 公共mapper
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * CRM公共配置
     */
    @Resource
    private CrmCommonProperties crmProperties;

    /**
     * 商机Mapper
     */
    @Resource
    private OpportunityMapper opportunityMapper;

    /**
     * 统一工作台请求路径配置文件
     */
    @Resource
    private UnifyProperties unifyProperties;


    /**
     * 未流转商机定时任务
     *
     * @return 始终为null
     */
    @Override
    public ProcessResult NoChargePerson() {
        // No ProcessResult is built, so the caller receives null rather than an object that
        // reports success or failure; anything reading this result must handle null.
        return null;
    }
}
