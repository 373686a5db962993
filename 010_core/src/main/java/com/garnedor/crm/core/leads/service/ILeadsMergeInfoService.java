package com.garnedor.crm.core.leads.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leads.model.LeadsMergeInfo;

/**
 * <p>
 * 合并详情信息 服务类
 * </p>
 */
public interface ILeadsMergeInfoService extends IService<LeadsMergeInfo> {

}
