/*
 * Manages label groups for the current user: role-filtered listing, detail, create, update, soft
 * delete, reordering, and a tree of the user's groups with their labels and each label's
 * permissions. Every permission check reads the caller from BaseSecurityUtil.getUser() and
 * compares the caller's role ids with the label-manager and department-label-manager role ids from
 * CrmCommonProperties, parsed from strings to Long. Deletes are soft, setting delFlag "1" on the
 * group and on its partner rows. Partner rows tie users to category "2" groups and widen which
 * groups a non-manager gets from getUserLabel.
 */
package com.garnedor.crm.common.label.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.label.dao.CrmLabelGroupMapper;
import com.garnedor.crm.common.label.dto.CrmLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelGroupDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.crm.common.label.model.CrmLabelGroup;
import com.garnedor.crm.common.label.model.CrmLabelGroupPartner;
import com.garnedor.crm.common.label.service.ICrmLabelGroupPartnerService;
import com.garnedor.crm.common.label.service.ICrmLabelGroupService;
import com.garnedor.crm.common.label.service.ICrmLabelPermissionService;
import com.garnedor.crm.common.label.service.ICrmLabelService;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.base.HussarDelflagEntity;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签分组表 服务实现类
 * </p>
 *
 */
@Service
public class CrmLabelGroupServiceImpl extends HussarBaseServiceImpl<CrmLabelGroupMapper, CrmLabelGroup> implements ICrmLabelGroupService {

    /**
     * Used only by getUserLabel, to load the permissions of all returned labels in one call.
     */
    @Resource
    private ICrmLabelPermissionService labelPermissionService;

    /**
     * Queried for labels by group id: delLabelGroup refuses while live labels remain, and
     * getUserLabel fills each group's label list.
     */
    @Resource
    private ICrmLabelService labelService;

    /**
     * Partner rows are written when category "2" groups are added or updated, soft-deleted with
     * their group, and read to decide which groups a non-manager sees.
     */
    @Resource
    private ICrmLabelGroupPartnerService labelGroupPartnerService;

