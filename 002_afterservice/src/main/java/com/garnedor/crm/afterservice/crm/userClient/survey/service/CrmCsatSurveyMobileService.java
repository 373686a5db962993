package com.garnedor.crm.afterservice.crm.userClient.survey.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatAnswerDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatSurveyMobilePageDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.vo.CrmCsatSurveyMobileVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

/**
 * <p>
 * 满意度回访 服务类
 * </p>
 *
 */
public interface CrmCsatSurveyMobileService {

    /**
     * 查询正在进行中的调查问卷数量
     *
     * @param pageDTO 入参
     * @return 进行中的调查问卷数量
     */
    ApiResponse<Integer> getProgressNum(CrmCsatSurveyMobilePageDto pageDTO);

    /**
     * 分页查询满意度回访
     *
     * @param pageDTO 入参
     * @return 满意度回访分页查询结果
     */
    ApiResponse<Page<CrmCsatSurveyMobileVO>> selectSurveyPage(CrmCsatSurveyMobilePageDto pageDTO);

    /**
     * 查询详情数据
     *
     * @param templateId 问卷模板id
     * @param answerId   回答id
     * @return 详情数据
     */
    CrmCsatTemplateDetailVO getSurveyAnswerDetail(Long templateId, Long answerId);

    /**
     * 提交问卷
     *
     * @param crmCsatAnswerDTO 入参
     * @return 提交问卷
     */
    Boolean submitAnswer(CrmCsatAnswerDto crmCsatAnswerDTO);
}
