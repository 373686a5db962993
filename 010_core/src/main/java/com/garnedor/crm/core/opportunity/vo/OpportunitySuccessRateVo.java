package com.garnedor.crm.core.opportunity.vo;

import io.swagger.annotations.ApiModel;

/**
 * <p>
 * 商机成功率VO
 * </p>
 */
@ApiModel("合作伙伴查询商机列表vo")
public class OpportunitySuccessRateVo {
}
