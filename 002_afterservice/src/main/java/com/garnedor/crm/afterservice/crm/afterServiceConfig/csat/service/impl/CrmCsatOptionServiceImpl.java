/*
 * A Spring service that removes survey options in bulk by passing each request to
 * CrmCsatOptionMapper. Two methods select the options by template ID: one removes every option of
 * the given templates, and one keeps only the listed option IDs. The flag-style delete also
 * records who made the change and when.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.impl;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao.CrmCsatOptionMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service.ICrmCsatOptionService;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.security.BaseSecurityUtil;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class CrmCsatOptionServiceImpl extends HussarBaseServiceImpl<CrmCsatOptionMapper, CrmCsatOption> implements ICrmCsatOptionService {

    /**
     * 根据模板ID和非题目ID删除选项表
     */
    @Override
    public boolean deleteOptionByTemplateIdAndNotInId(Long templateId, List<Long> optionIdList) {
        // The list names the options to keep. Options under this template that are not in the list
        // are deleted.
        return baseMapper.deleteOptionByTemplateIdAndNotInId(templateId, optionIdList);
    }

    /**
     * 根据模板ID批量删除选项信息
     */
    @Override
    public boolean deleteOptionByTemplateIdList(List<Long> templateIdList) {
        // This passes the template IDs to the mapper with no user or time, unlike the flag variant
        // below.
        return baseMapper.deleteOptionByTemplateIdList(templateIdList);
    }

    /**
     * 根据模板ID批量逻辑删除选项信息
     */
    @Override
    public boolean deleteFlagOptionByTemplateIdList(List<Long> templateIdList) {
        // The editor ID is read from the current security context, so this method needs a
        // logged-in user when it is called.
        Long loginUserId = BaseSecurityUtil.getUser().getId();
        // The timestamp is taken once here, so every option marked in this batch gets the same
        // time.
        return baseMapper.deleteFlagOptionByTemplateIdList(templateIdList, loginUserId, LocalDateTime.now());
    }
}
