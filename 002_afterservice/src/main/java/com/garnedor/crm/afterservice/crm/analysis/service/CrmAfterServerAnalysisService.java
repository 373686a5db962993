package com.garnedor.crm.afterservice.crm.analysis.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;

import java.util.List;

/**
 * <p>
 * 客服统计分析 服务类
 * </p>
 *
 */
public interface CrmAfterServerAnalysisService {

    /**
     * 新增工单数
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getAddWorkOrderCount(CrmAfterServerParamDto paramDto);

    /**
     * 工单类型占比
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getWorkOrderProportion(CrmAfterServerParamDto paramDto);

    /**
     * 工单状态分析
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getWorkOrderStatusAnalysis(CrmAfterServerParamDto paramDto);

    /**
     * 满意度调查获取
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getCsatSurvryStatistics(CrmSurveyParamDto paramDto);

    /**
     * 获取客户工单量 top5
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getCustomerWorkOrderCount(CrmAfterServerParamDto paramDto);

    /**
     * 每月工单量
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getWorkOrderCountMonthly(CrmAfterServerParamDto paramDto);

    /**
     * 获取工程师忙碌度排名
     *
     * @param paramDto
     * @return
     */
    List<CrmAfterServerAnalysisVo> getEngineerBusyStatusRanking(CrmAfterServerParamDto paramDto);

    /**
     * 工单查询
     *
     * @param paramDto
     * @return
     */
    Page<CrmWorkOrderAnalysisVo> getWorkOrderAnalysis(CrmAfterServerParamDto paramDto);

    /**
     * 工程师工单分析
     *
     * @param paramDto
     * @return
     */
    Page<CrmWorkOrderAnalysisVo> getEngineerWorkOrderAnalysis(CrmAfterServerParamDto paramDto);

    /**
     * 满意度调查查询
     *
     * @param paramDto
     * @return
     */
    Page<CrmCsatSurveyAnalysisVo> getCsatSurvryAnalysis(CrmSurveyParamDto paramDto);

}
