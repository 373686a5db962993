/*
 * Defines the salesperson analysis operations behind charts, pop-up record lists and spreadsheet
 * exports, each driven by a query DTO. The DTO type links related calls. SalePersonAnalysisDto
 * feeds the comprehensive analysis, its export, and the per-person portrait calls (basic info,
 * data overview, rank, latest activity and pie charts). SalespersonBehaviorDto feeds behavior
 * analysis, its pop-up, its export, the significant-record count and the record list.
 * SalespersonRankingDto feeds ranking analysis, its pop-up and its export. Each export method
 * takes the HttpServletResponse along with its DTO and returns nothing, so its output goes out
 * through the response rather than a return value.
 */
package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalePersonAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonAnalysisContactDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonBehaviorDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.SalespersonRankingDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonLatestDynamicVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalesPersonPortraitPieVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonBehaviorVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonComprehensiveAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonPortraitRankVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.SalespersonRankingVo;
import com.garnedor.crm.core.contact.model.ContactEntity;
import com.garnedor.crm.core.customer.dto.CustomerDto;
import com.garnedor.crm.core.customer.model.CustomerEntity;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * behaviorPopUp, rankingPopUp and getRecordList return a raw Page, so the compiler cannot check
 * the record type and callers must cast each element themselves. The other paged methods fix the
 * element type as ContactEntity or CustomerEntity. getSalesBasicInfo, getSalesDataOverview and
 * getSalesPortraitRank return a single view object instead of a list. getSalesCustomerPopup and
 * getCustomerList fall outside the DTO groups: they take SalespersonAnalysisContactDto and
 * CustomerDto, so a caller drilling down from a portrait has to build those inputs separately.
 */
public interface SalespersonAnalysisService {

    /**
     * 综合分析
     *
     * @param salePersonAnalysisDto
     * @return
     */
    List<SalespersonComprehensiveAnalysisVo> comprehensiveAnalysis(SalePersonAnalysisDto salePersonAnalysisDto);


    /**
     * 综合分析导出
     *
     * @param response
     * @param salePersonAnalysisDto
     */
    void comprehensiveAnalysisExport(HttpServletResponse response, SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取基础信息
     *
     * @param salePersonAnalysisDto
     * @return
     */
    SalespersonComprehensiveAnalysisVo getSalesBasicInfo(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取销售人员数据总览
     *
     * @param salePersonAnalysisDto
     * @return
     */
    SalespersonComprehensiveAnalysisVo getSalesDataOverview(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取指定员工画像排名
     *
     * @param salePersonAnalysisDto
     * @return
     */
    SalespersonPortraitRankVo getSalesPortraitRank(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取销售人员最新动态
     *
     * @param salePersonAnalysisDto
     * @return
     */
    List<SalesPersonLatestDynamicVo> getSalesLatestDynamic(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取 销售人员来源饼图
     *
     * @param salePersonAnalysisDto
     * @return
     */
    List<SalesPersonPortraitPieVo> getSalesOppoFrom(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取机会跟进数(新建 老用户)
     *
     * @param salePersonAnalysisDto
     * @return
     */
    List<SalesPersonPortraitPieVo> getSalesRecordTypePie(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取机会对应的客户饼图
     *
     * @param salePersonAnalysisDto
     * @return
     */
    List<SalesPersonPortraitPieVo> getSalesCustomerPie(SalePersonAnalysisDto salePersonAnalysisDto);

    /**
     * 获取销售人员信息联系人数据
     *
     * @param salespersonAnalysisContactDto
     * @return
     */
    Page<ContactEntity> getSalesCustomerPopup(SalespersonAnalysisContactDto salespersonAnalysisContactDto);

    /**
     * 获取销售人员客户列表信息
     *
     * @param customerDto
     * @return
     */
    Page<CustomerEntity> getCustomerList(CustomerDto customerDto);

    /**
     * 销售人员行为分析
     *
     * @param salespersonBehaviorDto
     * @return
     */
    List<SalespersonBehaviorVo> salespersonBehaviorAnalysis(SalespersonBehaviorDto salespersonBehaviorDto);

    /**
     * 销售人员排名分析
     *
     * @param salespersonRankingDto
     * @return
     */
    List<SalespersonRankingVo> salespersonRankingAnalysis(SalespersonRankingDto salespersonRankingDto);

    /**
     * 行为分析弹窗
     *
     * @param salespersonBehaviorDto
     * @return
     */
    Page behaviorPopUp(SalespersonBehaviorDto salespersonBehaviorDto);

    /**
     * 销售人员排名弹窗
     *
     * @param salespersonRankingDto
     * @return
     */
    Page rankingPopUp(SalespersonRankingDto salespersonRankingDto);

    /**
     * 销售人员行为分析导出
     *
     * @param response               响应
     * @param salespersonBehaviorDto 销售人员行为分析参数
     */
    void salespersonBehaviorExport(HttpServletResponse response, SalespersonBehaviorDto salespersonBehaviorDto);

    /**
     * 销售人员排名分析导出
     *
     * @param response 响应
     */
    void salespersonRankingExport(HttpServletResponse response, SalespersonRankingDto salespersonRankingDto);

    /**
     * 销售人员行为分析查询重要记录数
     *
     * @param salespersonBehaviorDto 销售人员行为分析参数
     * @return List
     */
    List<SalespersonBehaviorVo> selectSignificantRecordCount(SalespersonBehaviorDto salespersonBehaviorDto);

    /**
     * 联系数、客户数
     */
    Page getRecordList(SalespersonBehaviorDto salespersonBehaviorDto);
}
