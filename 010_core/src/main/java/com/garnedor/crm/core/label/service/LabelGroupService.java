/*
 * Declares the label-group operations on top of HussarService's CRUD for LabelGroupEntity.
 * LabelGroupServiceImpl implements them, and its add, update and delete also maintain the group's
 * rows in the label permission table.
 */
package com.garnedor.crm.core.label.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dto.LabelGroupDto;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p> 标签分组 服务类 </p>
 */
public interface LabelGroupService extends HussarService<LabelGroupEntity> {

    /**
     * 标签分组树（未删除的分组，按显示顺序）
     */
    List<LabelGroupVo> labelGroupTree();

    /**
     * 标签分组分页列表
     */
    Page<LabelGroupVo> listLabelGroup(PageInfo pageInfo, LabelGroupDto labelGroupDto);

    /**
     * 分组详情（含查看/管理权限）
     */
    LabelGroupVo detail(Long groupId);

    Boolean addLabelGroup(LabelGroupDto dto);

    Boolean updateLabelGroup(LabelGroupDto dto);

    Boolean delLabelGroup(Long groupId);

    /**
     * In the implementation, a true isUp swaps the group's showOrder with the neighbour above;
     * false or null swaps it with the neighbour below.
     */
    Boolean moveLabelGroup(Long groupId, Boolean isUp);

    Boolean disableLabelGroup(LabelGroupDto dto);

    /**
     * 根据模块id获取当前用户可见的标签，以标签分组形式返回
     */
    List<LabelGroupVo> getUserLabelByModuleId(String moduleId);
}
