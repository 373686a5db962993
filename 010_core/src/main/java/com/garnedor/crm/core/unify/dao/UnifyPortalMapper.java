package com.garnedor.crm.core.unify.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.index.vo.SalesOpportunityProductCountVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.unify.vo.ExcelProductVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import com.garnedor.crm.core.unify.vo.OpportunityIncreaseVo;
import com.garnedor.crm.core.unify.vo.PortalProductVo;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo;
import com.garnedor.crm.core.unify.vo.PortalProvinceVo2;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface UnifyPortalMapper {

    /**
     * 查询省份数据
     *
     * @param dto dto
     * @return List<PortalProvinceVo>
     */
    List<PortalProvinceVo> selectProvinceVo(@Param("dto") SalesStatisticsDto dto);

    /**
     * Same "dto" filter as selectProvinceVo, but rows map to PortalProvinceVo2. Like
     * selectProvinceVo, it takes no permission DTOs, so any narrowing of the rows can only come
     * from the filter.
     */
    List<PortalProvinceVo2> selectProvinceVo2(@Param("dto") SalesStatisticsDto dto);

    /**
     * 查询用户记录数量
     *
     * @param winLoseStageId -
     * @param sevenDay       -
     * @param fourTeenDay    -
     * @param thirtyDay-
     * @return List<Map < String, Object>>
     */
    List<Map<String, Object>> selectUserRecordCount(
            @Param("stageWinLose") List<Long> winLoseStageId,
            @Param("sevenDay") LocalDate sevenDay,
            @Param("fifteenDay") LocalDate fourTeenDay,
            @Param("thirtyDay") LocalDate thirtyDay
    );

    /**
     * 查询省份列表
     *
     * @param provinceIds 省份ids
     * @return List<PortalProvinceVo>
     */
    List<PortalProvinceVo> selectProvinceList(@Param("provinceIds") List<Long> provinceIds);

    /**
     * 查询最近的首页产品销售情况接口列表
     *
     * @param dto dto
     * @return com.garnedor.crm.core.unify.vo.PortalProductVo
     */
    List<PortalProductVo> selectProductList(@Param("dto") SalesStatisticsDto dto);

    /**
     * 查询当前筛选项可以查看的最近每月的商机和线索数量,和商机金额数量
     *
     * @param dto dto
     * @param opportunityPermissionDto 商机权限数据
     * @param campaignPermissionDto 营销活动权限数据
     * @return List<SalesOpportunityProductCountVo>
     */
    List<SalesOpportunityProductCountVo> selectOpportunityAmountAndCount(
            @Param("dto") SalesStatisticsDto dto,
            @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
            @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * Returns a single object, not a list. MyBatis gives null when the statement finds no row and
     * throws when it finds more than one, so the statement must yield at most one row for the
     * given filter.
     */
    OpportunityIncreaseVo getOpportunityIncrease(@Param("dto") SalesStatisticsDto dto);

    /**
     * 查询漏斗分析分析图-产品金额导出列表
     *
     * @param dto dto
     * @return List<ExcelProductVo>
     */
    List<ExcelProductVo> funnelExcelProduct(@Param("dto") SalesStatisticsDto dto, @Param("productIdList") List<Long> ids, @Param("groupFlag") String groupFlag, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 查询漏斗分析分析图-产品商机数量导出
     *
     * @param dto dto
     * @return List<ExcelProductVo>
     */
    List<ExcelProductVo> funnelExcelOpportunity(@Param("dto") SalesStatisticsDto dto, @Param("productIdList") List<Long> ids);

    /**
     * 查找符合条件的产品
     *
     * @param dto dto
     * @return List<Long>
     */
    List<Long> selectOperateProductId(@Param("dto") SalesStatisticsDto dto, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 查询漏斗分析分析图-阶段Id名称
     *
     * @param dto dto
     * @return List<ExcelStageVo>
     */
    List<ExcelStageVo> selectStageVoList(@Param("dto") SalesStatisticsDto dto);

    /**
     * 查询当前筛选项条件下可以查看的输赢阶段和非输赢阶段的商机数量
     *
     * @param dto dto
     * @param winStageFlag winStageFlag
     * @return List<OpportunityEntity>
     */
    List<OpportunityEntity> saleOpportunityList(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<OpportunityEntity> page, @Param("winStageFlag") char winStageFlag, @Param("stageWin") List<Long> stageWin, @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto, @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 获取销售机会分析商机数量列表
     *
     * @param dto dto
     * @param page page
     * @param opportunityPermissionDto opportunityPermissionDto
     * @param campaignPermissionDto campaignPermissionDto
     * @return List<OpportunityEntity>
     */
    List<OpportunityEntity> saleOpportunityListAnalysis(@Param("dto") SalesStatisticsDto dto,
                                                        @Param("page") Page<OpportunityEntity> page,
                                                        @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                        @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 查询省份分析的列表
     *
     * @param dto dto
     * @param page page
     * @return List<OpportunityEntity>
     */
    List<OpportunityEntity> provincialSalesAnalysisList(@Param("dto") SalesStatisticsDto dto, @Param("page") Page<OpportunityEntity> page);

    /**
     * 查询产品销售情况列表
     *
     * @param dto dto
     * @param page page
     * @param stageWinAndLose stageWinAndLose
     * @return List<OpportunityEntityVo>
     */
    List<OpportunityEntityVo> saleProductList(@Param("dto") SalesStatisticsDto dto,
                                              @Param("page") Page page, @Param("stageWin") List<String> stageWinAndLose,
                                              @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                              @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 输赢阶段和商机数量
     *
     * @param dto dto
     * @param page page
     * @param opportunityPermissionDto opportunityPermissionDto
     * @param campaignPermissionDto campaignPermissionDto
     * @return 输赢阶段和商机数量
     */
    List<OpportunityEntityVo> saleProductListAnalysis(@Param("dto") SalesStatisticsDto dto,
                                                      @Param("page") Page page,
                                                      @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                                      @Param("campaignPermissionDto") PermissionDto campaignPermissionDto);

    /**
     * 获取父类产品列表
     *
     * @param page page
     * @param dto dto
     * @param permissions permissions
     * @return List<OpportunityEntityVo>
     */
    List<OpportunityEntityVo> getProductList(@Param("page") Page<OpportunityEntityVo> page,
                                             @Param("dto") SalesStatisticsDto dto,
                                             @Param("opportunityPermissionDto") PermissionDto opportunityPermissionDto,
                                             @Param("campaignPermissionDto") PermissionDto campaignPermissionDto,
                                             @Param("permissions") String permissions);
}
