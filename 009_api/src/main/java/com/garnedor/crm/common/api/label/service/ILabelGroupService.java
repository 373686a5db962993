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
     * searchKey takes a search text for the label tree.
     */
    public List<LabelGroupVo> getLabelGroupList(String moduleId, String searchKey, String addPersonal);
}
