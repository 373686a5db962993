package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityContractDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityContractVo;

import javax.servlet.http.HttpServletResponse;

/**
 * @fileName IOpportunityContractService
 * @description 机会合同列表Service接口
 */
public interface IOpportunityContractService {

    /**
     * 获取机会下合同信息列表
     * @param opportunityContractDto
     * @return page
     */
    Page<OpportunityContractVo> getOpportunityContract(OpportunityContractDto opportunityContractDto);

    /**
     * 导出机会合同列表
     * @param response response对象
     * @param opportunityContractDto dto
     */
    void exportOpportunityContract(HttpServletResponse response, OpportunityContractDto opportunityContractDto);

    /**
     * 获取机会更新合同信息列表
     * @param opportunityContractDto dto
     * @return page
     */
    Page<OpportunityContractVo> getUpdateOpportunityContract(OpportunityContractDto opportunityContractDto);
}
