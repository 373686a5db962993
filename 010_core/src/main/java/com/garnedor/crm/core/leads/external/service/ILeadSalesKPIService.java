/*
 * Service contract for the sales-target lead query, whose only method turns a SalesKPIDto into a
 * page of Leads.
 */
package com.garnedor.crm.core.leads.external.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;

public interface ILeadSalesKPIService {

    /**
     * 销售目标穿透弹窗线索查询
     *
     * @param dto 前端传入参数
     * @return Page<Leads> 分页后实体集合
     */
    Page<Leads> selectLeadList(SalesKPIDto dto);
}
