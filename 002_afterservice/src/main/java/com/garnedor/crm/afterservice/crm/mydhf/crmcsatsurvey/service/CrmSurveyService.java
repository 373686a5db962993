package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.vo.CrmCsatTemplateDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.vo.CrmCsatSurveyDetailVO;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;

import java.util.List;

/**
 * <p>
 * 满意度回访表 服务类
 * </p>
 */
public interface CrmSurveyService {
    
    /**
     *   服务单和问题关联服务单查回访时查询使用
     *
     * @param surveySingleList
     * @return
     */
    List<CrmCsatSurveySingle> handleDataToNum(List<CrmCsatSurveySingle> surveySingleList);

    /**
     * 满意度回访发布
     *
     * @param surveyIdList
     * @return
     */
    Boolean publish(List<Long> surveyIdList);

    /**
     * 回访删除
     *
     * @param surveyIdList
     * @return
     */
    Boolean delete(List<Long> surveyIdList);

    /**
     * 满意度回访详情
     *
     * @param surveyId
     * @return
     */
    CrmCsatSurveyDetailVO getSurveyDetail(Long surveyId);

    /**
     * 问卷回答详情
     *
     * @param templateId
     * @param answerId
     * @return
     */
    CrmCsatTemplateDetailVO getSurveyAnswerDetail(Long templateId,Long answerId);

}
