/*
 * Declares the label-group operations over CrmLabelGroup: role-filtered listing, detail, add,
 * update, soft delete and reordering, a per-user tree of groups with their labels, and two role
 * checks for the current caller.
 */
package com.garnedor.crm.common.label.service;

import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.label.dto.CrmLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelGroupDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabelGroup;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 标签分组表 服务类
 * </p>
 *
 */
public interface ICrmLabelGroupService extends HussarService<CrmLabelGroup> {

    List<LabelGroupVo> listLabelGroup(CrmLabelGroupDto crmLabelGroupDto);

    LabelGroupVo detail(Long groupId);

    Boolean addLabelGroup(LabelGroupDto dto);

    Boolean updateLabelGroup(LabelGroupDto dto);

    Boolean delLabelGroup(Long groupId);

    Boolean sortLabelGroup(SortLabelGroupDto dto);

    List<LabelGroupVo> getUserLabel(CrmLabelGroupDto dto);

    /**
     * Reports the same label-manager role check that sortLabelGroup enforces in
     * CrmLabelGroupServiceImpl.
     */
    Boolean hasSortAuth();

    Boolean hasSaveLabelAuth();
}
