/*
 * Extends MyBatis-Plus BaseMapper for PortalStatistics, so it inherits the generic single-table
 * methods for that entity, and adds custom portal queries: province roles per user, product sales
 * overview amounts, a paged product contract penetration list, ContractAmountMoreThanSellPriceVo
 * rows, signing amounts per product, existing amount details and a paged sales forecast list. Four
 * of the seven custom queries receive opportunity and campaign PermissionDto objects, and the
 * @Param names are how the bound SQL reaches each argument.
 */
package com.garnedor.crm.analysis.unify.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dto.ProductPenetrateDto;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.model.PortalStatistics;
import com.garnedor.crm.analysis.unify.vo.ContractAmountMoreThanSellPriceVo;
import com.garnedor.crm.analysis.unify.vo.ExistingAmountSearchVo;
import com.garnedor.crm.analysis.unify.vo.PortalProductAmountVo;
import com.garnedor.crm.analysis.unify.vo.SigningAmountVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.provincerole.model.ProvinceRole;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标门户 mapper
 * </p>
 */
@Mapper
public interface PortalStatisticsMapper extends BaseMapper<PortalStatistics> {

    /**
     * Looks up ProvinceRole rows for one user id; when nothing matches MyBatis returns an empty
     * list, not null.
     */
    List<ProvinceRole> getProvince(@Param("userId") Long userId);

    /**
     *   查询产品销售概览信息
     * @param dto
     * @return
     */
    List<PortalProductAmountVo> selectPortalProductContractAmount(@Param("productIds") List<Long> productIds, @Param("winStageIdList") List<Long> winStageIdList,
                                                                  @Param("tqkgStageIdList") List<Long> tqkgStageIdList, @Param("dateNow") LocalDateTime dateNow,
                                                                  @Param("dto") SalesStatisticsDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                                  @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                                  @Param("opportunityIds") List<Long> opportunityIds, @Param("deptIds") List<Long> deptIds,
                                                                  @Param("opportunityFromList") List<String> opportunityFromList);

    /**
     *  产品合同渗透率列表
     * @param pDto
     * @return
     */
    List<OpportunityEntityVo> productContractPenetrate(@Param("pDto")ProductPenetrateDto pDto,@Param("opportunityIds") List<Long> opportunityIds, @Param("signedOpptyIds") List<Long> signedOpptyIds,
                                                       @Param("page") Page<OpportunityEntityVo> page, @Param("winStageIdList") List<Long> winStageIdList,
                                                       @Param("tqkgStageIdList") List<Long> tqkgStageIdList, @Param("dateNow") LocalDateTime dateNow, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("deptNameList") List<String> deptNameList,
                                                       @Param("opportunityFromList") List<String> opportunityFromList);

    /**
     * Takes only a timestamp bound as date: no permission objects, product ids or department ids
     * are passed, so no argument narrows the result to the caller's scope.
     */
    List<ContractAmountMoreThanSellPriceVo> selectContractAmoutMoreThanSellPrice(@Param("date") LocalDateTime date);

    /**
     * Shares productIds, winStageIdList, opportunityIds, deptIds and opportunityFromList with
     * selectPortalProductContractAmount but takes one date instead of dateNow and receives no
     * tqkgStageIdList, filter DTO or permission objects.
     */
    List<SigningAmountVo> selectSigningProductList(@Param("productIds") List<Long> productIds, @Param("date") LocalDateTime date, @Param("winStageIdList")List<Long> winStageIdList,
                                                   @Param("opportunityIds") List<Long> opportunityIds, @Param("deptIds") List<Long> deptIds, @Param("opportunityFromList") List<String> opportunityFromList);

    /**
     * 查询存量金额详情
     * @param dto
     * @param opportunityPermissionDto
     * @param campaignPermissionDto
     * @param productIds
     * @return
     */
    List<ExistingAmountSearchVo> selectExistingAmount(@Param("dto") ProductSalesForecastDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto, @Param("productIds") List<Long> productIds);

    /**
     * The stage filter is a single stageIds list rather than the win and tqkg lists used
     * elsewhere. Page is declared as a raw type, so the compiler does not check its element type;
     * when a MyBatis-Plus Page is passed with the pagination interceptor active, the returned list
     * holds one page and the total is written into the Page.
     */
    List<OpportunityEntityVo> productSalesForecastList(@Param("dto") ProductSalesForecastDto dto, @Param("stageIds") List<Long> stageIds,
                                                       @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                       @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                                       @Param("page") Page page);
}
