package com.garnedor.crm.core.opportunity.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.opportunity.dao.OpportunityMergeRecordMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeRecord;
import com.garnedor.crm.core.opportunity.service.IOpportunityMergeRecordService;

import org.springframework.stereotype.Service;

/**
 * 商机合并记录服务实现
 */
@Service
public class OpportunityMergeRecordServiceImpl extends ServiceImpl<OpportunityMergeRecordMapper, OpportunityMergeRecord> implements IOpportunityMergeRecordService {
}
