package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatQuestion;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ICrmCsatQuestionService extends HussarService<CrmCsatQuestion> {

    /**
     * 根据模板ID和非题目ID删除题目表
     */
    boolean deleteQuestionByTemplateIdAndNotInId(Long templateId, List<Long> questionIdList);

    /**
     * 根据模板ID批量删除题目信息
     */
    boolean deleteQuestionByTemplateIdList(List<Long> templateIdList);

    /**
     * 根据模板ID批量逻辑删除题目信息
     */
    boolean deleteFlagQuestionByTemplateIdList(List<Long> templateIdList);
}
