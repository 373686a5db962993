/*
 * Manages CRM labels. It lists them in pages or per module, and it creates, edits, soft-deletes,
 * disables, regroups and reorders them. It also rewrites the comma-separated label ids stored on
 * business records. Reads combine the label mapper with permission rows, organization and user
 * lookups, and the configured personal_label_group id; labels in that group are scoped to their
 * creator instead of to permission rows. Write paths check names through selectAlreadyLabelName
 * before saving. The business-record paths send each object through labelOperate, which gathers
 * operate-log entries that the caller saves in one batch once all objects are done.
 */
package com.garnedor.crm.common.label.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.dto.SaveLabelDto;
import com.garnedor.crm.common.api.label.vo.LabelGroupVo;
import com.garnedor.crm.common.api.label.vo.LabelPermissionVo;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.util.CommonUtills;
import com.garnedor.crm.common.label.Constant.OperateLogEnum;
import com.garnedor.crm.common.label.dao.CrmLabelMapper;
import com.garnedor.crm.common.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.common.label.dto.ChangeLabelGroupDto;
import com.garnedor.crm.common.label.dto.LabelDto;
import com.garnedor.crm.common.label.dto.SearchLabelDto;
import com.garnedor.crm.common.label.dto.SortLabelGroupDto;
import com.garnedor.crm.common.label.model.CrmLabel;
import com.garnedor.crm.common.label.model.CrmLabelGroup;
import com.garnedor.crm.common.label.model.CrmLabelPermission;
import com.garnedor.crm.common.label.model.OperateLogEntity;
import com.garnedor.crm.common.label.service.ICrmLabelGroupService;
import com.garnedor.crm.common.label.service.ICrmLabelPermissionService;
import com.garnedor.crm.common.label.service.ICrmLabelService;
import com.garnedor.crm.common.label.service.OperateLogService;
import com.garnedor.crm.common.label.vo.SaveLabelVo;
import com.garnedor.crm.common.organUser.service.IOrganUserService;
import com.garnedor.hussar.authorization.organ.model.SysStru;
import com.garnedor.hussar.authorization.organ.service.ISysStruService;
import com.garnedor.hussar.authorization.permit.model.SysUsers;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.base.HussarDelflagEntity;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * CRM标签管理 服务实现类
 *
 */
@Service
public class CrmLabelServiceImpl extends HussarBaseServiceImpl<CrmLabelMapper, CrmLabel> implements ICrmLabelService {

    /**
     * 标签权限service
     */
    @Resource
    private ICrmLabelPermissionService labelPermissionService;

    /**
     * 标签分组service
     */
    @Resource
    private ICrmLabelGroupService labelGroupService;

    /**
     * Supplies the label-manager role id. A user holding that role gets a null user id in the
     * personal-label queries of selectLabelList and selectUserLabelListByGroupId, instead of their
     * own id.
     */
    @Resource
    private CrmCommonProperties crmCommonProperties;

    /**
     * 组织机构service
     */
    @Resource
    private ISysStruService sysStruService;

    /**
     * 用户管理service
     */
    @Resource
    private ISysUsersService sysUsersService;

    /**
     * 标签相关操作日志service
     */
    @Resource
    private OperateLogService operateLogService;

    /**
     * 标签管理-基础配置service
     */
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;

    /**
     * 组织用户service
     */
    @Resource
    private IOrganUserService organUserService;

    /**
     * mapper
     */
    @Resource
    private CrmLabelMapper crmLabelMapper;

    /**
     * 查询标签列表
     *
     * @param labelDto
     * @return
     */
    @Override
    public Page<LabelVo> selectLabelList(SearchLabelDto labelDto) {
        // The mapper fills this page and the method sets its records. Size and current must be
        // non-null in the dto, or intValue throws.
        Page<LabelVo> page = new Page<>();
        page.setSize(labelDto.getSize().intValue());
        page.setCurrent(labelDto.getCurrent().intValue());
        // Both free-text filters pass through CommonUtills.escapeLike before they reach either
        // mapper query. This happens on the personal path and on the common path alike.
        labelDto.setLabelName(CommonUtills.escapeLike(labelDto.getLabelName()));
        labelDto.setCreatorName(CommonUtills.escapeLike(labelDto.getCreatorName()));
        // Category "3" takes the personal path. The group id is forced to the configured personal
        // group, and the mapper gets the current user's id, or null for a label manager. Any other
        // category uses the common query and then adds permission text to each row.
        if ("3".equals(labelDto.getLabelCategory())) {
            // The config for this key must exist and hold a numeric text, or getConfigValue or
            // Long.parseLong throws.
            Long personalGroupId = Long.parseLong(crmBaseConfigBoService.getCrmBaseConfigByKey("personal_label_group").getConfigValue());
            labelDto.setLabelGroupId(personalGroupId);
            SecurityUser user = BaseSecurityUtil.getUser();
            List<Long> userRoles = user.getRolesList();
            Long userId = user.getId();
            // The configured role id is text. Long.valueOf turns it into a Long so that contains
            // can match the Long role list.
            if (userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))) {
                userId = null;
            }

