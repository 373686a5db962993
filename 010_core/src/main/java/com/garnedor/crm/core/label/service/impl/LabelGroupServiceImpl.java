/*
 * Manages label groups: the tree and paged listing, create, edit, soft delete, reordering,
 * enable/disable, and the per-user view of groups with their labels in a module. Each write stamps
 * the current SecurityUser as last editor, and create also stamps the creator. A group's
 * permissions are rows in the label permission table whose businessId is the group id; add inserts
 * them, update deletes and reinserts them, and delete removes them. Add, update, delete and move
 * each run in one transaction, so an unchecked exception thrown partway rolls back the earlier
 * writes.
 */
package com.garnedor.crm.core.label.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.label.dao.LabelGroupMapper;
import com.garnedor.crm.core.label.dao.LabelMapper;
import com.garnedor.crm.core.label.dao.LabelPermissionMapper;
import com.garnedor.crm.core.label.dto.LabelGroupDto;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;
import com.garnedor.crm.core.label.service.LabelGroupService;
import com.garnedor.crm.core.label.service.LabelPermissionService;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.label.util.CrmLabelGroupUtil;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.HussarPageUtils;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p> 标签分组 服务实现类 </p>
 */
@Service
public class LabelGroupServiceImpl extends HussarServiceImpl<LabelGroupMapper, LabelGroupEntity> implements LabelGroupService {

    @Resource
    private LabelGroupMapper labelGroupMapper;

    @Resource
    private LabelMapper labelMapper;

    /**
     * Used only for the read in detail; permission writes go through labelPermissionService.
     */
    @Resource
    private LabelPermissionMapper labelPermissionMapper;

    @Resource
    private LabelPermissionService labelPermissionService;

    /**
     * Injected as a lazy proxy, so the LabelService bean is resolved on first use and not while
     * this service is being created. Only getUserLabelByModuleId calls it.
     */
    @Lazy
    @Resource
    private LabelService labelService;

    /**
     * Builds the tree in memory from two queries: all undeleted groups by showOrder, and all
     * undeleted labels of every module by showOrder. Each group gets the labels whose labelGroupId
     * equals its groupId, in label order. Labels whose group is absent are dropped, and disabled
     * groups and labels are not filtered out.
     */
    @Override
    public List<LabelGroupVo> labelGroupTree() {
        List<LabelGroupEntity> groupList = this.list(new LambdaQueryWrapper<LabelGroupEntity>()
                .eq(LabelGroupEntity::getDelFlag, "0")
                .orderByAsc(LabelGroupEntity::getShowOrder));
        List<LabelGroupVo> groupVoList = BeanUtil.copy(groupList, LabelGroupVo.class);
        List<LabelVo> labelList = BeanUtil.copy(labelMapper.selectList(new LambdaQueryWrapper<LabelEntity>()
                .eq(LabelEntity::getDelFlag, "0")
                .orderByAsc(LabelEntity::getShowOrder)), LabelVo.class);
        // Scans the whole label list once per group, so the cost grows with the number of groups
        // times the number of labels.
        for (LabelGroupVo groupVo : groupVoList) {
            groupVo.setLabelList(labelList.stream()
                    .filter(label -> groupVo.getGroupId().equals(label.getLabelGroupId()))
                    .collect(Collectors.toList()));
        }
        return groupVoList;
    }

    /**
     * Sets delFlag "0" on the caller's dto before querying, so deleted groups are excluded
     * whatever the caller sent. The mapper receives the page object, and its list becomes the
     * page's records.
     */
    @Override
    public Page<LabelGroupVo> listLabelGroup(PageInfo pageInfo, LabelGroupDto labelGroupDto) {
        Page<LabelGroupVo> page = HussarPageUtils.convert(pageInfo);
        labelGroupDto.setDelFlag("0");
        List<LabelGroupVo> list = labelGroupMapper.listLabelGroup(page, labelGroupDto);
        page.setRecords(list);
        return page;
    }

    /**
     * Attaches the group's permission rows from selectLabelPermissionVo(groupId). An unknown id
     * throws BaseException.
     */
    @Override
    public LabelGroupVo detail(Long groupId) {
        LabelGroupEntity labelGroup = this.getById(groupId);
        if (ToolUtil.isEmpty(labelGroup)) {
            throw new BaseException("标签分组不存在");
        }
        LabelGroupVo labelGroupVo = BeanUtil.copy(labelGroup, LabelGroupVo.class);
        // Java asserts run only when the JVM is started with -ea, so in normal runs this line does
        // nothing.
        assert labelGroupVo != null;
        labelGroupVo.setLabelPermissionEntityList(labelPermissionMapper.selectLabelPermissionVo(groupId));
        return labelGroupVo;
    }

