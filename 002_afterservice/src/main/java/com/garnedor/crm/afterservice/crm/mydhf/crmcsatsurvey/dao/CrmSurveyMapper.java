package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurvey.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveysingle.model.CrmCsatSurveySingle;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 满意度回访表 Mapper 接口
 * </p>
 */
public interface CrmSurveyMapper {

    /**
     * 查询问题数和已回答问题数
     *
     * @param surveyIdList
     * @return
     */
    List<CrmCsatSurveySingle> getIssueAndAnswerNumber(List<Long> surveyIdList);

    /**
     * 详情
     *
     * @param templateId
     * @param answerId
     * @return
     */
    CrmCsatTemplateDto getSurveyAnswerDetail(@Param("templateId") Long templateId,@Param("answerId") Long answerId);


}
