package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.opportunity.model.OpportunityMergeRecord;

/**
 * <p>
 * 合并记录表 服务类
 * </p>
 *
 */
public interface IOpportunityMergeRecordService extends IService<OpportunityMergeRecord> {

}