    /**
     * Requires a name and a module id. It rejects a name already used in the module, calling
     * duplicateChecking with no id to exclude. It then inserts the group and its permissions, and
     * returns the insert's success flag.
     */
    @Transactional
    @Override
    public Boolean addLabelGroup(LabelGroupDto dto) {
        if (StringUtil.isBlank(dto.getGroupName()) || StringUtil.isBlank(dto.getModuleId())) {
            throw new BaseException("参数缺失");
        }
        if (CrmLabelGroupUtil.duplicateChecking(dto.getGroupName(), dto.getModuleId(), null) > 0) {
            throw new BaseException("当前模块下已存在该标签分组，禁止重复");
        }
        // One timestamp and one user fill both the creator and last-editor fields, so they match
        // on a new row.
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        LabelGroupEntity labelGroup = BeanUtil.copy(dto, LabelGroupEntity.class);
        assert labelGroup != null;
        // Clears any id copied from the request so save inserts a new row with a generated id.
        // savePermission reads that id back from the entity, so it must run after save.
        labelGroup.setGroupId(null);
        labelGroup.setShowOrder(CrmLabelGroupUtil.getMaxShowOrder());
        // A missing disable flag defaults to "0". systemFlag "0" keeps the group deletable,
        // because delLabelGroup refuses groups marked "1".
        labelGroup.setDisableFlag(ToolUtil.isEmpty(dto.getDisableFlag()) ? "0" : dto.getDisableFlag());
        labelGroup.setSystemFlag("0");
        labelGroup.setDelFlag("0");
        labelGroup.setCreator(securityUser.getUserId());
        labelGroup.setCreatorName(securityUser.getUserName());
        labelGroup.setCreateTime(now);
        labelGroup.setLastEditor(securityUser.getUserId());
        labelGroup.setLastEditorName(securityUser.getUserName());
        labelGroup.setLastTime(now);
        boolean saved = this.save(labelGroup);
        savePermission(labelGroup.getGroupId(), dto.getLabelPermissionEntityList());
        return saved;
    }

    /**
     * Only groupName, visibleRange and remark change. The module comes from the stored row, not
     * the dto, so the duplicate check runs in the group's own module and excludes the group itself
     * by id.
     */
    @Transactional
    @Override
    public Boolean updateLabelGroup(LabelGroupDto dto) {
        if (ToolUtil.isEmpty(dto.getGroupId()) || StringUtil.isBlank(dto.getGroupName())) {
            throw new BaseException("参数缺失");
        }
        LabelGroupEntity oldGroup = this.getById(dto.getGroupId());
        if (ToolUtil.isEmpty(oldGroup)) {
            throw new BaseException("标签分组不存在");
        }
        if (CrmLabelGroupUtil.duplicateChecking(dto.getGroupName(), oldGroup.getModuleId(), dto.getGroupId()) > 0) {
            throw new BaseException("当前模块下已存在该标签分组，禁止重复");
        }
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        oldGroup.setGroupName(dto.getGroupName());
        oldGroup.setVisibleRange(dto.getVisibleRange());
        oldGroup.setRemark(dto.getRemark());
        oldGroup.setLastEditor(securityUser.getUserId());
        oldGroup.setLastEditorName(securityUser.getUserName());
        oldGroup.setLastTime(LocalDateTime.now());
        boolean updated = this.updateById(oldGroup);
        // Permissions are replaced, not merged: every row whose businessId is this group id is
        // removed and the request's list is inserted. A null or empty list leaves the group with
        // no permission rows.
        labelPermissionService.remove(new LambdaQueryWrapper<LabelPermissionEntity>()
                .eq(LabelPermissionEntity::getBusinessId, dto.getGroupId()));
        savePermission(dto.getGroupId(), dto.getLabelPermissionEntityList());
        return updated;
    }

    /**
     * Soft delete. It refuses unknown ids, system groups (systemFlag "1") and groups that still
     * hold undeleted labels. It then physically removes the group's permission rows and marks the
     * group delFlag "1", all in one transaction.
     */
    @Transactional
    @Override
    public Boolean delLabelGroup(Long groupId) {
        LabelGroupEntity labelGroup = this.getById(groupId);
        if (ToolUtil.isEmpty(labelGroup)) {
            throw new BaseException("标签分组不存在");
        }
        if ("1".equals(labelGroup.getSystemFlag())) {
            throw new BaseException("系统默认分组不可删除");
        }
        Long labelCount = labelMapper.selectCount(new LambdaQueryWrapper<LabelEntity>()
                .eq(LabelEntity::getLabelGroupId, groupId)
                .eq(LabelEntity::getDelFlag, "0"));
        // A null count is treated as no labels.
        if (labelCount != null && labelCount > 0) {
            throw new BaseException("分组下存在标签，无法删除");
        }
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        labelGroup.setDelFlag("1");
        labelGroup.setLastEditor(securityUser.getUserId());
        labelGroup.setLastEditorName(securityUser.getUserName());
        labelGroup.setLastTime(LocalDateTime.now());
        labelPermissionService.remove(new LambdaQueryWrapper<LabelPermissionEntity>()
                .eq(LabelPermissionEntity::getBusinessId, groupId));
        return this.updateById(labelGroup);
    }

