package com.garnedor.crm.afterservice.crm.analysis.external.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.external.vo.CrmWorkOrderCountVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;

import java.util.List;

/**
 * <p>
 * 售后工单数量统计表 服务类行接口
 * </p>
 *
 */
public interface ICrmAnalysisAPIService  {

    /**
     * 账户的工单数量统计
     * @param crmAfterServerParamDto
     * @return
     */
    CrmWorkOrderCountVo getCrmWorkOrderCount(CrmAfterServerParamDto crmAfterServerParamDto);

    /**
     * 工单数量统计分页查询（总工单数、进行中工单数、累计超期工单数）
     * @param paramDto
     * @return
     */
    Page<CrmWorkOrderAnalysisVo> getWorkOrderCountPage(CrmAfterServerParamDto paramDto);

    /**
     * CSAT满意度回访统计
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getSurvryAnalysis(CrmSurveyParamDto paramDto);

    /**
     * 客户账户满意度
     * @param paramDto
     * @return
     */
    Page<CrmCsatSurveyAnalysisVo> getSurvryAnalysisPage(CrmSurveyParamDto paramDto);

    /**
     * 处理月级别最近六个月的新增工单数量
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getAddWorkOrderTrend(CrmAfterServerParamDto paramDto);

    /**
     * 账户服务工单分页
     * @param paramDto
     * @return
     */
    Page<CrmWorkOrderAnalysisVo> getAddWorkOrderTrendPage(CrmAfterServerParamDto paramDto);

}
