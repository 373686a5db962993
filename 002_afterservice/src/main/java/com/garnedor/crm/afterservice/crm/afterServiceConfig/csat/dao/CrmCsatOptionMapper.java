package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.dao;

import com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.model.CrmCsatOption;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 选项表 Mapper 接口
 * </p>
 *
 */
public interface CrmCsatOptionMapper extends HussarMapper<CrmCsatOption> {
    /**
     * 方法作用：根据模板ID和选项ID列表，删除选项表中该模板ID下不在选项ID列表中的数据
     *
     * @param templateId 模板ID
     * @param optionIdList 选项ID列表
     * @return boolean
     */
    boolean deleteOptionByTemplateIdAndNotInId(@Param("templateId") Long templateId, @Param("optionIdList") List<Long> optionIdList);

    /**
     * 方法作用：根据模板ID列表，删除选项表中模板id列表的数据
     *
     * @param templateIdList 模板ID列表
     * @return boolean
     */
    boolean deleteOptionByTemplateIdList(@Param("templateIdList") List<Long> templateIdList);
    /**
     * 根据模板ID列表，修改该列表中选项数据的删除标识
     */
    boolean deleteFlagOptionByTemplateIdList(List<Long> idList, Long userId, LocalDateTime lastFollowDate);

}