            List<LabelVo> list = baseMapper.selectPersonalLabelList(page, labelDto, userId);
            page.setRecords(list);
        } else {
            List<LabelVo> list = baseMapper.selectLabelList(page, labelDto);
            // An empty page skips the permission lookup, so no empty id list reaches the in()
            // query.
            if (list.size() != 0) {
                // 设置权限范围名称
                List<Long> idList = list.stream().map(o -> o.getLabelId()).collect(Collectors.toList());
                // Permission rows for every label on the page are loaded in one query. They are
                // then split per label in memory, instead of querying once per label.
                List<CrmLabelPermission> crmLabelPermissionList = labelPermissionService.lambdaQuery()
                        .in(CrmLabelPermission::getBusinessId, idList).list();
                for (LabelVo labelVo : list) {
                    List<CrmLabelPermission> permissionList = crmLabelPermissionList.stream()
                            .filter(o -> labelVo.getLabelId().equals(o.getBusinessId())).collect(Collectors.toList());
                    // A label with no permission rows gets "" from getPermissionName.
                    labelVo.setPermissionName(getPermissionName(permissionList));
                }
            }
            page.setRecords(list);
        }
        return page;
    }

    /**
     * 查询标签列表
     *
     * @param labelDto
     * @return
     */
    @Override
    public List<LabelVo> selectUserLabelListByGroupId(SearchLabelDto labelDto) {
        // The personal group id is read first because both the category and the group id pick the
        // path. For example, with personal group 7, category "1" with group 42 goes to the
        // permission-based lookup, while category "3" or group 7 falls through to the personal
        // query.
        Long personalGroupId = Long.parseLong(crmBaseConfigBoService.getCrmBaseConfigByKey("personal_label_group").getConfigValue());
        if (!"3".equals(labelDto.getLabelCategory()) && !personalGroupId.equals(labelDto.getLabelGroupId())) {
            // getLabelGroupId must be non-null here, or toString throws. The search filters are
            // not applied on this path.
            return getLabelListForUserByGroupId(labelDto.getLabelGroupId().toString());
        }
        labelDto.setLabelGroupId(personalGroupId);
        SecurityUser user = BaseSecurityUtil.getUser();
        List<Long> userRoles = user.getRolesList();
        Long userId = user.getId();
        if (userRoles.contains(Long.valueOf(crmCommonProperties.getRoles().getLabelManager()))) {
            userId = null;
        }
        labelDto.setLabelName(CommonUtills.escapeLike(labelDto.getLabelName()));
        labelDto.setCreatorName(CommonUtills.escapeLike(labelDto.getCreatorName()));
        // Unlike selectLabelList, this personal query takes no page, so every matching row comes
        // back.
        return baseMapper.selectPersonalLabelList(labelDto, userId);
    }

    @Override
    public List<LabelPermissionVo> loadBefore() {
        // Only the first label that selectListByUser returns for the current user is used, so the
        // result follows the mapper's row order. No labels, or a label with no permission rows,
        // both give a new empty list.
        List<CrmLabel> crmLabelList = baseMapper.selectListByUser(BaseSecurityUtil.getUser().getId());
        if (ToolUtil.isEmpty(crmLabelList)) {
            return new ArrayList<>();
        }
        CrmLabel crmLabel = crmLabelList.get(0);
        List<LabelPermissionVo> labelPermissionVoList = labelPermissionService.selectLabelPermissionVo(crmLabel.getLabelId());
        if (labelPermissionVoList.size() > 0) {
            return labelPermissionVoList;
        }
        return new ArrayList<>();
    }

    /**
     * 获取组织权限范围名字
     *
     * @param permissionList
     * @return
     */
    private String getPermissionName(List<CrmLabelPermission> permissionList) {
        // Builds display text from permission rows. Rows with struType "1" or "2" are looked up as
        // organization units and rows with "9" as users. The two name lists go under 组织： and 人员：,
        // separated by ；. For example, rows (1, A) and (9, U) named Sales and Li give
        // "组织：Sales；人员：Li". Null or empty input returns "".
        String permissionName = "";
        if (CollectionUtil.isNotEmpty(permissionList)) {
            StringBuilder deptName = new StringBuilder();
            // getStruType must be non-null on every row, or equals throws. Rows of any other type
            // are left out of both lists.
            List<Long> deptPermissionList = permissionList.stream().filter(permission -> permission.getStruType().equals("2") || permission.getStruType().equals("1")).map(CrmLabelPermission::getStruId).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(deptPermissionList)) {
                // Only units whose own type is 1 or 2 are kept, ordered by struOrder. Ids that no
                // longer match such a unit drop out of the text without error.
                List<SysStru> sysStruList = sysStruService.lambdaQuery().in(SysStru::getId, deptPermissionList).in(SysStru::getStruType, Arrays.asList(1, 2)).orderByAsc(SysStru::getStruOrder).list();
                for (SysStru sysStru : sysStruList) {
                    // Each name gets a leading 、, and substring(1) below strips the first one.
                    // Units A and B build "、A、B", which becomes "A、B".
                    deptName.append("、").append(sysStru.getOrganAlias());
                }
            }
            StringBuilder userName = new StringBuilder();
            List<Long> userPermissionList = permissionList.stream().filter(permission -> permission.getStruType().equals("9")).map(CrmLabelPermission::getStruId).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(userPermissionList)) {
                // Users are listed in userOrder order, whatever order the permission rows came in.
                List<SysUsers> sysUsersList = sysUsersService.lambdaQuery().in(SysUsers::getId, userPermissionList).orderByAsc(SysUsers::getUserOrder).list();
                for (SysUsers sysUsers : sysUsersList) {
                    userName.append("、").append(sysUsers.getUserName());
                }
            }
            if (deptName.length() > 0) {
                permissionName = "组织：" + deptName.substring(1);
            }
            if (userName.length() > 0) {
                // The ；separator is added only when organization text already exists. A users-only
                // result starts directly with 人员：.
                if (permissionName.length() > 0) {
                    permissionName = permissionName + "；";
                }
                permissionName = permissionName + "人员：" + userName.substring(1);
            }
        }
        return permissionName;
    }

    /**
     * 新增标签
     *
     * @param labelDto 标签dto
     * @return 处理结果
     */
    @Override
    @HussarTransactional
    public String addLabel(LabelDto labelDto) {
        // A blank name fails before any lookup. The text may hold several names, one per line.
        if (StringUtil.isBlank(labelDto.getLabelName())) {
            throw new BaseException("请输入标签名称");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        //去空格
        String labelNames = labelDto.getLabelName().replaceAll(" ", "");
        // Lines end with \n or \r\n. distinct drops repeated names within the input and keeps the
        // order of first occurrence.
        List<String> labelNameList = Stream.of(labelNames.split("\\r?\\n")).distinct()
                .collect(Collectors.toList());
        List<CrmLabel> labelEntityList = new ArrayList<>();
        // A missing group id defaults to the configured personal group, so the new labels become
        // that group's labels.
        if (ToolUtil.isEmpty(labelDto.getLabelGroupId())) {
            labelDto.setLabelGroupId(Long.valueOf(crmBaseConfigBoService.getCrmBaseConfigByKey("personal_label_group").getConfigValue()));
        }
        //获取该标签分组下所有标签
        CrmLabelGroup crmLabelGroup = labelGroupService.getById(labelDto.getLabelGroupId());
        // The group's category sets the duplicate scope. For category "3", names must be unique
        // among the current user's labels in the module; otherwise, within the group. getById must
        // find the group, or getLabelCategory throws.
        List<String> alreadyLabelName = selectAlreadyLabelName(labelDto.getLabelGroupId(), new ArrayList<>(), labelDto.getModuleId(),
                crmLabelGroup.getLabelCategory(), BaseSecurityUtil.getUser().getId());
        StringBuilder sb = new StringBuilder();
        sb.append("已存在");
        boolean repeat = false;
        // New labels are numbered from one past the group's maximum. With a maximum of 5 and names
        // a and b, they get 6 and 7.
        Integer showOrder = getMaxShowOrder(labelDto.getLabelGroupId());
        Integer order = 0;
        // Every clashing name is added to the message so the user sees all of them at once. After
        // the first clash no more entities are built, because the call throws below.
        for (String labelName : labelNameList) {
            if (alreadyLabelName.contains(labelName)) {
                sb.append(labelName).append("，");
                repeat = true;
            }
            if (!repeat) {
                CrmLabel labelEntity = this.initLabelEntity(labelName, showOrder + order++, labelDto.getModuleId(), user, date, labelDto.getLabelGroupId());
                labelEntityList.add(labelEntity);
            }
        }
        if (repeat) {
            // Drops the trailing ， after the last name. Clashes x and y produce 已存在x，y标签，禁止重复.
            String repeatLabelName = sb.substring(0, sb.length() - 1);
            repeatLabelName = repeatLabelName + "标签，禁止重复";
            throw new BaseException(repeatLabelName);
        }
        // The labels are saved before the permission rows are built, because those rows read each
        // saved label's id.
        this.saveBatch(labelEntityList);
        List<CrmLabelPermission> labelPermissionEntityList = new LinkedList<>();
        // Every requested permission row is copied onto every new label. Three labels and two rows
        // give six permission records.
        if (CollectionUtil.isNotEmpty(labelDto.getLabelPermissionList())) {
            for (CrmLabel labelEntity : labelEntityList) {
                List<CrmLabelPermission> list = labelDto.getLabelPermissionList();
                for (CrmLabelPermission labelPermission : list) {
                    CrmLabelPermission labelPermissionEntity = new CrmLabelPermission();
                    labelPermissionEntity.setBusinessId(labelEntity.getLabelId());
                    labelPermissionEntity.setBusinessType(labelPermission.getBusinessType());
                    labelPermissionEntity.setStruId(labelPermission.getStruId());
                    labelPermissionEntity.setStruType(labelPermission.getStruType());
                    labelPermissionEntityList.add(labelPermissionEntity);
                }
            }
            labelPermissionService.saveBatch(labelPermissionEntityList);
        }
        // Success returns an empty string, and every failure is a BaseException. The method runs
        // under @HussarTransactional.
        return "";
    }

    /**
     * 修改标签
     *
     * @param labelDto
     * @return 处理结果
     */
    @Override
    @HussarTransactional
    public String updateLabel(LabelDto labelDto) {
        // Both the name and the group id are required. Without either, the call ends with 参数缺失 at
        // the bottom.
        if (!StringUtil.isBlank(labelDto.getLabelName()) && !ToolUtil.isEmpty(labelDto.getLabelGroupId())) {
            //获取分组信息
            CrmLabelGroup crmLabelGroup = labelGroupService.getById(labelDto.getLabelGroupId());
            // The label's own id is excluded, so keeping its current name is not a clash. For
            // personal groups the scope is the creator given in the dto, not the current user.
            List<String> alreadyLabelNames = selectAlreadyLabelName(labelDto.getLabelGroupId(), Arrays.asList(labelDto.getLabelId()), labelDto.getModuleId(),
                    crmLabelGroup.getLabelCategory(), labelDto.getCreator());
            if (alreadyLabelNames.contains(labelDto.getLabelName())) {
                // Only an exact match counts as a clash. Unlike addLabel, spaces are not stripped
                // here.
                throw new BaseException("当前分组下已存在该标签，禁止重复");
            }
            // The entity is copied from the dto, so updateById writes the dto's field values
            // together with the editor stamps set below.
            CrmLabel labelEntity = BeanUtil.copy(labelDto, CrmLabel.class);
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            labelEntity.setLastTime(date);
            labelEntity.setLastEditor(user.getUserId());
            labelEntity.setLastEditorName(user.getUserName());
            //全部删除
            labelPermissionService.remove(new LambdaQueryWrapper<CrmLabelPermission>().eq(CrmLabelPermission::getBusinessId, labelDto.getLabelId()));
            // Permissions are replaced as a whole. The line above removes all rows for this label,
            // and fresh rows built from the dto are saved after the update. A null or empty list
            // leaves the label with no permission rows.
            List<CrmLabelPermission> labelPermissionEntityList = labelDto.getLabelPermissionList();
            List<CrmLabelPermission> newLabelPermissionEntityList = new LinkedList<>();
            if (ToolUtil.isNotEmpty(labelPermissionEntityList)) {
                for (CrmLabelPermission labelPermissionEntity : labelPermissionEntityList) {
                    CrmLabelPermission labelPermission = new CrmLabelPermission();
                    labelPermission.setBusinessType(labelPermissionEntity.getBusinessType());
                    labelPermission.setBusinessId(labelDto.getLabelId());
                    labelPermission.setStruId(labelPermissionEntity.getStruId());
                    labelPermission.setStruType(labelPermissionEntity.getStruType());
                    newLabelPermissionEntityList.add(labelPermission);
                }
            }
            this.updateById(labelEntity);
            // Each new row takes its business id from the dto's label id, not from the incoming
            // row.
            labelPermissionService.saveBatch(newLabelPermissionEntityList);
            return "";
        }
        throw new BaseException("参数缺失");
    }

    /**
     * 删除标签
     *
     * @param idList id列表
     * @return ignore
     */
    @Override
    public boolean removeByIds(Collection<?> idList) {
        // Overrides the base delete with a soft delete. Rows stay in place with delFlag "1" and
        // the editor id, name and time stamped. Queries that filter on delFlag "0", such as
        // selectAlreadyLabelName, then skip them.
        SecurityUser user = BaseSecurityUtil.getUser();
        return this.lambdaUpdate()
                .set(HussarBaseEntity::getLastEditor, user.getId())
                .set(CrmLabel::getLastEditorName, user.getUserName())
                .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                .set(HussarDelflagEntity::getDelFlag, "1")
                .in(CrmLabel::getLabelId, idList)
                .update();
    }

    /**
     * 标签启用禁用
     *
     * @param labelDto
     * @return
     */
    @Override
    public Boolean disable(LabelDto labelDto) {
        // Both the id and the flag are required. The flag is written as given; listByModuleId and
        // listByModuleIdForPersonal keep only "0" labels when filtering disabled ones. Only the
        // editor name and time are stamped, not the editor id.
        if (!ToolUtil.isEmpty(labelDto.getLabelId()) && !ToolUtil.isEmpty(labelDto.getDisableFlag())) {
            SecurityUser user = BaseSecurityUtil.getUser();
            String userName = user.getUserName();
            return this.lambdaUpdate()
                    .set(CrmLabel::getDisableFlag, labelDto.getDisableFlag())
                    .set(CrmLabel::getLastEditorName, userName)
                    .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                    .eq(CrmLabel::getLabelId, labelDto.getLabelId())
                    .update();
        }
        throw new BaseException("参数缺失");
    }

    /**
     * 转移分组
     *
     * @param dto
     * @return
     */
    @Override
    public Boolean changeLabelGroup(ChangeLabelGroupDto dto) {
        // A null or empty id list, or a missing target group, fails before any query.
        if (ToolUtil.isEmpty(dto.getLabelIdList()) || ToolUtil.isEmpty(dto.getLabelGroupId())) {
            throw new BaseException("参数缺失");
        }
        // Ids that match no row are ignored. The call fails only when none of them match.
        List<CrmLabel> crmLabelList = this.lambdaQuery().in(CrmLabel::getLabelId, dto.getLabelIdList()).list();
        if (ToolUtil.isEmpty(crmLabelList)) {
            throw new BaseException("参数缺失");
        }
        //获取该标签分组下所有标签
        CrmLabelGroup crmLabelGroup = labelGroupService.getById(dto.getLabelGroupId());
        // The moved labels' own ids are excluded from the names checked. A clash with any other
        // label in the target scope stops the whole move.
        List<String> alreadyLabelName = selectAlreadyLabelName(dto.getLabelGroupId(), dto.getLabelIdList(), "",
                crmLabelGroup.getLabelCategory(), BaseSecurityUtil.getUser().getId());
        StringBuilder sb = new StringBuilder();
        sb.append("目标分组下已存在");
        boolean repeat = false;
        for (CrmLabel crmLabel : crmLabelList) {
            if (alreadyLabelName.contains(crmLabel.getLabelName())) {
                sb.append(crmLabel.getLabelName()).append("，");
                repeat = true;
            }
        }
        if (repeat) {
            // Drops the trailing ，. Clashes a and b give 目标分组下已存在a，b标签，无法转移.
            String repeatLabelName = sb.substring(0, sb.length() - 1);
            repeatLabelName = repeatLabelName + "标签，无法转移";
            throw new BaseException(repeatLabelName);
        }
        String userName = BaseSecurityUtil.getUser().getUserName();
        Long userId = BaseSecurityUtil.getUser().getId();
        // map is used only for its effect on the loaded entities. The collected list is discarded,
        // and crmLabelList itself carries the changes.
        crmLabelList.stream().map(label -> {
            label.setLabelGroupId(dto.getLabelGroupId());
            label.setLastTime(LocalDateTime.now());
            label.setLastEditor(userId);
            label.setLastEditorName(userName);
            return label;
        }).collect(Collectors.toList());
        // The entities were loaded with their ids, so saveOrUpdateBatch updates the existing rows.
        return saveOrUpdateBatch(crmLabelList);
    }

    /**
     * 标签排序
     *
     * @param dto
     * @return
     */
    @Override
    public Boolean sortLabelGroup(SortLabelGroupDto dto) {
        // A null or empty list fails. Any ids given are renumbered in list order.
        List<Long> idList = dto.getIdList();
        if (ToolUtil.isEmpty(idList)) {
            throw new BaseException("参数不能为空");
        }
        String userName = BaseSecurityUtil.getUser().getUserName();
        List<CrmLabel> crmLabelList = new ArrayList<>();
        // A label's position in idList becomes its show order, starting at 1, so ids [9, 4, 7] get
        // orders 1, 2, 3. The ++i inside the setter is the loop's only increment.
        for (int i = 0; i < idList.size(); ) {
            // Each entity is built new and carries only the id, the order and the editor name.
            CrmLabel crmLabel = new CrmLabel();
            crmLabel.setLabelId(idList.get(i));
            crmLabel.setShowOrder(++i);
            crmLabel.setLastEditorName(userName);
            crmLabelList.add(crmLabel);
        }
        return updateBatchById(crmLabelList);
    }

    /**
     * 标签排序(个人标签)
     *
     * @param dto
     * @return
     */
    @Override
    public Boolean sortLabelForPersonal(SortLabelGroupDto dto) {
        List<Long> idList = dto.getIdList();
        if (ToolUtil.isEmpty(idList)) {
            throw new BaseException("参数不能为空");
        }
        String userName = BaseSecurityUtil.getUser().getUserName();
        // This method reuses the show-order values these labels already hold instead of
        // renumbering from 1. Those values are sorted and handed out in idList order. For example,
        // ids [8, 3] with current orders 8→2 and 3→5 give sorted [2, 5], so 8 keeps 2 and 3 keeps
        // 5. Swapping the list to [3, 8] swaps the orders.
        List<CrmLabel> crmLabelList = this.lambdaQuery().in(CrmLabel::getLabelId, idList).list();
        List<Integer> orderNum = crmLabelList.stream().map(e -> e.getShowOrder()).sorted().collect(Collectors.toList());
        Integer index = 0;
        for (Long id : idList) {
            // When idList holds more ids than labels were loaded, because of unknown or repeated
            // ids, the order values run out and the call aborts.
            if (index >= orderNum.size()) {
                throw new BaseException("获取分组序号异常");
            }
            for (CrmLabel crmLabel : crmLabelList) {
                // An id with no loaded label still uses up one order value.
                if (id.equals(crmLabel.getLabelId())) {
                    crmLabel.setShowOrder(orderNum.get(index));
                    crmLabel.setLastEditorName(userName);
                    break;
                }
            }
            index++;
        }
        return saveOrUpdateBatch(crmLabelList);
    }

    /**
     * 获取分组下的最大序号
     *
     * @param labelGroupId
     * @return
     */
    @Override
    public Integer getMaxShowOrder(Long labelGroupId) {
        // An empty group gives 1. Otherwise the result is one past the mapper's maximum, so 5
        // gives 6.
        Integer showOrder = baseMapper.getMaxShowOrder(labelGroupId);
        return showOrder == null ? 1 : showOrder + 1;
    }

    /**
     * 查询模块下用户可见的标签
     *
     * @param moduleId
     * @return
     */
    @Override
    public List<LabelVo> getLabelListForUserByModule(String moduleId) {
        // No search key and no exclusions.
        return getLabelListForUserByModule(moduleId, null, null);
    }

    /**
     * Merges the labels the user may see through permissions with the user's own labels. The own
     * labels are tagged with category "3", group show order 1 and a fixed group name, so that
     * callers can group them. Disabled labels are not filtered out here, and exclueLabels applies
     * only to the permission-based part.
     */
    @Override
    public List<LabelVo> getLabelListForUserByModule(String moduleId, String searchKey, List<String> exclueLabels) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }
        List<LabelVo> commonLabelList = this.getLabelListForUser(moduleId, searchKey, exclueLabels);
        List<LabelVo> personalLabelList = this.getLabelListForUserOfPersonal(moduleId, searchKey);
        // map is used only to change the personal labels in place. The collected list is
        // discarded.
        personalLabelList.stream().map(o -> {
            o.setGroupName("个人标签默认分组");
            o.setGroupShowOrder(1);
            o.setLabelCategory("3");
            return o;
        }).collect(Collectors.toList());
        // The result lists common labels first, then personal ones.
        commonLabelList.addAll(personalLabelList);
        return commonLabelList;
    }

    /**
     * 查询模块下所有标签分组
     *
     * @param moduleId
     * @return
     */
    @Override
    public List<LabelGroupVo> listByModuleId(String moduleId, String searchKey, Boolean showDisable) {
        // No group search key is applied.
        return listByModuleId(moduleId, searchKey, null, showDisable);
    }

    @Override
    public List<LabelGroupVo> listByModuleId(String moduleId, String searchKey, String groupSearchKey, Boolean showDisable) {
        // A module id that LabelModuleEnum does not know is rejected with the same message as in
        // the other module-based lookups.
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        //获取标签列表
        List<LabelVo> labelList = getLabelListForUser(moduleId, searchKey, groupSearchKey, null);

        //过滤禁用标签
        if (ToolUtil.isEmpty(showDisable) || !showDisable) {
            // Only disableFlag "0" passes unless showDisable is true. A null showDisable counts as
            // false.
            labelList = labelList.stream().filter(o -> "0".equals(o.getDisableFlag())).collect(Collectors.toList());
        }

        //按照分组id分组
        Map<Long, List<LabelVo>> labelMap = labelList.stream().collect(Collectors.groupingBy(LabelVo::getLabelGroupId));
        // Each map key becomes one group. Its name, show order and category come from the group's
        // first label, so labels of one group are expected to agree on these. groupingBy throws if
        // any label has a null group id.
        List<LabelGroupVo> labelGroupList = new ArrayList<>();
        for (Long key : labelMap.keySet()) {
            LabelGroupVo groupVo = new LabelGroupVo();
            List<LabelVo> labelVos = labelMap.get(key);
            groupVo.setGroupId(key);
            groupVo.setGroupName(labelVos.get(0).getGroupName());
            groupVo.setShowOrder(labelVos.get(0).getGroupShowOrder());
            groupVo.setLabelCategory(labelVos.get(0).getLabelCategory());
            groupVo.setLabelList(labelVos);
            labelGroupList.add(groupVo);
        }
        // Groups sort by the category text first and then by group show order, both in natural
        // order, so a null in either throws. Categories "1" and "2" put every "1" group first.
        List<LabelGroupVo> labelGroupListSorted = labelGroupList.stream()
                .sorted(Comparator.comparing(LabelGroupVo::getLabelCategory)
                        .thenComparing(LabelGroupVo::getShowOrder)).collect(Collectors.toList());
        for (LabelGroupVo labelGroupVo : labelGroupListSorted) {
            // Labels within each group sort by their own show order, which must be non-null.
            List<LabelVo> labelSorted = labelGroupVo.getLabelList().stream().sorted(Comparator.comparing(LabelVo::getShowOrder)).collect(Collectors.toList());
            labelGroupVo.setLabelList(labelSorted);
        }
        return labelGroupListSorted;
    }

    /**
     * 查询模块下的个人标签
     *
     * @param moduleId
     * @return
     */
    @Override
    public List<LabelVo> listByModuleIdForPersonal(String moduleId, String searchKey) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }
        // Returns only enabled (flag "0") personal labels, already ordered by show order in the
        // query.
        List<LabelVo> personalLabelList = this.getLabelListForUserOfPersonal(moduleId, searchKey)
                .stream().filter(o -> "0".equals(o.getDisableFlag()))
                .collect(Collectors.toList());
        return personalLabelList;
    }

    /**
     * 获取普通员工可见的标签（个人标签）
     *
     * @param moduleId
     * @return
     */
    private List<LabelVo> getLabelListForUserOfPersonal(String moduleId, String searchKey) {
        // Here a personal label is any label of the module whose creator is the current user,
        // whatever its group. The like filter is added only for a non-empty search key. Rows come
        // back in show order and are copied to LabelVo.
        return this.lambdaQuery()
                .eq(CrmLabel::getModuleId, moduleId)
                .like(ToolUtil.isNotEmpty(searchKey), CrmLabel::getLabelName, searchKey)
                .eq(HussarBaseEntity::getCreator, BaseSecurityUtil.getUser().getId())
                .orderByAsc(CrmLabel::getShowOrder)
                .list()
                .stream()
                .map(o -> BeanUtil.copy(o, LabelVo.class))
                .collect(Collectors.toList());
    }

    /**
     * 查询业务下的标签
     *
     * @param moduleId   模块id
     * @param businessId 业务id
     * @return
     */
    @Override
    public List<SaveLabelVo> listByBusinessId(String moduleId, Long businessId) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }
        // Reads the record's label column from the module's table. Each returned string may itself
        // hold several comma-separated ids.
        List<String> labelIdsList = baseMapper.getLabelByBusinessId(moduleEnum.getTableName(), moduleEnum.getPrimaryFieldName(),
                moduleEnum.getLabelFieldName(), businessId);
        if (ToolUtil.isEmpty(labelIdsList) || labelIdsList.size() == 0) {
            // For the opportunity module only, a miss is retried on the opportunity-pool table
            // before failing with 业务对象不存在.
            if(LabelModuleEnum.OPPORTUNITY.getModuleId().equals(moduleId)){
                // 查询不到机会对象时，改为在商机池中查询
                labelIdsList = baseMapper.getLabelByBusinessId(LabelModuleEnum.OPPORTUNITY_POOL_OPPO.getTableName(), LabelModuleEnum.OPPORTUNITY_POOL_OPPO.getPrimaryFieldName(),
                        LabelModuleEnum.OPPORTUNITY_POOL_OPPO.getLabelFieldName(), businessId);
            }
            if (ToolUtil.isEmpty(labelIdsList) || labelIdsList.size() == 0) {
                throw new BaseException("业务对象不存在");
            }
        }
        // Joining all returned strings and splitting on commas flattens them into single ids, and
        // distinct drops repeats. For example, ["1,2", "2,3"] gives [1, 2, 3].
        String labelIds = String.join(",", labelIdsList);
        List<String> labeledList = null;
        if (ToolUtil.isNotEmpty(labelIds)) {
            String[] labelIdArr = labelIds.split(",");
            labeledList = Arrays.asList(labelIdArr).stream().distinct().collect(Collectors.toList());
            // Only labels the current user may see make it into the result. Ids on the record that
            // are neither visible common labels nor the user's personal labels are dropped.
            List<LabelVo> labelList = this.getLabelListForUser(moduleId, null, null);
            List<SaveLabelVo> resultLabelListCommon = new ArrayList<>();
            for (LabelVo labelVo : labelList) {
                if (labeledList.contains(String.valueOf(labelVo.getLabelId()))) {
                    resultLabelListCommon.add(BeanUtil.copy(labelVo, SaveLabelVo.class));
                }
            }

            List<LabelVo> labelVoList = this.getLabelListForUserOfPersonal(moduleId, null);
            List<SaveLabelVo> resultLabelListPersonal = new ArrayList<>();
            for (LabelVo labelVo : labelVoList) {
                if (labeledList.contains(String.valueOf(labelVo.getLabelId()))) {
                    SaveLabelVo saveLabelVo = BeanUtil.copy(labelVo, SaveLabelVo.class);
                    // Personal matches are tagged "3" so the sort below orders them by that
                    // category.
                    saveLabelVo.setLabelCategory("3");
                    resultLabelListPersonal.add(saveLabelVo);
                }
            }
            List<SaveLabelVo> resultLabelList = new ArrayList<>();
            resultLabelList.addAll(resultLabelListCommon);
            resultLabelList.addAll(resultLabelListPersonal);
            // The sort key is the category text, then the group show order with nulls placed last,
            // then the label show order. The category and the show order must be non-null on every
            // entry, or compareTo throws.
            return resultLabelList.stream().sorted((a, b) -> {
                    int comparison = a.getLabelCategory().compareTo(b.getLabelCategory());
                    if (comparison == 0) {
                        if (ToolUtil.isEmpty(a.getGroupShowOrder()) && ToolUtil.isEmpty(b.getGroupShowOrder())) {
                            comparison = 0;
                        } else if (ToolUtil.isEmpty(a.getGroupShowOrder())) {
                            comparison = 1;
                        } else if (ToolUtil.isEmpty(b.getGroupShowOrder())) {
                            comparison = -1;
                        } else {
                            comparison = a.getGroupShowOrder().compareTo(b.getGroupShowOrder());
                        }
                        if (comparison == 0) {
                            comparison = a.getShowOrder().compareTo(b.getShowOrder());
                        }
                    }
                    return comparison;
                }).collect(Collectors.toList());
        }
        // Reached only when the joined id text is empty.
        return new ArrayList<>();
    }

    /**
     * 添加业务标签（业务对象页面）
     *
     * @param labelDto
     * @return 处理结果
     */
    @Override
    @HussarTransactional
    public Boolean userSaveLabel(SaveLabelDto labelDto) {
        // A null dto or a missing module id fails before any branching on the batch flag.
        if (labelDto == null || ToolUtil.isEmpty(labelDto.getModuleId())) {
            throw new BaseException("参数缺失");
        }
        // In batch mode, the business ids must be present. In
        // single mode, one business id is turned into a one-element list.
        if (labelDto.getChooseBatch()) {
            if (CollectionUtil.isEmpty(labelDto.getBusinessIds())) {
                throw new BaseException("参数缺失");
            }
        } else {
            // A single-mode call that already carries businessIds keeps that list and processes
            // every id in it.
            if (HussarUtils.isNotEmpty(labelDto.getBusinessId()) && CollectionUtil.isEmpty(labelDto.getBusinessIds())) {
                labelDto.setBusinessIds(CollectionUtil.toList(labelDto.getBusinessId()));
            }
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        // One time value is shared by every log entry and record update in this call.
        LocalDateTime date = LocalDateTime.now();

        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelDto.getModuleId());
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        List<OperateLogEntity> operateLogVoList = new LinkedList<>();
        // Objects are processed in turn. labelOperate throws on the first missing object, which
        // ends the call before any log is saved.
        for (Long businessId : labelDto.getBusinessIds()) {
            labelOperate(operateLogVoList, moduleEnum, businessId, labelDto, user, date);
        }
        if (CollectionUtil.isNotEmpty(operateLogVoList)) {
            // The logs of all objects are saved in one batch, and only when at least one change
            // was logged.
            operateLogService.saveBatch(operateLogVoList);
        }
        return true;
    }

    @Override
    public List<LabelVo> getLabelListForUser(String moduleId, String searchKey, List<String> exclueLabels) {
        // No group search key.
        return getLabelListForUser(moduleId, searchKey, null, exclueLabels);
    }

    /**
     * 删除业务标签
     *
     * @param labelDto
     * @return 处理结果
     */
    @Override
    @HussarTransactional
    public Boolean deleteLabel(SaveLabelDto labelDto) {
        if (labelDto == null || ToolUtil.isEmpty(labelDto.getModuleId())) {
            throw new BaseException("参数缺失");
        }
        // In batch mode, the call needs business ids.
        // In single mode, it needs a business id.
        if ((labelDto.getChooseBatch() && CollectionUtil.isEmpty(labelDto.getBusinessIds())) ||
                (!labelDto.getChooseBatch() && HussarUtils.isEmpty(labelDto.getBusinessId()))) {
            throw new BaseException("参数缺失");
        }

        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();

        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelDto.getModuleId());
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        List<OperateLogEntity> operateLogVoList = new LinkedList<>();
        List<Long> businessIds = new ArrayList<>();
        // This uses the same labelOperate as userSaveLabel, so what is removed or added comes from
        // the dto's delLabelIds and addLabelIds, not from the method name.
        if (labelDto.getChooseBatch()) {
            businessIds.addAll(labelDto.getBusinessIds());
            for (Long businessId : labelDto.getBusinessIds()) {
                labelOperate(operateLogVoList, moduleEnum, businessId, labelDto, user, date);
            }
        } else {
            // Single mode uses only businessId and ignores businessIds even if it is set.
            Long businessId = labelDto.getBusinessId();
            businessIds.add(businessId);
            labelOperate(operateLogVoList, moduleEnum, businessId, labelDto, user, date);
        }
        if (CollectionUtil.isNotEmpty(operateLogVoList)) {
            operateLogService.saveBatch(operateLogVoList);
        }
        return true;
    }

    /**
     * 获取普通员工可见的标签
     *
     * @param moduleId
     * @return
     */
    private List<LabelVo> getLabelListForUser(String moduleId, String searchKey, String groupSearchKey, List<String> exclueLabels) {
        // Visibility is resolved from the user's department. Its StruFid path, with leading and
        // trailing slashes stripped, is split into ids, so "/a/b/c/" becomes [a, b, c]. Those ids
        // go to the mapper together with the user id, the module and the filters.
        SecurityUser user = BaseSecurityUtil.getUser();
        String struPidStr = null;
        if (ToolUtil.isNotEmpty(user.getDeptId())) {
            SysStru sysStru = sysStruService.getById(user.getDeptId());
            if (ToolUtil.isNotEmpty(sysStru)) {
                struPidStr = sysStru.getStruFid();
            }
        }
        List<String> StruList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(struPidStr)) {
            if (struPidStr.startsWith("/")) {
                // replaceFirst takes a regex, but "/" has no special meaning in one, so only the
                // first slash is removed.
                struPidStr = struPidStr.replaceFirst("/", "");
            }
            if (struPidStr.endsWith("/")) {
                struPidStr = struPidStr.substring(0, struPidStr.length() - 1);
            }
            String[] struPidArr = struPidStr.split("/");
            List<String> asList = Arrays.asList(struPidArr);
            StruList.addAll(asList);
        } else {
            // With no department, no organization row or an empty path, the fixed id "100001" is
            // the only organization id passed.
            StruList.add("100001");
        }
        // Both search keys pass through escapeLike here, so callers pass raw text.
        searchKey = CommonUtills.escapeLike(searchKey);
        groupSearchKey = CommonUtills.escapeLike(groupSearchKey);
        List<LabelVo> list = baseMapper.getLabelListByModuleId(user.getUserId(), StruList, moduleId, searchKey, groupSearchKey, exclueLabels);
        // distinct relies on LabelVo.equals. It collapses repeated mapper rows only as far as that
        // method treats them as equal.
        return list.stream().distinct().collect(Collectors.toList());
    }

    /**
     * 获取普通员工可见的标签
     *
     * @param groupId
     * @return
     */
    private List<LabelVo> getLabelListForUserByGroupId(String groupId) {
        // Resolves the department path the same way as getLabelListForUser. The mapper then
        // filters by group id instead, with no search keys or exclusions.
        SecurityUser user = BaseSecurityUtil.getUser();
        String struPidStr = null;
        if (ToolUtil.isNotEmpty(user.getDeptId())) {
            SysStru sysStru = sysStruService.getById(user.getDeptId());
            if (ToolUtil.isNotEmpty(sysStru)) {
                struPidStr = sysStru.getStruFid();
            }
        }
        List<String> StruList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(struPidStr)) {
            if (struPidStr.startsWith("/")) {
                struPidStr = struPidStr.replaceFirst("/", "");
            }
            if (struPidStr.endsWith("/")) {
                struPidStr = struPidStr.substring(0, struPidStr.length() - 1);
            }
            String[] struPidArr = struPidStr.split("/");
            List<String> asList = Arrays.asList(struPidArr);
            StruList.addAll(asList);
        } else {
            StruList.add("100001");
        }
        List<LabelVo> list = baseMapper.getLabelListByGroupId(user.getUserId(), StruList, groupId);
        return list.stream().distinct().collect(Collectors.toList());
    }

    @Override
    public String isUsedByLabelId(List<Long> labelIds) {
        // Collects the names of labels that business records still reference, each prefixed with
        // 、.
        String labelName = "";
        for (Long labelId : labelIds) {
            // Every id must resolve to a label with a group, or the whole check throws.
            CrmLabel labelEntity = this.getById(labelId);
            if (ToolUtil.isEmpty(labelEntity) || ToolUtil.isEmpty(labelEntity.getLabelGroupId())) {
                throw new BaseException("标签不存在");
            }
            String labelIdToString = labelId.toString();
            // The mapper receives the id as text, passed through escapeLike like the other search
            // strings.
            labelIdToString = CommonUtills.escapeLike(labelIdToString);
            // A label in the personal group takes its module from the label itself. Any other
            // label takes it from its group, whose module must be set. The module then picks the
            // table and column whose references are counted.
            if (crmBaseConfigBoService.getCrmBaseConfigByKey("personal_label_group").getConfigValue().equals(String.valueOf(labelEntity.getLabelGroupId()))) {
                LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelEntity.getModuleId());
                if (moduleEnum == null) {
                    throw new BaseException("当前对象不支持标签功能");
                }
                Long count = baseMapper.getUsedCountByLabelId(moduleEnum.getTableName(), moduleEnum.getLabelFieldName(), labelIdToString);
                // count must be non-null. Any positive count marks the label as used.
                if (count > 0) {
                    labelName = labelName + "、" + labelEntity.getLabelName();
                }
            } else {
                CrmLabelGroup labelGroupEntity = labelGroupService.getById(labelEntity.getLabelGroupId());
                if (ToolUtil.isEmpty(labelGroupEntity.getModuleId())) {
                    throw new BaseException("标签分组不存在");
                }
                LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelGroupEntity.getModuleId());
                if (moduleEnum == null) {
                    throw new BaseException("当前对象不支持标签功能");
                }
                Long count = baseMapper.getUsedCountByLabelId(moduleEnum.getTableName(), moduleEnum.getLabelFieldName(), labelIdToString);
                if (count > 0) {
                    labelName = labelName + "、" + labelEntity.getLabelName();
                }
            }
        }
        // Splitting on 、 leaves a leading empty element, and distinct keeps one of it, so the
        // joined text still starts with 、 for substring(1) to strip. For example, "、A、B、A" gives
        // ["", A, B], then "、A、B", then 【A、B】已使用. With no used labels, "" is returned.
        labelName = Arrays.stream(labelName.split("、")).distinct().collect(Collectors.joining("、"));
        return labelName.length() > 0 ? "【" + labelName.substring(1) + "】已使用" : labelName;
    }

    @Override
    @HussarTransactional
    public Boolean BatchLabelPermission(BatchLabelPermissionDto labelPermissionDto) {
        // The dto, the label ids and the permission rows are all required. An empty permission
        // list is rejected, so this method cannot clear permissions.
        if (!ToolUtil.isEmpty(labelPermissionDto) && !ToolUtil.isEmpty(labelPermissionDto.getLabelIds()) && !ToolUtil.isEmpty(labelPermissionDto.getLabelPermissionList())) {
            String userName = BaseSecurityUtil.getUser().getUserName();
            // Only the editor name and time are stamped on the labels. The label fields themselves
            // stay unchanged.
            this.lambdaUpdate()
                    .set(CrmLabel::getLastEditorName, userName)
                    .set(HussarBaseEntity::getLastTime, LocalDateTime.now())
                    .in(CrmLabel::getLabelId, labelPermissionDto.getLabelIds())
                    .update();
            // Existing permission rows for all the listed labels are removed first. Then every
            // given row is copied to every label with business type "1", so two rows and three
            // labels give six new rows.
            labelPermissionService.remove(new LambdaQueryWrapper<CrmLabelPermission>().in(CrmLabelPermission::getBusinessId, labelPermissionDto.getLabelIds()));
            List<CrmLabelPermission> permissionEntityList = new ArrayList<>();
            for (CrmLabelPermission permissionEntity : labelPermissionDto.getLabelPermissionList()) {
                for (Long labelId : labelPermissionDto.getLabelIds()) {
                    CrmLabelPermission labelPermissionEntity = new CrmLabelPermission();
                    labelPermissionEntity.setBusinessType("1");
                    labelPermissionEntity.setBusinessId(labelId);
                    labelPermissionEntity.setStruType(permissionEntity.getStruType());
                    labelPermissionEntity.setStruId(permissionEntity.getStruId());
                    permissionEntityList.add(labelPermissionEntity);
                }
            }
            // The new entities carry no id, so this batch adds fresh rows.
            return labelPermissionService.saveOrUpdateBatch(permissionEntityList);
        }
        throw new BaseException("参数缺失");
    }

    /**
     * 根据标签分组id查询标签
     *
     * @param labelGroupId
     * @return
     */
    @Override
    public List<LabelVo> selectLabelListByGroup(long labelGroupId) {
        // Goes straight to the mapper, with no visibility or module filtering.
        return baseMapper.selectLabelListByGroup(labelGroupId);
    }

    /**
     * 标签详情
     *
     * @param labelId 标签id
     * @return 标签详情
     */
    @Override
    public LabelVo getDetail(Long labelId) {
        // A null id fails, while an unknown id returns null instead of throwing.
        if (ToolUtil.isEmpty(labelId)) {
            throw new BaseException("参数缺失");
        }
        CrmLabel labelEntity = this.getById(labelId);
        if (labelEntity == null || "0".equals(labelEntity)) {
            return null;
        }
        LabelVo labelVo = BeanUtil.copy(labelEntity, LabelVo.class);
        if (labelVo == null) {
            throw new BaseException("获取标签异常");
        }
        // getById must find the label's group, or getGroupName throws.
        CrmLabelGroup labelGroup = labelGroupService.getById(labelEntity.getLabelGroupId());
        labelVo.setGroupName(labelGroup.getGroupName());
        //获取权限组织信息
        List<LabelPermissionVo> labelPermissionVoList = labelPermissionService.selectLabelPermissionVo(labelId);
        // Permission view objects come from the permission service for this label id.
        labelVo.setLabelPermissionVoList(labelPermissionVoList);
        return labelVo;
    }

    /**
     * A new label starts enabled (disableFlag "0"), not deleted (delFlag "0") and with type "0".
     * The user is set as both creator and last editor, with one time for both stamps.
     */
    private CrmLabel initLabelEntity(String labelName, Integer showOrder, String moduleId, SecurityUser user, LocalDateTime date, Long labelGroupId) {
        CrmLabel labelEntity = new CrmLabel();
        labelEntity.setLabelName(labelName);
        labelEntity.setLabelGroupId(labelGroupId);
        labelEntity.setShowOrder(showOrder);
        labelEntity.setModuleId(moduleId);
        labelEntity.setDisableFlag("0");
        labelEntity.setLabelType("0");
        labelEntity.setCreator(user.getUserId());
        labelEntity.setCreatorName(user.getUserName());
        labelEntity.setCreateTime(date);
        labelEntity.setLastEditor(user.getUserId());
        labelEntity.setLastEditorName(user.getUserName());
        labelEntity.setLastTime(date);
        labelEntity.setDelFlag("0");
        return labelEntity;
    }

    /**
     * Returns the names of non-deleted labels that a new or renamed label must not repeat. Outside
     * category "3" the scope is the group; in category "3" it is the given user's labels in the
     * module. labelIds are excluded, and the notIn condition is skipped for an empty list, so no
     * empty IN list is generated.
     */
    private List<String> selectAlreadyLabelName(Long labelGroupId, List<Long> labelIds, String moduleId, String labelCategory, Long userId) {
        if (!"3".equals(labelCategory)) {
            return this.listObjs(new LambdaQueryWrapper<CrmLabel>()
                    .select(CrmLabel::getLabelName)
                    .notIn(labelIds.size()>0, CrmLabel::getLabelId, labelIds)
                    .eq(CrmLabel::getLabelGroupId, labelGroupId)
                    .eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
        } else {
            return this.listObjs(new LambdaQueryWrapper<CrmLabel>()
                    .select(CrmLabel::getLabelName)
                    .notIn(labelIds.size()>0, CrmLabel::getLabelId, labelIds)
                    .eq(CrmLabel::getModuleId, moduleId)
                    .eq(HussarBaseEntity::getCreator, userId)
                    .eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
        }
    }

    /**
     * Reads one object's label column and applies the add and delete id lists to it. It adds a log
     * entry for each non-empty change to the caller's list, then writes the joined ids back. The
     * caller owns the log list and saves it once for all objects.
     */
    private void labelOperate(List<OperateLogEntity> operateLogEntities, LabelModuleEnum moduleEnum, Long businessId, SaveLabelDto labelDto, SecurityUser user, LocalDateTime date) {
        List<String> labelIdsList = baseMapper.getLabelByBusinessId(moduleEnum.getTableName(), moduleEnum.getPrimaryFieldName(),
                moduleEnum.getLabelFieldName(), businessId);
        if (ToolUtil.isEmpty(labelIdsList) || labelIdsList.size() == 0) {
            throw new BaseException("业务对象不存在");
        }
        // Only the first returned string is used, unlike listByBusinessId, which joins them all.
        String labelIds = labelIdsList.get(0);
        List<String> labelList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(labelIds)) {
            String[] labelIdArr = labelIds.split(",");
            List<String> asList = Arrays.asList(labelIdArr);
            labelList.addAll(asList);
        }
        // Batch mode skips add ids the object already carries and delete ids it does not carry,
        // so each object logs just the labels that change on it.
        if (labelDto.getChooseBatch()) {
            // 批量添加标签
            if (ToolUtil.isNotEmpty(labelDto.getAddLabelIds())) {
                // 批量操作场景，已打标签跳过
                List<String> addLabelIds = new ArrayList<>(labelDto.getAddLabelIds());
                // removeAll works on a copy, so the dto's list stays whole for the next object. If
                // the object has [1, 2] and the request adds [2, 3], only 3 is added and logged.
                addLabelIds.removeAll(labelList);
                if (CollectionUtil.isNotEmpty(addLabelIds)) {
                    // Names are looked up only for the log. Labels not marked delFlag "0" add no
                    // name, so the name list can be shorter than the id list.
                    List<String> labelNames = this.listObjs(new LambdaQueryWrapper<CrmLabel>().select(CrmLabel::getLabelName)
                            .in(CrmLabel::getLabelId, addLabelIds).eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
                    String labelIdStr = String.join(",", addLabelIds);
                    String labelNameStr = String.join(",", labelNames);
                    OperateLogEntity operateLogVo = operateLogService.getOperateLogEntity(user, date, LabelModuleEnum.LABEL.getModuleId(), OperateLogEnum.SAVE_LABEL.getId(), labelNameStr, businessId, labelIdStr);
                    operateLogEntities.add(operateLogVo);
                    // 在原有对象标签基础上拼接新标签
                    labelList.addAll(addLabelIds);
                }
            }
            // 批量删除标签
            if (ToolUtil.isNotEmpty(labelDto.getDelLabelIds())) {
                List<String> delLabelIds = new ArrayList<>(labelDto.getDelLabelIds());
                // Adds are applied first, so the ids to delete are matched against the list after
                // adding. With [1, 2, 3] and delete [3, 4], only 3 is removed and logged.
                delLabelIds.retainAll(labelList);
                if (CollectionUtil.isNotEmpty(delLabelIds)) {
                    List<String> labelNames = this.listObjs(new LambdaQueryWrapper<CrmLabel>().select(CrmLabel::getLabelName)
                            .in(CrmLabel::getLabelId, delLabelIds).eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
                    String labelIdStr = String.join(",", delLabelIds);
                    String labelNameStr = String.join(",", labelNames);
                    OperateLogEntity operateLogVo = operateLogService.getOperateLogEntity(user, date, LabelModuleEnum.LABEL.getModuleId(), OperateLogEnum.DELETE_LABEL.getId(), labelNameStr, businessId, labelIdStr);
                    operateLogEntities.add(operateLogVo);
                    labelList.removeAll(delLabelIds);
                }
            }
        } else {
            // Single mode applies the lists as given, without comparing them to the current ids.
            // The log records every requested id.
            if (ToolUtil.isNotEmpty(labelDto.getAddLabelIds())) {
                labelList.addAll(labelDto.getAddLabelIds());
                List<String> labelNames = this.listObjs(new LambdaQueryWrapper<CrmLabel>().select(CrmLabel::getLabelName)
                        .in(CrmLabel::getLabelId, labelDto.getAddLabelIds()).eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
                String labelIdStr = String.join(",", labelDto.getAddLabelIds());
                String labelNameStr = String.join(",", labelNames);
                OperateLogEntity operateLogVo = operateLogService.getOperateLogEntity(user, date, LabelModuleEnum.LABEL.getModuleId(), OperateLogEnum.SAVE_LABEL.getId(), labelNameStr, businessId, labelIdStr);
                operateLogEntities.add(operateLogVo);
            }
            if (ToolUtil.isNotEmpty(labelDto.getDelLabelIds())) {
                // removeAll drops every occurrence of each listed id from the object's list.
                labelList.removeAll(labelDto.getDelLabelIds());
                List<String> labelNames = this.listObjs(new LambdaQueryWrapper<CrmLabel>().select(CrmLabel::getLabelName)
                        .in(CrmLabel::getLabelId, labelDto.getDelLabelIds()).eq(HussarDelflagEntity::getDelFlag, "0"), Object::toString);
                String labelIdStr = String.join(",", labelDto.getDelLabelIds());
                String labelNameStr = String.join(",", labelNames);
                OperateLogEntity operateLogVo = operateLogService.getOperateLogEntity(user, date, LabelModuleEnum.LABEL.getModuleId(), OperateLogEnum.DELETE_LABEL.getId(), labelNameStr, businessId, labelIdStr);
                operateLogEntities.add(operateLogVo);
            }
        }

        //修改业务对象的标签
        String labelStr = "";
        // An empty result stores "" on the record.
        if (ToolUtil.isNotEmpty(labelList)) {
            labelStr = String.join(",", labelList);
        }
        // The joined text may not exceed 30000 characters. The check runs before the write, so an
        // over-long result leaves this object's column unchanged.
        if (labelStr.length() > 30000) {
            throw new BaseException("所打标签超出最大限制，操作失败！");
        }
        // The customer module writes to the fixed table CRM_CUSTOMER instead of the enum's table
        // name, while the read at the top of this method uses the enum's table.
        if ("customer".equals(moduleEnum.getModuleId())) {
            baseMapper.updateLabelByBusinessId("CRM_CUSTOMER", moduleEnum.getPrimaryFieldName(),
                    moduleEnum.getLabelFieldName(), businessId, labelStr);
        } else {
            baseMapper.updateLabelByBusinessId(moduleEnum.getTableName(), moduleEnum.getPrimaryFieldName(),
                    moduleEnum.getLabelFieldName(), businessId, labelStr);
        }
    }
}
