/*
 * Static helpers for label groups that fetch their mapper or service from Spring on each call. One
 * helper proposes the next group show order and the other counts live same-named groups in a
 * module.
 */
package com.garnedor.crm.core.label.util;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.label.dao.LabelGroupMapper;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.service.LabelGroupService;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

/**
 * @Description: 标签分组工具类
 */
public class CrmLabelGroupUtil {

    /**
     * 描述：获取分组排序最大值
     */
    public static Integer getMaxShowOrder(){
        LabelGroupMapper labelGroupMapper = SpringUtils.getBean(LabelGroupMapper.class);
        Integer maxShowOrder = labelGroupMapper.getMaxOrder();
        // A null maximum gives 1; a maximum of 7 gives 8.
        return maxShowOrder == null ? 1 : maxShowOrder + 1;
    }

    /**
     * 描述：分组名称重复校验
     */
    public static Long duplicateChecking(String groupName, String moduleId, Long groupId) {
        LabelGroupService labelGroupService = SpringUtils.getBean(LabelGroupService.class);
        // The groupId exclusion applies only when groupId is non-null, so a group being edited is
        // not counted against itself, while a new group (null id) is checked against every match;
        // only rows whose delFlag is "0" count.
        Long duplicateCount = labelGroupService.count(new LambdaQueryWrapper<LabelGroupEntity>().ne(groupId != null, LabelGroupEntity::getGroupId, groupId)
                .eq(LabelGroupEntity::getGroupName, groupName)
                .eq(LabelGroupEntity::getModuleId, moduleId)
                .eq(LabelGroupEntity::getDelFlag, "0"));
        return duplicateCount;
    }
}
