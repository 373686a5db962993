/*
 * Declares the portal statistics contract. It covers province, product and funnel aggregates,
 * paged opportunity and product lists, saved scene settings, product tree building, and
 * contract-amount and sales-forecast queries. Many methods share the SalesStatisticsDto filter,
 * while the contract-amount and forecast pairs each pair a summary method with a paged detail
 * method over their own DTO. Scenes are saved from a CrmSceneDto and then read or removed by a
 * module string. getProductTreeByProductIds builds the ProductTreeVo tree that
 * getProductListByTree takes as input.
 */
package com.garnedor.crm.analysis.unify.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.unify.dto.IncreaseStatisticsDto;
import com.garnedor.crm.analysis.unify.dto.ProductPenetrateDto;
import com.garnedor.crm.analysis.unify.dto.ProductSalesForecastDto;
import com.garnedor.crm.analysis.unify.dto.UnifyPortalAnalysisDto;
import com.garnedor.crm.analysis.unify.vo.PortalFunnelVo;
import com.garnedor.crm.analysis.unify.vo.PortalIncreaseVo;
import com.garnedor.crm.analysis.unify.vo.PortalProductSaleVo;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo2;
import com.garnedor.crm.analysis.unify.vo.PortalProvinceSaleVo;
import com.garnedor.crm.analysis.unify.vo.ProductAnalysisTreeVo;
import com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo;
import com.garnedor.crm.analysis.unify.vo.ProductSalesForecastVo;
import com.garnedor.crm.analysis.unify.vo.ProductTreeVo;
import com.garnedor.crm.core.crm.datasourcefolder.crmopportunitystage1.model.CrmOpportunityStage1;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.vo.OpportunityEntityVo;
import com.garnedor.crm.core.scene.dto.CrmSceneDto;
import com.garnedor.crm.core.scene.vo.CrmSceneVo;
import com.garnedor.crm.core.unify.vo.ExcelStageVo;
import com.garnedor.hussar.common.security.SecurityUser;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

/**
 * 统一门户统计服务
 */
public interface UnifyPortalService {

    /**
     * Returns one PortalProvinceSaleVo, whereas provinceCount2 returns a list of
     * PortalProvinceSaleVo2 for the same filter type; callers must use the matching result type.
     */
    PortalProvinceSaleVo provinceCount(SalesStatisticsDto dto);

    /**
     * 获取销售阶段
     */
    List<CrmOpportunityStage1> getAllCustomerStage();

    /**
     * 销售管理数据统计查询
     *
     * @param dto 销售管理数据统计查询条件
     * @return 返回销售管理数据统计数据
     */
    List<PortalProvinceSaleVo2> provinceCount2(SalesStatisticsDto dto);

    /**
     * Returns a single PortalProductSaleVo aggregate rather than a page, unlike productList and
     * saleProductList.
     */
    PortalProductSaleVo productCount(SalesStatisticsDto dto);

    /**
     * Returns the structured PortalFunnelVo; funnelExcel gives the per-stage rows for download
     * from the same filter type.
     */
    PortalFunnelVo funnel(SalesStatisticsDto dto);

    /**
     * Returns its result as a String rather than a numeric type, so callers that compute with it
     * must convert it themselves.
     */
    String funnelForecastAmount(SalesStatisticsDto dto);

    /**
     * 销售助手
     *
     * @param dto 销售统计dto
     * @return 结果
     */
    Map<String, String> salesHelper(SalesStatisticsDto dto);

    /**
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    PortalIncreaseVo increase(SalesStatisticsDto dto);

    /**
     * 根据时间参数组获取增量统计
     * 首页增量统计 商机数、商机金额、产品容量、产品金额
     *
     * @param dto 增量统计dto
     * @return PortalIncreaseVo
     */
    List<PortalIncreaseVo> increaseByTimeRanges(IncreaseStatisticsDto dto);

