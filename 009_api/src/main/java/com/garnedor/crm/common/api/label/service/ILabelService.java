/*
 * Contract for reading labels by module, business record, group or id list, and for saving a
 * user's label changes from a SaveLabelDto.
 */
package com.garnedor.crm.common.api.label.service;

import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.vo.LabelVo;

import java.util.List;

/**
 * <p>
 *  标签服务类
 * </p>
 *
 */
public interface ILabelService {

    List<LabelVo> getLabelListForUserByModule(String moduleId);

    List<LabelVo> listByBusinessId(String moduleId, Long businessId);

    /**
     * 通过标签分组id查询对应的标签数据
     * @param moduleId
     * @param groupId
     * @return List<LabelVo>
     */
    List<LabelVo> listByGroupId(String moduleId, Long groupId);

    Boolean userSaveLabel(SaveLabelDto saveLabelDto);

    /**
     * excludeLabels holds label ids as strings, the same form as SaveLabelDto's id lists.
     */
    List<LabelVo> listByModuleIdForSelect(String moduleId, String keyword, List<String> excludeLabels);

    List<LabelVo> listByIds(List<Long> labelIds);
}
