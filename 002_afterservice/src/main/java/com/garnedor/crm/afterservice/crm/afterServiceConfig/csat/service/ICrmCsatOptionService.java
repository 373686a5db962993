package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.service;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ICrmCsatOptionService extends HussarService<CrmCsatOption> {

    /**
     * 根据模板ID和非题目ID删除选项表
     */
    boolean deleteOptionByTemplateIdAndNotInId(Long templateId, List<Long> optionIdList);

    /**
     * 根据模板ID批量删除选项信息
     */
    boolean deleteOptionByTemplateIdList(List<Long> templateIdList);

    /**
     * 根据模板ID批量逻辑删除选项信息
     */
    boolean deleteFlagOptionByTemplateIdList(List<Long> templateIdList);
}