    /**
     * Supplies both role ids as strings; a non-numeric value makes Long.valueOf or Long.parseLong
     * throw NumberFormatException in every role check.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;
    @Override
    public List<LabelGroupVo> listLabelGroup(CrmLabelGroupDto crmLabelGroupDto) {
        if (ToolUtil.isEmpty(crmLabelGroupDto.getLabelCategory())) {
            throw new BaseException("参数缺失");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> userRoles = user.getRolesList();
        Boolean isAdmin;
        // Label managers are listed as admin; other callers never get category "1" groups, so they
        // receive an empty list at once, while any other category is listed with isAdmin false.
        if (userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))) {
            isAdmin = true;
        } else {
            if ("1".equals(crmLabelGroupDto.getLabelCategory())) {
                return new ArrayList<>();
            }
            isAdmin = false;
        }
        // The group name passes through CommonUtills.escapeLike before reaching the mapper, and
        // the escaped value replaces the name in the caller's DTO.
        crmLabelGroupDto.setGroupName(CommonUtills.escapeLike(crmLabelGroupDto.getGroupName()));
        return baseMapper.selectListLabelGroup(crmLabelGroupDto,user.getUserId(),isAdmin);
    }

    @Override
    public LabelGroupVo detail(Long groupId) {
        if (ToolUtil.isEmpty(groupId)) {
            throw new BaseException("分组id不存在");
        }
        CrmLabelGroup labelGroup = this.getById(groupId);
        // A missing group yields null, whereas an empty id throws.
        if (labelGroup == null) {
            return null;
        }
        return BeanUtil.copy(labelGroup, LabelGroupVo.class);
    }

    @Override
    @HussarTransactional
    public Boolean addLabelGroup(LabelGroupDto dto) {
        CrmLabelGroup labelGroup = BeanUtil.copy(dto, CrmLabelGroup.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> userRoles = user.getRolesList();
        // Callers without the label-manager role may never add category "1" groups.
        if (!userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager())) && "1".equals(dto.getLabelCategory())) {
            throw new BaseException("您当前暂无权限添加系统标签分组");
        }
        // Callers with neither role are also barred from category "2", so a department label
        // manager may add "2" but not "1", and any other category is open to everyone.
        if (!userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))&&!userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getDeptLabelManager()))) {
            if ("1".equals(dto.getLabelCategory())) {
                throw new BaseException("您当前暂无权限添加系统标签分组");
            }
            if ("2".equals(dto.getLabelCategory())) {
                throw new BaseException("您当前暂无权限添加部门标签分组");
            }

        }
        Long userId = user.getUserId();
        String userName = user.getUserName();
        LocalDateTime date = LocalDateTime.now();
        assert labelGroup != null;
        // Only a DTO without a group id is treated as new: it gets a generated id, creator and
        // editor stamps, both flags "0" and the next show order; with an id given, saveOrUpdate
        // writes the copied fields without these stamps.
        if (labelGroup.getGroupId() == null) {
            Long groupId = com.garnedor.hussar.mobile.pack.utils.CommonUtills.generateAssignId();
            labelGroup.setGroupId(groupId);
            labelGroup.setCreator(userId);
            labelGroup.setCreatorName(userName);
            labelGroup.setCreateTime(date);
            labelGroup.setLastEditor(userId);
            labelGroup.setLastEditorName(userName);
            labelGroup.setLastTime(date);
            labelGroup.setDelFlag("0");
            labelGroup.setDisableFlag("0");
            // getMaxOrder turns a null maximum into 0, so the first group gets show order 1; with
            // a current maximum of 7 the new group gets 8.
            Integer maxOrder = getMaxOrder();
            labelGroup.setShowOrder(maxOrder + 1);
        }
        this.saveOrUpdate(labelGroup);
        // Partners are saved only for category "2" and only after the group, so each row can take
        // the group id, which for a new group was generated just above.
        if ("2".equals(dto.getLabelCategory()) && ToolUtil.isNotEmpty(dto.getPartnerList())) {
            List<CrmLabelGroupPartner> labelGroupPartnerList = dto.getPartnerList();
            labelGroupPartnerList.forEach(p -> {
                p.setCreatorName(userName);
                p.setGroupId(labelGroup.getGroupId());
            });
            labelGroupPartnerService.saveBatch(labelGroupPartnerList);
        }
        return true;
    }

    @Override
    @HussarTransactional
    public Boolean updateLabelGroup(LabelGroupDto dto) {
        CrmLabelGroup labelGroup = BeanUtil.copy(dto, CrmLabelGroup.class);
        SecurityUser user = BaseSecurityUtil.getUser();
        boolean isLabelManager = user.getRolesList().contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()));
        // Non-managers cannot edit category "1" and must be the stored group's creator; a null id
        // or a missing group is rejected with the same message.
        if (!isLabelManager) {
            if ("1".equals(dto.getLabelCategory())) {
                throw new BaseException("您当前暂无权限修改系统标签分组");
            }
            CrmLabelGroup existGroup = dto.getGroupId() == null ? null : this.getById(dto.getGroupId());
            if (existGroup == null || !user.getUserId().equals(existGroup.getCreator())) {
                throw new BaseException("您无权修改该分组");
            }
        }
        // Only the last-editor fields are stamped here; creator and create time are not set on
        // this path.
        LocalDateTime date = LocalDateTime.now();
        labelGroup.setLastEditor(user.getUserId());
        labelGroup.setLastEditorName(user.getUserName());
        labelGroup.setLastTime(date);
        this.saveOrUpdate(labelGroup);
        // For category "2" the partner set is replaced as a whole: every existing row of the group
        // is soft-deleted, then the DTO's list is inserted; an empty list only clears the old
        // partners.
        if ("2".equals(dto.getLabelCategory()) && ToolUtil.isNotEmpty(dto.getPartnerList())) {
            labelGroupPartnerService.lambdaUpdate()
                    .set(CrmLabelGroupPartner::getDelFlag, "1")
                    .eq(CrmLabelGroupPartner::getGroupId,dto.getGroupId()).update();
            List<CrmLabelGroupPartner> labelGroupPartnerList = dto.getPartnerList();
            labelGroupPartnerList.forEach(p->{
                p.setCreatorName(user.getUserName());
                p.setGroupId(dto.getGroupId());
            });
            labelGroupPartnerService.saveBatch(labelGroupPartnerList);
        } else if ("2".equals(dto.getLabelCategory()) && ToolUtil.isEmpty(dto.getPartnerList())) {
            labelGroupPartnerService.lambdaUpdate().set(CrmLabelGroupPartner::getDelFlag, "1").eq(CrmLabelGroupPartner::getGroupId,dto.getGroupId()).update();
        }
        return true;
    }

    @Override
    @HussarTransactional
    public Boolean delLabelGroup(Long groupId) {
        if(ToolUtil.isEmpty(groupId)){
            throw new BaseException("分组id不存在");
        }
        SecurityUser user=BaseSecurityUtil.getUser();
        List<Long> roles=user.getRolesList();
        CrmLabelGroup crmLabelGroup=this.getById(groupId);
        if(crmLabelGroup == null){
            throw new BaseException("分组id不存在");
        }
        // Only a label manager or the group's creator may delete the group.
        if(!(roles.contains(Long.parseLong(crmCommonProperties.getRoles().getLabelManager())) || user.getId().equals(crmLabelGroup.getCreator()))){
            throw new BaseException("您无权删除该分组");
        }
        // A group that still holds any label with delFlag "0" cannot be deleted.
        List<CrmLabel> labelEntityList = labelService.lambdaQuery().eq(CrmLabel::getLabelGroupId, groupId).eq(HussarDelflagEntity::getDelFlag, "0").list();
        if (CollectionUtil.isNotEmpty(labelEntityList)) {
            throw new BaseException("分组下存在标签，不允许删除");
        }
        LocalDateTime date = LocalDateTime.now();
        // The group is soft-deleted with editor stamps, then its partner rows are soft-deleted
        // within the same annotated method.
        lambdaUpdate()
                .set(HussarDelflagEntity::getDelFlag, "1")
                .set(HussarBaseEntity::getLastEditor, user.getUserId())
                .set(CrmLabelGroup::getLastEditorName, user.getUserName())
                .set(HussarBaseEntity::getLastTime, date)
                .eq(CrmLabelGroup::getGroupId, groupId).update();
        labelGroupPartnerService.lambdaUpdate()
                .set(HussarDelflagEntity::getDelFlag, "1")
                .eq(CrmLabelGroupPartner::getGroupId,groupId).update();
        return true;
    }

    @Override
    public Boolean sortLabelGroup(SortLabelGroupDto dto) {
        List<Long> idList = dto.getIdList();
        if (ToolUtil.isEmpty(idList)) {
            throw new BaseException("参数缺失");
        }
        List<Long> userRoles = BaseSecurityUtil.getUser().getRolesList();
        // This is the same role check that hasSortAuth reports, so the flag and this guard agree.
        if(!userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))){
            throw new BaseException("您当前暂无权限进行标签分组排序");
        }
        String userName = BaseSecurityUtil.getUser().getUserName();
        List<CrmLabelGroup> crmLabelGroupList = new ArrayList<>();
        // Show order follows list position starting at 1: idList [30, 10, 20] gives group 30 order
        // 1, group 10 order 2 and group 20 order 3; groups left out of the list keep their old
        // order.
        Integer index = 1;
        for (Long id : idList) {
            // Each entity carries only the id, the new order and the editor name, and its other
            // fields stay null.
            CrmLabelGroup crmLabelGroup = new CrmLabelGroup();
            crmLabelGroup.setGroupId(id);
            crmLabelGroup.setShowOrder(index++);
            crmLabelGroup.setLastEditorName(userName);
            crmLabelGroupList.add(crmLabelGroup);
        }
        return updateBatchById(crmLabelGroupList);
    }

    /**
     * Returns the mapper's highest show order, or 0 when the mapper returns null.
     */
    private Integer getMaxOrder() {
        Integer maxOrder = baseMapper.getMaxOrder();
        return maxOrder == null ? 0 : maxOrder;
    }

