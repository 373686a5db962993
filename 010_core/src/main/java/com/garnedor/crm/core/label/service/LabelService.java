/*
 * Declares the label operations on top of HussarService's CRUD for LabelEntity: listing, editing,
 * ordering, permissions, user label saving and deletion. LabelGroupServiceImpl holds it as a
 * lazily resolved dependency and calls only getLabelListForUserByModule.
 */
package com.garnedor.crm.core.label.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.core.label.dto.DeleteLabelDto;
import com.garnedor.crm.core.label.dto.LabelDto;
import com.garnedor.crm.core.label.dto.SaveLabelDto;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p> 标签 服务类 </p>
 */
public interface LabelService extends HussarService<LabelEntity> {

    Page<LabelVo> selectLabelList(PageInfo pageInfo, LabelDto labelDto);

    String addLabel(LabelDto labelDto);

    String updateLabel(LabelDto labelDto);

    Boolean disable(LabelDto labelDto);

    Boolean moveLabel(Long id, Boolean isUp);

    Integer getMaxShowOrder(Long labelGroupId);

    /**
     * LabelGroupServiceImpl.getUserLabelByModuleId buckets these results by labelGroupId. It then
     * attaches each bucket to the matching group, sorted by showOrder with nulls last.
     */
    List<LabelVo> getLabelListForUserByModule(String moduleId);

    List<LabelGroupVo> listByModuleId(String moduleId, String searchKey);

    List<LabelVo> listByModuleIdForSelect(String moduleId, String keyword, List<String> exclueLabels);

    List<LabelVo> listByBusinessId(String moduleId, Long businessId);

    Boolean userSaveLabel(SaveLabelDto labelDto);

    Integer isOperate();

    String isUsedByLabelId(List<Long> labelIds);

    Boolean BatchLabelPermission(BatchLabelPermissionDto labelPermissionDto);

    LabelVo formQuery(Long labelId);

    Boolean deleteLabel(DeleteLabelDto dto);
}
