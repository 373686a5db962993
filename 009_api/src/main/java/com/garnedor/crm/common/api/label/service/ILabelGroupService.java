package com.garnedor.crm.common.api.label.service;

import com.garnedor.crm.common.api.label.vo.LabelGroupVo;

import java.util.List;

/**
 * <p>
 *  标签服务类
 * </p>
 *
 */
public interface ILabelGroupService {

    /**
     * labelCategory takes the string codes of the *_LABEL_CATEGORY constants in CommonConstant.
     */
    public List<LabelGroupVo> getLabelGroupList(String moduleId, String labelCategory, String displayScene);
}
