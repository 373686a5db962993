/*
 * A Spring service that removes survey questions in bulk for given templates. Two of its methods
 * pass straight to CrmCsatQuestionMapper. The flag-style delete instead builds a MyBatis-Plus
 * UpdateWrapper in Java and runs it through the inherited update method.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao.CrmCsatQuestionMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatQuestion;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatQuestionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.security.BaseSecurityUtil;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 题目表 服务实现类
 * </p>
 *
 */
@Service
public class CrmCsatQuestionServiceImpl extends HussarBaseServiceImpl<CrmCsatQuestionMapper, CrmCsatQuestion> implements ICrmCsatQuestionService {

    /**
     * 根据模板ID和非题目ID删除题目表
     */
    @Override
    public boolean deleteQuestionByTemplateIdAndNotInId(Long templateId, List<Long> questionIdList) {
        return baseMapper.deleteQuestionByTemplateIdAndNotInId(templateId, questionIdList);
    }

    /**
     * 根据模板ID批量删除题目信息
     */
    @Override
    public boolean deleteQuestionByTemplateIdList(List<Long> templateIdList) {
        // The template ID list goes to the mapper unchanged, with no user or time recorded.
        return baseMapper.deleteQuestionByTemplateIdList(templateIdList);
    }

    /**
     * 根据模板ID批量逻辑删除题目信息
     */
    @Override
    public boolean deleteFlagQuestionByTemplateIdList(List<Long> templateIdList) {
        // This builds one UPDATE statement for question rows. It sets the delete flag, editor and
        // edit time, and matches on TEMPLATE_ID IN the given list.
        UpdateWrapper<CrmCsatQuestion> crmPotentialCustomerUpdateWrapper = new UpdateWrapper<>();
        // The lambda getters resolve to mapped column names, so renaming a field keeps this query
        // in step. The delete flag is written as the string "1", and the time is read once for the
        // whole batch.
        crmPotentialCustomerUpdateWrapper.lambda()
                .set(CrmCsatQuestion::getDelFlag, "1")
                .set(CrmCsatQuestion::getLastEditor, BaseSecurityUtil.getUser().getId())
                .set(CrmCsatQuestion::getLastTime, LocalDateTime.now())
                .in(CrmCsatQuestion::getTemplateId, templateIdList);
        // With no entity passed, update applies only the set clauses above to every question row
        // that matches.
        return this.update(crmPotentialCustomerUpdateWrapper);
    }
}
