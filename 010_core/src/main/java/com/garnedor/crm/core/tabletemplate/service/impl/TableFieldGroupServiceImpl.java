/*
 * Keeps the field groups of one template in step with a list sent by the caller. listByTemplateId
 * returns a template's groups in display order. batchUpdate works inside one transaction: it finds
 * the template id, deletes that template's groups whose ids are not in the list, then inserts the
 * groups that have no id and updates the others. Every group it writes gets the current user and
 * time as last editor.
 */
package com.garnedor.crm.core.tabletemplate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.tabletemplate.dao.TableFieldGroupMapper;
import com.garnedor.crm.core.tabletemplate.dto.UpdateTableFieldGroupDTO;
import com.garnedor.crm.core.tabletemplate.model.TableFieldGroupEntity;
import com.garnedor.crm.core.tabletemplate.service.ITableFieldGroupService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表格模板字段分组 服务实现类
 */
@Service
public class TableFieldGroupServiceImpl extends ServiceImpl<TableFieldGroupMapper, TableFieldGroupEntity>
    implements ITableFieldGroupService {

    @Override
    public List<TableFieldGroupEntity> listByTemplateId(Long templateId) {
        // Sorting by orderNum ascending gives callers the groups in display order.
        return list(new LambdaQueryWrapper<TableFieldGroupEntity>()
            .eq(TableFieldGroupEntity::getTemplateId, templateId)
            .orderByAsc(TableFieldGroupEntity::getOrderNum));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdate(UpdateTableFieldGroupDTO fieldGroupDto) {
        Long templateId = fieldGroupDto.getTemplateId();
        // A null list counts as empty, so a call that sends only a templateId deletes every group
        // of that template.
        List<TableFieldGroupEntity> groupList = fieldGroupDto.getFieldGroupList() == null
            ? new ArrayList<>() : fieldGroupDto.getFieldGroupList();
        if (templateId == null) {
            // When the DTO has no templateId, the first non-null templateId found on a group is
            // used instead.
            templateId = groupList.stream().map(TableFieldGroupEntity::getTemplateId)
                .filter(Objects::nonNull).findFirst().orElse(null);
        }
        if (templateId == null) {
            throw new RuntimeException("模板不能为空");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        // 删除模板下不在本次列表中的分组
        List<Long> keepIds = groupList.stream().map(TableFieldGroupEntity::getFieldGroupId)
            .filter(Objects::nonNull).collect(Collectors.toList());
        // The notIn condition is added only when keepIds has entries, so with no existing ids
        // every group of the template is removed. The delete runs before the saves, so groups
        // inserted below are not caught by it.
        remove(new LambdaQueryWrapper<TableFieldGroupEntity>()
            .eq(TableFieldGroupEntity::getTemplateId, templateId)
            .notIn(HussarUtils.isNotEmpty(keepIds), TableFieldGroupEntity::getFieldGroupId, keepIds));
        // order follows list position starting at 1 and rises for every group, even for groups
        // that bring their own orderNum; e.g. a third group with a null orderNum gets 3.
        int order = 1;
        for (TableFieldGroupEntity group : groupList) {
            group.setTemplateId(templateId);
            if (group.getOrderNum() == null) {
                group.setOrderNum(order);
            }
            order++;
            group.setLastEditor(user.getUserId());
            group.setLastTime(now);
            // A null id marks a new row, and only new rows get creator and create time.
            if (group.getFieldGroupId() == null) {
                group.setCreator(user.getUserId());
                group.setCreateTime(now);
                save(group);
            } else {
                updateById(group);
            }
        }
    }
}