    /**
     * Excel产品维度下载
     *
     * @param dto 查询条件
     * @return List<ExcelStageVo>
     */
    List<ExcelStageVo> funnelExcel(SalesStatisticsDto dto);

    /**
     * <p>销售机会列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntity>
     */
    Page<OpportunityEntity> saleOpportunityList(SalesStatisticsDto dto);

    /**
     * <p>销售产品列表</p>
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    Page<OpportunityEntityVo> saleProductList(SalesStatisticsDto dto);

    /**
     * 漏斗营销导出产品列表
     *
     * @param dto dto
     * @return Page<OpportunityEntityVo>
     */
    Page<OpportunityEntityVo> funnelExcelProductList(SalesStatisticsDto dto);

    /**
     * <p>
     * 产品看板统计
     * </p>
     */
    Page<OpportunityEntityVo> productList(String permissions, SalesStatisticsDto dto);

    /**
     * Pages OpportunityEntity rows like saleOpportunityList, not the OpportunityEntityVo product
     * rows returned by the product list methods.
     */
    Page<OpportunityEntity> provincialSalesAnalysisList(SalesStatisticsDto dto);

    /**
     * Reports success as a boolean rather than returning the saved scene.
     */
    boolean addOrUpdateScene(CrmSceneDto dto);

    /**
     * Identifies the scene only by its module string.
     */
    boolean deleteScene(String module);

    /**
     * Uses the same module key as deleteScene.
     */
    CrmSceneVo getScene(String module);

    /**
     * Takes no argument, unlike the category-scoped variant below, yet returns the same
     * ProductAnalysisTreeVo list type.
     */
    List<ProductAnalysisTreeVo> getProductTreeVoListByProductIds();

    /**
     * Returns the same list type as the no-argument variant, scoped by one category id.
     */
    List<ProductAnalysisTreeVo> getProductTreeVoListByParentCategoryId(Long categoryId);

    /**
     * @description 获取带层级关系的产品或产品线
     * @param productIdList  需要展示的产品
     * @param categoryId 产品BUID
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductTreeVo>
     */
    List<ProductTreeVo> getProductTreeByProductIds(List<Long> productIdList, Long categoryId);

    /**
     * @description 获取产品折叠列表
     * @param items 产品或产品线树
     * @param idList 可展示产品ID数据
     * @return java.util.List<java.lang.Long>
     */
    List<Long> getProductListByTree(List<ProductTreeVo> items, List<Long> idList);

    /**
     * 【合同金额统计-选中产品合同金额】
     * @param dto 合同金额统计-选中产品合同金额-请求实体
     * @return java.util.List<com.garnedor.crm.analysis.unify.vo.ProductContractAmountVo>
     */
    List<ProductContractAmountVo> portalProductContractAmount(UnifyPortalAnalysisDto dto);

    /**
     * Takes the user, a SalesStatisticsDto and a LocalDateTime explicitly beside the request DTO,
     * and returns the same ProductContractAmountVo list as portalProductContractAmount.
     */
    List<ProductContractAmountVo> getProductContractAmountVos(UnifyPortalAnalysisDto dto,SecurityUser user,SalesStatisticsDto staticsDto,LocalDateTime date);

    /**
     * Returns paged OpportunityEntityVo rows for a ProductPenetrateDto filter, the detail
     * counterpart to the contract-amount lists.
     */
    Page<OpportunityEntityVo> productContractPenetrate(ProductPenetrateDto dto);

    /**
     * <p>
     * 产品销售预测
     * </p>
     * @param productSalesForecastDto 参数实体类
     * @return 返回结果
     */
    List<ProductSalesForecastVo> productSalesForecast(ProductSalesForecastDto productSalesForecastDto);

    /**
     * Shares the ProductSalesForecastDto filter with productSalesForecast but returns paged
     * OpportunityEntityVo rows instead of ProductSalesForecastVo aggregates.
     */
    Page<OpportunityEntityVo> productSalesForecastList(ProductSalesForecastDto dto);
}
