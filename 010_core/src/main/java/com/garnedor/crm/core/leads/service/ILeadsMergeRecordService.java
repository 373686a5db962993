package com.garnedor.crm.core.leads.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leads.model.LeadsMergeRecord;

/**
 * <p>
 * 合并记录 服务类
 * </p>
 */
public interface ILeadsMergeRecordService extends IService<LeadsMergeRecord> {

}
