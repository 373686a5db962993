/*
 * Declares the single query for the sales-target drill-down. It takes the prepared filter dto and
 * a Page, bound under the names dto and page, and returns the matching Leads rows as a list.
 */
package com.garnedor.crm.core.leads.external.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.leads.model.Leads;
import com.garnedor.crm.core.opportunity.external.dto.SalesKPIDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mapstruct.Mapper;

@Mapper
public interface LeadSalesKPIMapper {
    /**
     * 销售目标穿透弹窗线索查询
     *
     * @param dto  前端传入参数
     * @param page 分页
     * @return leads实体集合
     */
    List<Leads> selectLeadList(@Param("dto") SalesKPIDto dto, @Param("page") Page<Leads> page);
}