    @Override
    public List<LabelGroupVo> getUserLabel(CrmLabelGroupDto dto) {
        if (ToolUtil.isEmpty(dto.getLabelCategory())) {
            throw new BaseException("参数缺失");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> userRoles = user.getRolesList();
        List<LabelGroupVo> res;
        // Managers get every group of the category, ordered by showOrder.
        if (userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))) {
            res = this.lambdaQuery().eq(CrmLabelGroup::getLabelCategory, dto.getLabelCategory()).orderByAsc(CrmLabelGroup::getShowOrder).list().stream().map(o -> BeanUtil.copy(o, LabelGroupVo.class)).collect(Collectors.toList());
        } else {
            // Other callers get the groups they created plus those where they are a partner; when
            // they are in no partner rows, the conditional or and in are skipped, leaving only the
            // creator filter. This branch sets no ordering.
            List<Long> groupIds = labelGroupPartnerService.lambdaQuery().eq(CrmLabelGroupPartner::getUserId,user.getId()).list().stream().map(CrmLabelGroupPartner::getGroupId).collect(Collectors.toList());
            res = this.lambdaQuery().eq(CrmLabelGroup::getLabelCategory,dto.getLabelCategory())
                    .and(f -> f.eq(HussarBaseEntity::getCreator,user.getId())
                            .or(ToolUtil.isNotEmpty(groupIds))
                            .in(ToolUtil.isNotEmpty(groupIds),CrmLabelGroup::getGroupId,groupIds)).list()
                    .stream().map(o -> BeanUtil.copy(o, LabelGroupVo.class)).collect(Collectors.toList());
        }
        List<Long> resGroupIds = res.stream().map(LabelGroupVo::getGroupId).collect(Collectors.toList());
        // With no groups, the label and permission lookups are skipped.
        if (resGroupIds.isEmpty()) {
            return res;
        }
        List<LabelVo> labelVoList = labelService.lambdaQuery().in(CrmLabel::getLabelGroupId,resGroupIds).list().stream().map(o -> BeanUtil.copy(o,LabelVo.class)).collect(Collectors.toList());
        List<Long> labelIdList = labelVoList.stream().map(LabelVo::getLabelId).collect(Collectors.toList());
        // Permissions for all labels come from one call and are matched to labels where businessId
        // equals labelId.
        List<LabelPermissionVo> labelPermissionVoList = labelPermissionService.selectLabelPermissionVoByLabelIdList(labelIdList);
        // map plus collect is used only for its side effect on each LabelVo; the collected list is
        // discarded and labelVoList holds the same objects, now filled.
        labelVoList.stream().map(labelVo -> {
            labelVo.setLabelPermissionVoList(labelPermissionVoList.stream().filter(o -> labelVo.getLabelId().equals(o.getBusinessId())).collect(Collectors.toList()));
            return labelVo;
        }).collect(Collectors.toList());
        // Each group receives the labels whose labelGroupId equals its groupId, mutating the
        // objects already in res.
        res.stream().map(labelGroupVo -> {
            labelGroupVo.setLabelList(labelVoList.stream().filter(o -> labelGroupVo.getGroupId().equals(o.getLabelGroupId())).collect(Collectors.toList()));
            return labelGroupVo;
        }).collect(Collectors.toList());
        return res;
    }

    @Override
    public Boolean hasSortAuth() {
        List<Long> roles=BaseSecurityUtil.getUser().getRolesList();
        return roles.contains(Long.parseLong(crmCommonProperties.getRoles().getLabelManager()));
    }

    @Override
    public Boolean hasSaveLabelAuth() {
        List<Long> roles=BaseSecurityUtil.getUser().getRolesList();
        return roles.contains(Long.parseLong(crmCommonProperties.getRoles().getLabelManager()))
                || roles.contains(Long.parseLong(crmCommonProperties.getRoles().getDeptLabelManager()));
    }
}
