package com.garnedor.crm.core.opportunity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.opportunity.dto.SalesKPIDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;

/**
 *  销售目标-商机接口
 */
public interface IOpportunitySalesKPIService {


    //穿透弹窗-商机列表
    Page<OpportunityEntity> selectOpportunityList(SalesKPIDto dto);


    //穿透弹窗-产品列表
    Page<OpportunityEntityVo> selectOpportunityProductList(SalesKPIDto dto);
}
