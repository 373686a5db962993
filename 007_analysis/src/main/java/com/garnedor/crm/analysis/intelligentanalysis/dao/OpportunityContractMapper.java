package com.garnedor.crm.analysis.intelligentanalysis.dao;

import com.garnedor.crm.analysis.intelligentanalysis.dto.OpportunityContractDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityProductVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  商机合同关联表Mapper层
 * </p>
 */
public interface OpportunityContractMapper {

    /**
     * 查询商机合同关联表
     *
     * @param dto                合同客户权限筛选
     * @param opportunityPermissionDto    商机筛选
     * @param campaignPermissionDto       商机跟进权限筛选
     * @return
     */
    List<OpportunityVo> getOpportunityContract(@Param("dto") OpportunityContractDto dto,
                                               @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                               @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 查询商机产品关联表
     *
     * @param dto                 合同客户权限筛选
     * @param opportunityPermissionDto    商机筛选
     * @param campaignPermissionDto       商机跟进权限筛选
     * @return
     */
    List<OpportunityProductVo> getOpportunityProduct(@Param("dto") OpportunityContractDto dto,
                                                     @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                     @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);
}