    /**
     * Swaps showOrder with the neighbouring group that selectChangeOrder returns. A null neighbour
     * order means the group is already first (moving up) or last (moving down), and the method
     * throws with the matching message. It returns true once both updates have run.
     */
    @Transactional
    @Override
    public Boolean moveLabelGroup(Long groupId, Boolean isUp) {
        LabelGroupEntity labelGroup = this.getById(groupId);
        if (ToolUtil.isEmpty(labelGroup)) {
            throw new BaseException("标签分组不存在");
        }
        Integer showOrder = labelGroup.getShowOrder();
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();
        // 1：上一个分组的顺序，2：下一个分组的顺序
        Integer changeOrder = labelGroupMapper.selectChangeOrder("0", showOrder, Boolean.TRUE.equals(isUp) ? "1" : "2");
        if (ToolUtil.isEmpty(changeOrder)) {
            throw new BaseException(Boolean.TRUE.equals(isUp) ? "已经是第一个，无法上移" : "已经是最后一个，无法下移");
        }
        // 交换两条分组的顺序
        labelGroupMapper.updateShowOrder(showOrder, securityUser.getUserId(), securityUser.getUserName(), now, changeOrder, null);
        labelGroupMapper.updateShowOrder(changeOrder, securityUser.getUserId(), securityUser.getUserName(), now, null, groupId);
        return true;
    }

    @Override
    public Boolean disableLabelGroup(LabelGroupDto dto) {
        if (ToolUtil.isEmpty(dto.getGroupId())) {
            throw new BaseException("标签分组id不存在");
        }
        LabelGroupEntity labelGroup = this.getById(dto.getGroupId());
        if (ToolUtil.isEmpty(labelGroup)) {
            throw new BaseException("当前标签分组不存在");
        }
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        labelGroup.setDisableFlag(dto.getDisableFlag());
        labelGroup.setLastEditor(securityUser.getUserId());
        labelGroup.setLastEditorName(securityUser.getUserName());
        labelGroup.setLastTime(LocalDateTime.now());
        return this.updateById(labelGroup);
    }

    /**
     * The mapper returns the groups for the module, filtered by the user's id and dept id. An
     * empty result returns an empty list without loading labels. Otherwise the user's labels are
     * bucketed by labelGroupId and each group gets its bucket, or an empty list. Labels inside a
     * group and the groups themselves are sorted by showOrder with nulls last.
     */
    @Override
    public List<LabelGroupVo> getUserLabelByModuleId(String moduleId) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        List<LabelGroupVo> groupList = labelGroupMapper.getUserLabelByModule(moduleId, securityUser.getUserId(), securityUser.getDeptId());
        if (CollectionUtil.isEmpty(groupList)) {
            return new ArrayList<>();
        }
        // 当前用户在该模块下可见的标签，按分组归类
        List<LabelVo> labelList = labelService.getLabelListForUserByModule(moduleId);
        // The getters of LabelEntity and LabelGroupEntity can be used here because LabelVo and
        // LabelGroupVo are subtypes of those entities. Labels whose group is not in groupList are
        // never attached.
        Map<Long, List<LabelVo>> labelMap = labelList.stream().collect(Collectors.groupingBy(LabelEntity::getLabelGroupId));
        for (LabelGroupVo groupVo : groupList) {
            List<LabelVo> labels = labelMap.getOrDefault(groupVo.getGroupId(), new ArrayList<>());
            groupVo.setLabelList(labels.stream()
                    .sorted(Comparator.comparing(LabelEntity::getShowOrder, Comparator.nullsLast(Comparator.naturalOrder())))
                    .collect(Collectors.toList()));
        }
        return groupList.stream()
                .sorted(Comparator.comparing(LabelGroupEntity::getShowOrder, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
    }

    /**
     * 保存分组的查看/管理权限
     */
    private void savePermission(Long groupId, List<LabelPermissionEntity> permissionList) {
        // A null or empty list writes nothing.
        if (CollectionUtil.isEmpty(permissionList)) {
            return;
        }
        List<LabelPermissionEntity> newPermissionList = new ArrayList<>();
        for (LabelPermissionEntity permission : permissionList) {
            // Builds fresh rows that copy only businessType, struId and struType, so any id or
            // businessId sent by the client is ignored and every row points at groupId.
            LabelPermissionEntity labelPermission = new LabelPermissionEntity();
            labelPermission.setBusinessId(groupId);
            labelPermission.setBusinessType(permission.getBusinessType());
            labelPermission.setStruId(permission.getStruId());
            labelPermission.setStruType(permission.getStruType());
            newPermissionList.add(labelPermission);
        }
        // All rows are inserted in one saveBatch call, inside the caller's transaction.
        labelPermissionService.saveBatch(newPermissionList);
    }
}
