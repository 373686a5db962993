/*
 * Declares the MyBatis queries behind the after-service analysis: new and pending work-order
 * counts, per-customer and monthly work-order counts, engineer workload ranking,
 * satisfaction-survey statistics and the paged drill-down lists. The @Param names ("paramDto",
 * "page", "customerId", "dtoList") are how the bound SQL refers to each argument, so renaming one
 * means changing the SQL too. The methods that take a MyBatis-Plus Page are the paged variants,
 * and the others return full result lists.
 */
package com.garnedor.crm.afterservice.crm.analysis.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmAfterServerParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.CrmSurveyParamDto;
import com.garnedor.crm.afterservice.crm.analysis.dto.DateParamDto;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmAfterServerAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmCsatSurveyAnalysisVo;
import com.garnedor.crm.afterservice.crm.analysis.vo.CrmWorkOrderAnalysisVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 售后服务分析相关数据库操作
 */
public interface CrmAfterServerAnalysisMapper {

    List<CrmAfterServerAnalysisVo> getAddWorkOrderCount(@Param("paramDto") CrmAfterServerParamDto paramDto);

    List<CrmAfterServerAnalysisVo> getWorkOrderToDoCount(@Param("paramDto") CrmAfterServerParamDto paramDto);

    /**
     * Takes a Page as well as the filters, so rows per customer come back one page at a time
     * rather than all at once.
     */
    List<CrmAfterServerAnalysisVo> getCustomerWorkOrderCount(@Param("page") Page page,
                                                             @Param("paramDto") CrmAfterServerParamDto paramDto);

    /**
     * Takes no filter DTO, only one customer id and a list of date ranges, so the caller must
     * build one DateParamDto per month it wants counted.
     */
    List<CrmAfterServerAnalysisVo> getWorkOrderCountMonthly(@Param("customerId") Long customerId,
                                                            @Param("dtoList") List<DateParamDto> dtoList);

    /**
     * Takes the same filter DTO as the work-order counts, plus a Page for the ranking rows.
     */
    List<CrmAfterServerAnalysisVo> getEngineerBusyStatusRanking(@Param("page") Page page,
                                                                @Param("paramDto") CrmAfterServerParamDto paramDto);

    /**
     * Returns a single Long, not a row list, even though it is given a Page and the survey
     * filters.
     */
    Long getLastCsatSurvry(@Param("page") Page page, @Param("paramDto") CrmSurveyParamDto paramDto);

    /**
     * Uses survey filters rather than the work-order filters and has no paging.
     */
    List<CrmAfterServerAnalysisVo> getCsatSurvryStatistics(@Param("paramDto") CrmSurveyParamDto paramDto);

    List<CrmWorkOrderAnalysisVo> getWorkOrderAnalysis(@Param("page") Page page,
                                                      @Param("paramDto") CrmAfterServerParamDto paramDto);

    List<CrmWorkOrderAnalysisVo> getEngineerWorkOrderAnalysis(@Param("page") Page page,
                                                               @Param("paramDto") CrmAfterServerParamDto paramDto);

    /**
     * Both this query and the next take the same Page and survey filters and return the same row
     * type.
     */
    List<CrmCsatSurveyAnalysisVo> getCsatSurvryAnalysis(@Param("page") Page page,
                                                        @Param("paramDto") CrmSurveyParamDto paramDto);

    List<CrmCsatSurveyAnalysisVo> getSurvryAnalysisPage(@Param("page") Page page,
                                                        @Param("paramDto") CrmSurveyParamDto paramDto);
}
