package com.garnedor.crm.core.leads.service;

import com.garnedor.crm.core.leads.dto.LeadsMergeDto;
import com.garnedor.crm.core.leads.vo.LeadsMergeVo;

import java.util.List;

/**
 * <p>
 * 线索合并 服务类
 * </p>
 */
public interface ILeadsMergeService {

    /**
     * <p>
     * 查询列表
     * </p>
     */
    List<LeadsMergeVo> getList(String leadsIds);

    /**
     * <p>
     * 合并线索
     * </p>
     */
    Boolean merge(LeadsMergeDto leadsMergeDto);
}
