package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatQuestion;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 问题配置表 Mapper 接口
 * </p>
 *
 */
public interface CrmCsatQuestionMapper extends HussarMapper<CrmCsatQuestion> {
    /**
     * 方法作用：根据模板ID和问题列表，删除问题表中该模板ID下不在问题ID列表中的数据
     *
     * @param templateId 模板ID
     * @param questionIdList 问题ID列表
     * @return boolean
     */
    boolean deleteQuestionByTemplateIdAndNotInId(@Param("templateId") Long templateId, @Param("questionIdList")List<Long> questionIdList);

    /**
     * 方法作用：根据模板ID列表，删除问题表中模板id列表的数据
     *
     * @param templateIdList 模板ID列表
     * @return boolean
     */
    boolean deleteQuestionByTemplateIdList(@Param("templateIdList") List<Long> templateIdList);
}
