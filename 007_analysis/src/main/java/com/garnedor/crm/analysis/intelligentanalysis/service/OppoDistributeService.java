package com.garnedor.crm.analysis.intelligentanalysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.analysis.intelligentanalysis.dto.AbnormalAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.CustomerProfileAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.dto.FollowUpAnalysisDto;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalAnalysisCustomerVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.AbnormalRowVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.FollowUpAnalysisVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityDistributionVo;
import com.garnedor.crm.analysis.intelligentanalysis.vo.OpportunityVo;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 机会&联系分布情况接口
 *
 */
public interface OppoDistributeService extends IService<OpportunityEntity> {

    /**
     * 负责人分布情况二版
     *
     * @param opportunityDto
     * @return
     */
    List<OpportunityDistributionVo> chargePerson2(OpportunityDto opportunityDto);


    /**
     * 部门分布情况二版
     *
     * @param opportunityDto
     * @return
     */
    List<OpportunityDistributionVo> department2(OpportunityDto opportunityDto);

    /**
     * 智能产品分析
     *
     * @param opportunityDto
     * @return
     */
    List<OpportunityDistributionVo> intelligentProductAnalysis(OpportunityDto opportunityDto);

    /**
     * 日常跟进分析
     *
     * @param salesStatisticsDto
     * @return
     */
    List<FollowUpAnalysisVo> followUpAnalysis(SalesStatisticsDto salesStatisticsDto);

    /**
     * 部门或个人分析
     */
    List<FollowUpAnalysisVo> followUpByPersonAnalysis(SalesStatisticsDto salesStatisticsDto);

    /**
     * 日常跟进分析-导出
     *
     * @param response
     * @param salesStatisticsDto
     * @param name
     */
    void followUpAnalysisExport(HttpServletResponse response, SalesStatisticsDto salesStatisticsDto, String name);

    /**
     * 异常分析部门
     *
     * @param opportunityDto 查询条件
     * @return 异常分析结果
     */
    List<AbnormalRowVo> abnormalAnalysisDept(OpportunityDto opportunityDto);

    /**
     * 异常分析个人
     *
     * @param opportunityDto 查询条件
     * @return 异常分析结果
     */
    List<AbnormalRowVo> abnormalAnalysisPerson(OpportunityDto opportunityDto);

    /**
     * 异常分析导出
     *
     * @param response       响应
     * @param opportunityDto 查询条件
     * @param name           导出名称
     */
    void abnormalExport(HttpServletResponse response, OpportunityDto opportunityDto, String name);

    /**
     * 异常分析列表
     *
     * @param abnormalAnalysisDto 参数
     * @return 返回
     */
    Page<OpportunityVo> abnormalAnalysisList(AbnormalAnalysisDto abnormalAnalysisDto);


    /**
     * 异常分析客户列表
     *
     * @param customerProfileAnalysisDto
     * @return
     */
    Page<AbnormalAnalysisCustomerVo> abnormalAnalysisCustomerList(CustomerProfileAnalysisDto customerProfileAnalysisDto);

    /**
     * 日常跟进弹窗
     *
     * @param followUpAnalysisDto
     * @return
     */
    Page<OpportunityVo> followUpAnalysisList(FollowUpAnalysisDto followUpAnalysisDto);
}
