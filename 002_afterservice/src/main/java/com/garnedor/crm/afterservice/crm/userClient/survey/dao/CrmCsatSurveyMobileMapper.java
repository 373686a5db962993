package com.garnedor.crm.afterservice.crm.userClient.survey.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dto.CrmCsatTemplateDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.dto.CrmCsatSurveyMobilePageDto;
import com.garnedor.crm.afterservice.crm.userClient.survey.vo.CrmCsatSurveyMobileVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 满意度回访 Mapper 接口
 * </p>
 *
 */
public interface CrmCsatSurveyMobileMapper {

    Integer getProgressNum(@Param("param") CrmCsatSurveyMobilePageDto pageDTO);

    /**
     * 分页查询满意度回访
     *
     * @param page    分页实体
     * @param pageDTO 入参
     * @return 满意度回访列表数据
     */
    List<CrmCsatSurveyMobileVO> selectSurveyPage(Page<CrmCsatSurveyMobileVO> page, @Param("param") CrmCsatSurveyMobilePageDto pageDTO);

    /**
     * 获取详细信息
     *
     * @param templateId 问卷id
     * @param answerId   回答id
     * @return 详细信息
     */
    CrmCsatTemplateDto getSurveyAnswerDetail(@Param("templateId") Long templateId, @Param("answerId") Long answerId);
}
