/*
 * Manages tags that users attach to business records, plus the groups, visibility permissions and
 * ordering of those tags. Administrative calls create, rename, disable, reorder and delete tag
 * definitions, keeping names unique within a module and replacing permission rows wholesale. Read
 * calls go through getLabelListForUser, which narrows tags to what the current user's roles and
 * department chain allow before grouping or sorting them. Attaching and detaching tags rewrites a
 * comma-separated id string stored on the business record's own table, which LabelModuleEnum names
 * per module. Each change is also recorded in the operate log, and opportunity records get their
 * change time refreshed.
 */
package com.garnedor.crm.core.label.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.label.Constant.OperateLogEnum;
import com.garnedor.crm.core.common.model.OperateLogEntity;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.common.service.OperateLogService;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.constant.common.CommonConstant;
import com.garnedor.crm.core.label.common.LabelModuleEnum;
import com.garnedor.crm.core.label.dao.LabelMapper;
import com.garnedor.crm.core.label.dao.LabelPermissionMapper;
import com.garnedor.crm.core.label.dto.BatchLabelPermissionDto;
import com.garnedor.crm.core.label.dto.DeleteLabelDto;
import com.garnedor.crm.core.label.dto.LabelDto;
import com.garnedor.crm.core.label.dto.SaveLabelDto;
import com.garnedor.crm.core.label.model.LabelEntity;
import com.garnedor.crm.core.label.model.LabelGroupEntity;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;
import com.garnedor.crm.core.label.service.LabelGroupService;
import com.garnedor.crm.core.label.service.LabelPermissionService;
import com.garnedor.crm.core.label.service.LabelService;
import com.garnedor.crm.core.label.vo.LabelGroupVo;
import com.garnedor.crm.core.label.vo.LabelPermissionVo;
import com.garnedor.crm.core.label.vo.LabelVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.hussar.common.base.PageInfo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.utils.HussarPageUtils;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p> 服务实现类 </p>
 *
 * @className LabelServiceImpl
 */
@Service
public class LabelServiceImpl extends HussarServiceImpl<LabelMapper, LabelEntity> implements LabelService{

    /**
     * Mapper for the custom tag queries: paging, ordering, permission lookup and the dynamic reads
     * and writes of the label column on business tables.
     */
    @Resource
    private LabelMapper labelMapper;

    /**
     * Stores the permission rows whose businessId is a tag id, replaced wholesale on update.
     */
    @Resource
    private LabelPermissionService labelPermissionService;

    /**
     * Supplies the role ids that grant unrestricted tag visibility and operation rights.
     */
    @Resource
    private CrmProperties crmProperties;

    @Resource
    private CommonService commonService;

    @Resource
    private LabelGroupService labelGroupService;

    @Resource
    private LabelPermissionMapper labelPermissionMapper;

    /**
     * Receives the log entries that labelOperate collects, written in one batch per request.
     */
    @Resource
    private OperateLogService operateLogService;

    /**
     * Used only to refresh change time and changer on opportunity records after their tags change.
     */
    @Resource
    private OpportunityService opportunityService;

    /**
     * 根据查询条件分页查询
     *
     * @param pageInfo 分页对象
     * @param labelDto 查询条件
     * @return 分页对象
     */
    @Override
    public Page<LabelVo> selectLabelList(PageInfo pageInfo, LabelDto labelDto) {
        // 获取当前用户
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        // 1.分页对象取变量
        Page<LabelVo> page = HussarPageUtils.convert(pageInfo);
        // 2.设置其它参数
        labelDto.setDelFlag("0");
        // Creator and department come from the logged-in user rather than the caller, so the
        // mapper query is scoped to that user whatever the DTO carried.
        labelDto.setCreator(securityUser.getUserId());
        labelDto.setDeptId(securityUser.getDeptId());
        // 3.查询列表
        List<LabelVo> list = labelMapper.selectLabelList(page, labelDto);
        // 4.设置数据
        page.setRecords(list);
        // 5.返回分页对象
        return page;
    }

    /**
     * 新增标签
     *
     * @param labelDto 新增参数
     * @return 返回说明
     */
    @Transactional
    @Override
    public String addLabel(LabelDto labelDto) {
        // A blank name returns a message instead of throwing; callers treat an empty string as
        // success and anything else as the error text.
        if (StringUtil.isBlank(labelDto.getLabelName())) {
            return "请输入标签名称";
        }
        // 当前用户、当前时间
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        // One timestamp is shared by every tag in the batch, so all rows created together carry
        // the same create and last-edit time.
        LocalDateTime nowLocalDateTime = LocalDateTime.now();
        // 存在重复条数 一行一条标签名
        String labelNames = labelDto.getLabelName().replaceAll(" ", "");
        // 标签名称列表
        List<String> labelNameList =
            Stream.of(labelNames.split("\\r?\\n")).distinct().collect(Collectors.toList());

        // Collects the new entities so their generated ids can be read after saveBatch when
        // building permission rows.
        List<LabelEntity> labelEntityList = new ArrayList<>();

        // 初始化排序
        Integer showOrder = getMaxShowOrder(labelDto.getLabelGroupId());

        // 已存在的标签名称list
        List<String> alreadyLabelName = selectAlreadyLabelName(labelDto.getLabelGroupId(), null);

        // Builds the duplicate message; each clashing name is followed by a full-width comma that
        // is trimmed before returning.
        StringBuilder sb = new StringBuilder();
        sb.append("标签名称：");
        // Once set, this flag stays true for the rest of the loop, so later names are only checked
        // for clashes and appended to the message, and no further entities are built.
        boolean repeat = false;
        // Names were stripped of spaces and split on line breaks, then de-duplicated; for example
        // "A B\nC\nAB" becomes [AB, C].
        for (String labelName : labelNameList) {
            // The existing names come from every group in the same module, not just the target
            // group, so a name used in a sibling group also counts as a clash.
            if (alreadyLabelName.contains(labelName)) {
                sb.append(labelName).append("，");
                repeat = true;
            }
            // 不能加else , 存在部分重复部分不重复
            if (repeat) {
                continue;
            }
            // showOrder++ hands out consecutive orders starting one past the group's current
            // maximum; with a maximum of 4 and two names, the new tags get 5 and 6.
            LabelEntity labelEntity = saveLabelEntity(labelName
                , showOrder++
                , securityUser
                , nowLocalDateTime
                , labelDto.getLabelGroupId());

            labelEntityList.add(labelEntity);
        }
        // 存在重复数据 终止 提示部分重复信息
        if (repeat) {
            // Drops the trailing comma; for clashes A and B the message becomes the prefix, then
            // "A，B", then the rejection suffix.
            String repeatLabelName = sb.substring(0, sb.length() - 1);
            repeatLabelName += "已存在，禁止重复";
            return repeatLabelName;
        }

        // Saving happens only when no name clashed, so a partly duplicated batch saves nothing and
        // the whole request is rejected.
        this.saveBatch(labelEntityList);

        // 标签查看、管理权限记录list
        List<LabelPermissionEntity> labelPermissionEntityList = new LinkedList<>();
        // Permissions are optional on create; without them the tags are saved with no visibility
        // rows.
        if (CollectionUtil.isNotEmpty(labelDto.getLabelPermissionEntityList())) {
            // Each new tag receives a copy of every supplied permission entry, so 3 tags and 2
            // entries give 6 rows. This relies on saveBatch having filled each entity's labelId.
            for (LabelEntity labelEntity : labelEntityList) {
                List<LabelPermissionEntity> list = labelDto.getLabelPermissionEntityList();
                for (LabelPermissionEntity labelPermission : list) {
                    LabelPermissionEntity labelPermissionEntity = new LabelPermissionEntity();
                    labelPermissionEntity.setBusinessId(labelEntity.getLabelId());
                    labelPermissionEntity.setBusinessType(labelPermission.getBusinessType());
                    labelPermissionEntity.setStruId(labelPermission.getStruId());
                    labelPermissionEntity.setStruType(labelPermission.getStruType());
                    labelPermissionEntityList.add(labelPermissionEntity);
                }
            }
            labelPermissionService.saveBatch(labelPermissionEntityList);
        }
        // An empty string signals success to the caller.
        return "";
    }

    /**
     * Unlike create, update requires the permission list and group id, because the permissions are
     * deleted and rebuilt below.
     */
    @Transactional
    @Override
    public String updateLabel(LabelDto labelDto) {
        // check
        if (StringUtil.isBlank(labelDto.getLabelName()) || CollectionUtil.isEmpty(labelDto.getLabelPermissionEntityList()) || ToolUtil.isEmpty(labelDto.getLabelGroupId())) {
            // The missing-parameter case is reported as a returned message, not an exception.
            return "参数缺失";
        }

        // Passing the tag's own id excludes it from the lookup, so saving an unchanged name does
        // not count as a duplicate.
        List<String> alreadyLabelNames = selectAlreadyLabelName(labelDto.getLabelGroupId(), labelDto.getLabelId());
        if (alreadyLabelNames.contains(labelDto.getLabelName())) {
            return "当前模块下已存在该标签，禁止重复";
        }
        // The entity is copied from the DTO, so any field the DTO carries is written by updateById
        // below.
        LabelEntity labelEntity = BeanUtil.copy(labelDto,
                LabelEntity.class);
        LocalDateTime now = LocalDateTime.now();
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        labelEntity.setLastTime(now);
        labelEntity.setLastEditor(securityUser.getUserId());
        labelEntity.setLastEditorName(securityUser.getUserName());
        // All existing permission rows for this tag are removed first and then rebuilt from the
        // request; the whole replacement runs in one transaction, so a failure rolls back the
        // delete too.
        labelPermissionService.remove(new LambdaQueryWrapper<LabelPermissionEntity>().
                eq(LabelPermissionEntity::getBusinessId, labelDto.getLabelId()));

        List<LabelPermissionEntity> labelPermissionEntityList = labelDto.getLabelPermissionEntityList();

        List<LabelPermissionEntity> newLabelPermissionEntityList = new LinkedList<>();

        // Only type and structure fields are taken from each submitted entry; businessId is forced
        // to this tag's id whatever the entry held.
        for (LabelPermissionEntity labelPermissionEntity :labelPermissionEntityList){
            LabelPermissionEntity labelPermission = new LabelPermissionEntity();
            labelPermission.setBusinessType(labelPermissionEntity.getBusinessType());
            labelPermission.setBusinessId(labelDto.getLabelId());
            labelPermission.setStruId(labelPermissionEntity.getStruId());
            labelPermission.setStruType(labelPermissionEntity.getStruType());
            newLabelPermissionEntityList.add(labelPermission);
        }

        updateById(labelEntity);

        labelPermissionService.saveBatch(newLabelPermissionEntityList);
        return "";
    }

    /**
     * Disable and enable share this method; the new flag value comes straight from the DTO, and
     * the last editor is stamped with the current user.
     */
    @Override
    public Boolean disable(LabelDto labelDto) {
        // Unlike create and update, a missing id or tag is reported by throwing BaseException
        // rather than returning a message.
        if (ToolUtil.isEmpty(labelDto.getLabelId())) {
            throw new BaseException("标签id不存在");
        }

        LabelEntity labelEntity =  this.getById(labelDto.getLabelId());
        if(ToolUtil.isEmpty(labelEntity)){
            throw new BaseException("当前标签不存在");
        }

        labelEntity.setDisableFlag(labelDto.getDisableFlag());
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        labelEntity.setLastEditor(securityUser.getUserId());
        labelEntity.setLastEditorName(securityUser.getUserName());

        return this.updateById(labelEntity);
    }

    /**
     * Swaps this tag's showOrder with that of its nearest neighbour in the same group, in the
     * chosen direction.
     */
    @Transactional
    @Override
    public Boolean moveLabel(Long id, Boolean isUp) {
        // The id is assumed to exist; the order and group of this row drive the neighbour lookup.
        LabelEntity label = this.getById(id);
        Integer showOrder = label.getShowOrder();
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        LocalDateTime now = LocalDateTime.now();

        if (isUp) {
            //获取向上排序的order
            Integer previousOrder = labelMapper.selectChangeOrder("0", showOrder, "1", label.getLabelGroupId());
            if (ToolUtil.isNotEmpty(previousOrder)) {
                //更改当前数据order
                labelMapper.updateShowOrder(showOrder, securityUser.getUserId(), securityUser.getUserName(), now, previousOrder, null);

                // This tag is then addressed by id and takes the neighbour's old order, completing
                // the swap; for example, orders 3 and 2 become 2 and 3.
                labelMapper.updateShowOrder(previousOrder, securityUser.getUserId(), securityUser.getUserName(), now, null, id);
            } else {
                // Reaching the top is reported as an exception, which also rolls back nothing
                // since no update ran.
                throw new BaseException("已经是第一个，无法上移");
            }
        } else {
            //获取向下排序order
            Integer nextOrder = labelMapper.selectChangeOrder("0", showOrder, "2", label.getLabelGroupId());
            if (ToolUtil.isNotEmpty(nextOrder)) {
                //更改当前数据order
                labelMapper.updateShowOrder(showOrder, securityUser.getUserId(), securityUser.getUserName(), now, nextOrder, null);

                // Same two-step swap as the up branch, with the following neighbour's order.
                labelMapper.updateShowOrder(nextOrder, securityUser.getUserId(), securityUser.getUserName(), now, null, id);
            } else {
                throw new BaseException("已经是最后一个，无法下移");
            }
        }
        return true;
    }

    @Override
    public Integer getMaxShowOrder(Long labelGroupId) {
        Integer showOrder = labelMapper.getMaxShowOrder(labelGroupId);

        // An empty group yields 1; a group whose highest order is 5 yields 6.
        return showOrder == null?1:showOrder + 1;
    }

    /**
     * Validates the module and then returns the user's visible tags unfiltered and unsorted.
     */
    @Override
    public List<LabelVo> getLabelListForUserByModule(String moduleId) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        // Module ids without a LabelModuleEnum entry are rejected, since only those modules have a
        // label column to work with.
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        return  getLabelListForUser(moduleId, null, null);

    }

    @Override
    public List<LabelGroupVo> listByModuleId(String moduleId, String searchKey) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        List<LabelVo> labelList = getLabelListForUser(moduleId, searchKey, null);
        // Buckets the visible tags by group id; groups with no visible tag do not appear in the
        // result.
        Map<Long, List<LabelVo>> labelMap = labelList.stream().collect(Collectors.groupingBy(LabelEntity::getLabelGroupId));
        List<LabelGroupVo> labelGroupList = new ArrayList<>();
        for (Long key : labelMap.keySet()) {
            LabelGroupVo groupVo = new LabelGroupVo();
            List<LabelVo> labelVos = labelMap.get(key);
            groupVo.setGroupId(key);
            // Group name and order are read from the first tag of each bucket, since the query
            // rows carry the group columns alongside each tag.
            groupVo.setGroupName(labelVos.get(0).getGroupName());
            groupVo.setShowOrder((labelVos.get(0).getGroupShowOrder()));
            groupVo.setLabelList(labelVos);
            labelGroupList.add(groupVo);
        }
        // Groups are ordered by their showOrder, then the tags inside each group by their own
        // showOrder.
        List<LabelGroupVo> labelGroupListSorted = labelGroupList.stream()
                .sorted(Comparator.comparing(LabelGroupEntity::getShowOrder))
                .collect(Collectors.toList());
        for (LabelGroupVo labelGroupVo : labelGroupListSorted) {
            List<LabelVo> labelSorted = labelGroupVo.getLabelList().stream()
                    .sorted(Comparator.comparing(LabelEntity::getShowOrder))
                    .collect(Collectors.toList());
            labelGroupVo.setLabelList(labelSorted);
        }

        return labelGroupListSorted;
    }

    @Override
    public List<LabelVo> listByModuleIdForSelect(String moduleId, String keyword, List<String> exclueLabels) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        // The keyword and excluded ids are passed to the mapper, so filtering happens in the
        // query.
        List<LabelVo> labelList = getLabelListForUser(moduleId, keyword, exclueLabels);

        // Returns a flat list ordered by group order first and tag order second, e.g. (group 1,
        // tag 2) before (group 2, tag 1).
        return labelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder)
                .thenComparing(LabelEntity::getShowOrder))
                .collect(Collectors.toList());
    }

    @Override
    public List<LabelVo> listByBusinessId(String moduleId, Long businessId) {
        if (ToolUtil.isEmpty(moduleId)) {
            throw new BaseException("参数缺失");
        }
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(moduleId);
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        // The query returns the record's raw label column; an empty list means the business record
        // itself was not found.
        List<String> labelIdsList = labelMapper.getLabelByBusinessId(moduleEnum.getTableName(),
                moduleEnum.getPrimaryFieldName(),
                moduleEnum.getLabelFieldName(),
                businessId);
        if (ToolUtil.isEmpty(labelIdsList) || labelIdsList.size() == 0) {
            throw new BaseException("业务对象不存在");
        }
        // Only the first row is used; its value is a comma-separated list of tag ids such as
        // "12,15".
        String labelIds = labelIdsList.get(0);

        List<String> labeledList = null;
        if (ToolUtil.isNotEmpty(labelIds)) {
            String[] labelIdArr = labelIds.split(",");
            labeledList = Arrays.asList(labelIdArr);

            List<LabelVo> labelList = getLabelListForUser(moduleId, null, null);
            List<LabelVo> resultLabelList = new ArrayList<>();
            // Only tags the user may see are returned: with "12,15" stored and visible tags 12 and
            // 13, the result holds only 12. Ids are compared as strings.
            for (LabelVo labelVo :labelList) {
                if (labeledList.contains(String.valueOf(labelVo.getLabelId()))) {
                    resultLabelList.add(labelVo);
                }
            }

            return resultLabelList.stream().sorted(Comparator.comparing(LabelVo::getGroupShowOrder)
                            .thenComparing(LabelEntity::getShowOrder))
                    .collect(Collectors.toList());
        }

        // A record with no tags yields an empty list rather than an error.
        return new ArrayList<>();
    }

    @Transactional
    @Override
    public Boolean userSaveLabel(SaveLabelDto labelDto) {
        // A single request needs a module id plus either a non-empty businessIds list when
        // chooseBatch is true or a businessId when it is false. A null chooseBatch fails on
        // unboxing.
        if (labelDto == null
                || ToolUtil.isEmpty(labelDto.getModuleId())
                || ((labelDto.getChooseBatch()
                && CollectionUtil.isEmpty(labelDto.getBusinessIds()))
                || (!labelDto.getChooseBatch()
                && ToolUtil.isEmpty(labelDto.getBusinessId())))) {
            throw new BaseException("参数缺失");
        }
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelDto.getModuleId());
        if (moduleEnum == null) {
            throw new BaseException("当前对象不支持标签功能");
        }

        // Shared across every business id so that all log entries are written in one batch after
        // the loop.
        List<OperateLogEntity> operateLogEntities = new LinkedList<>();
        // In batch mode each record is rewritten on its own; one missing record throws and rolls
        // back the whole request.
        if (labelDto.getChooseBatch()) {
            for (Long businessId : labelDto.getBusinessIds()) {
                labelOperate(operateLogEntities, moduleEnum, businessId, labelDto, user, date);
            }
        } else {
            labelOperate(operateLogEntities, moduleEnum, labelDto.getBusinessId(), labelDto, user, date);
        }

        // Log entries exist only when something was added or removed, so a request that changes
        // nothing writes no log.
        if (CollectionUtil.isNotEmpty(operateLogEntities)) {
            operateLogService.saveBatch(operateLogEntities);
        }

        // 如果该标签的保存是从商机上进行的则对变更时间和变更人进行更新
        if ("opportunity".equals(labelDto.getModuleId())) {
            if(labelDto.getChooseBatch()){
                // Batch mode updates all listed opportunities in one statement, limited to those
                // not deleted, with the shared timestamp and user.
                opportunityService.update(new LambdaUpdateWrapper<OpportunityEntity>()
                        .in(OpportunityEntity::getOpportunityId, labelDto.getBusinessIds())
                        .eq(OpportunityEntity::getDelFlag, "0")
                        .set(OpportunityEntity::getChangeTime, date)
                        .set(OpportunityEntity::getChangePerson, user.getUserId())
                        .set(OpportunityEntity::getChangePersonName, user.getUserName()));
            }else{
                // Single mode delegates the change-time update to the opportunity service using
                // the id as a string.
                opportunityService.updateChangeTime(HussarUtils.toStr(labelDto.getBusinessId()));
            }
        }

        return true;
    }

    /**
     * 根据用户，找到有权限的标签
     * @param moduleId 路由
     * @param searchKey 搜索关键词
     * @param exclueLabels 过滤标签
     * @return labelVo
     */
    private List<LabelVo> getLabelListForUser(String moduleId,
                                              String searchKey,
                                              List<String> exclueLabels) {
        // Visibility is decided per call from the current user; no result is cached.
        SecurityUser securityUser = BaseSecurityUtil.getUser();

        List<Long> userRoles = securityUser.getRolesList();
        // Holders of the configured marketing manager role see every tag of the module, signalled
        // to the mapper by null user and structure arguments.
        if (userRoles.contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
            List<LabelVo> list = labelMapper.getLabelListByModuleId(null, null, moduleId, searchKey, exclueLabels);
            // distinct relies on LabelVo equality and removes rows repeated by the permission
            // joins.
            return list.stream().distinct().collect(Collectors.toList());
        }

        // The department's ancestor path is read as a slash-separated string of structure ids.
        String struPidStr = labelMapper.getStruFidByStruId(securityUser.getDeptId());
        List<String> StruList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(struPidStr)) {
            // Leading and trailing slashes are trimmed before splitting, so "/1/20/300/" becomes
            // [1, 20, 300] with no empty entries.
            if (struPidStr.startsWith("/")) {
                struPidStr = struPidStr.replaceFirst("/", "");
            }
            if (struPidStr.endsWith("/")) {
                struPidStr = struPidStr.substring(0, struPidStr.length() - 1);
            }
            String[] struPidArr = struPidStr.split("/");
            List<String> asList = Arrays.asList(struPidArr);
            StruList.addAll(asList);
        } else { // 如果为空，则默认为根机构id,取链第一条
            StruList.add("100001");
        }

        // Other users get tags matched against their user id and every structure on their
        // department's path.
        List<LabelVo> list = labelMapper.getLabelListByModuleId(securityUser.getUserId(), StruList, moduleId, searchKey, exclueLabels);
        return list.stream().distinct().collect(Collectors.toList());

    }

    /**
     * Returns CommonConstant.bgLeader for either the marketing manager or the label manager role
     * and otherwise returns whatever commonService.isSales reports; role checks win over the sales
     * check.
     */
    @Override
    public Integer isOperate() {
        SecurityUser securityUser = BaseSecurityUtil.getUser();

        List<Long> userRoles = securityUser.getRolesList();
        if (userRoles.contains(Long.valueOf(crmProperties.getRoles().getMarketingManager()))) {
            return CommonConstant.bgLeader;
        }
        if (userRoles.contains(Long.valueOf(crmProperties.getRoles().getLabelManager()))) {
            return CommonConstant.bgLeader;
        }
        Integer sales = commonService.isSales();

        return sales;
    }

    @Override
    public String isUsedByLabelId(List<Long> labelIds) {
        // Collects names of tags still in use, each preceded by "、", so two used tags give "、A、B".
        String labelName = "";
        for (Long labelId : labelIds) {
            LabelEntity labelEntity = this.getById(labelId);
            // A missing tag or a tag without a group aborts the whole check with an exception
            // rather than skipping that id.
            if (ToolUtil.isEmpty(labelEntity) || ToolUtil.isEmpty(labelEntity.getLabelGroupId())) {
                throw new BaseException("标签不存在");
            }
            LabelGroupEntity labelGroupEntity = labelGroupService.getById(labelEntity.getLabelGroupId());
            if (ToolUtil.isEmpty(labelGroupEntity.getModuleId())) {
                throw new BaseException("标签分组不存在");
            }
            LabelModuleEnum moduleEnum = LabelModuleEnum.getEnumByModuleId(labelGroupEntity.getModuleId());
            if (moduleEnum == null) {
                throw new BaseException("当前对象不支持标签功能");
            }

            // Counts business records in the module's table whose label column references this
            // tag.
            Long count = labelMapper.getUsedCountByLabelId(moduleEnum.getTableName(),
                    moduleEnum.getLabelFieldName(),
                    labelId);

            if (count > 0) {
                labelName += "、" + labelEntity.getLabelName();
            }
        }
        // substring(1) drops the leading separator, giving "【A、B】" plus the refusal text; an empty
        // string means nothing is in use.
        return labelName.length() > 0?"【"+labelName.substring(1)+"】已使用，不允许删除":labelName;
    }

    @HussarTransactional
    @Override
    public Boolean BatchLabelPermission(BatchLabelPermissionDto labelPermissionDto) {
        // Requires both tag ids and permission entries; with either missing, nothing is removed.
        if (ToolUtil.isEmpty(labelPermissionDto) || ToolUtil.isEmpty(labelPermissionDto.getLabelIds()) || ToolUtil.isEmpty(labelPermissionDto.getLabelPermissionEntityList())) {
            throw new BaseException("参数缺失");
        }

        // All existing permission rows of the listed tags are removed before the new set is
        // written, so the call replaces permissions rather than adding to them.
        labelPermissionService.remove(new LambdaQueryWrapper<LabelPermissionEntity>().in(LabelPermissionEntity::getBusinessId, labelPermissionDto.getLabelIds()));
        List<LabelPermissionEntity> permissionEntityList = new ArrayList<>();
        // Builds the cross product of entries and tags: 2 entries and 3 tags give 6 rows, each
        // with business type "1".
        for (LabelPermissionEntity permissionEntity : labelPermissionDto.getLabelPermissionEntityList()) {
            for (Long labelId : labelPermissionDto.getLabelIds()) {
                LabelPermissionEntity labelPermissionEntity = new LabelPermissionEntity();
                labelPermissionEntity.setBusinessType("1");
                labelPermissionEntity.setBusinessId(labelId);
                labelPermissionEntity.setStruType(permissionEntity.getStruType());
                labelPermissionEntity.setStruId(permissionEntity.getStruId());
                permissionEntityList.add(labelPermissionEntity);
            }
        }
        return labelPermissionService.saveOrUpdateBatch(permissionEntityList);
    }

    @Override
    public LabelVo formQuery(Long labelId) {
        if (ToolUtil.isEmpty(labelId)) {
            throw new BaseException("参数缺失");
        }
        LabelEntity labelEntity = this.getById(labelId);
        // An unknown id returns null instead of throwing.
        if (labelEntity == null || "0".equals(labelEntity)) {
            return null;
        }
        LabelVo labelVo = BeanUtil.copy(labelEntity, LabelVo.class);
        assert labelVo != null;
        // The group is assumed to exist; its name is copied onto the view.
        LabelGroupEntity labelGroup = labelGroupService.getById(labelEntity.getLabelGroupId());
        labelVo.setGroupName(labelGroup.getGroupName());
        List<LabelPermissionVo> labelPermissionVoListList = labelPermissionMapper.selectLabelPermissionVo(labelId);
        labelVo.setLabelPermissionVoList(labelPermissionVoListList);
        return labelVo;
    }

    /**
     * Removes one tag from one business record by reusing userSaveLabel in single mode, so the
     * removal and its DELETE_LABEL log entry follow the same path as a manual edit.
     */
    @Transactional
    @Override
    public Boolean deleteLabel(DeleteLabelDto dto) {
        // 当前用户、当前时间
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        LocalDateTime nowLocalDateTime = LocalDateTime.now();

        SaveLabelDto saveLabelDto = new SaveLabelDto();
        List<String> list =  new ArrayList<>();
        // The single tag id is wrapped in a list because the shared path only works with
        // delLabelIds lists.
        list.add(dto.getDelLabelId());
        saveLabelDto.setDelLabelIds(list);
        saveLabelDto.setModuleId(dto.getModuleId());
        saveLabelDto.setBusinessId(dto.getBusinessId());
        saveLabelDto.setChooseBatch(false);
        //删除标签时，如果该标签是从商机删除的，则对商机上的变更时间和变更人进行修改
        if("opportunity".equals(dto.getModuleId())){
            opportunityService.updateChangeTime(HussarUtils.toStr(dto.getBusinessId()));
        }
        // userSaveLabel runs inside this transaction, so the opportunity update above and the tag
        // removal commit or roll back together.
        return userSaveLabel(saveLabelDto);
    }



    /**
     * Builds an unsaved tag entity for addLabel; flags start at "0", and creator and last editor
     * are both the current user with the same timestamp.
     */
    private LabelEntity saveLabelEntity(String labelName
            , Integer showOrder
            , SecurityUser securityUser
            , LocalDateTime nowLocalDateTime
            , Long labelGroupId) {

        LabelEntity labelEntity = new LabelEntity();
        labelEntity.setLabelName(labelName);
        labelEntity.setLabelGroupId(labelGroupId);
        labelEntity.setShowOrder(showOrder);
        labelEntity.setDisableFlag("0");
        labelEntity.setLabelType("0");
        labelEntity.setCreator(securityUser.getUserId());
        labelEntity.setCreatorName(securityUser.getUserName());
        labelEntity.setCreateTime(nowLocalDateTime);
        labelEntity.setLastEditor(securityUser.getUserId());
        labelEntity.setLastEditorName(securityUser.getUserName());
        labelEntity.setLastTime(nowLocalDateTime);
        labelEntity.setDelFlag("0");
        return labelEntity;
    }

    /**
     * Returns the names of every non-deleted tag in any non-deleted group of the same module as
     * labelGroupId. A non-null labelId leaves that tag out so an update can keep its own name.
     */
    private List<String> selectAlreadyLabelName(Long labelGroupId, Long labelId){
        // The group is assumed to exist; its moduleId defines the scope of the uniqueness check.
        LabelGroupEntity labelGroup = labelGroupService.getById(labelGroupId);
        // 根据分组的module_id找出所有该模块的分组id
        List<Long> alreadyGroupId = labelGroupService.listObjs(
                new LambdaQueryWrapper<LabelGroupEntity>()
                        .select(LabelGroupEntity::getGroupId)
                        .eq(LabelGroupEntity::getModuleId, labelGroup.getModuleId())
                        .eq(LabelGroupEntity::getDelFlag,"0"),
                s -> Long.valueOf(s.toString()));

        // 根据分组id列表查询所有标签名称
        List<String> alreadyLabelName = this.listObjs(
                new LambdaQueryWrapper<LabelEntity>()
                        .select(LabelEntity::getLabelName)
                        .ne(labelId != null,LabelEntity::getLabelId,labelId)
                        .in(LabelEntity::getLabelGroupId, alreadyGroupId)
                        .eq(LabelEntity::getDelFlag,"0"),
                s -> s.toString());
        // Names may repeat in this list if groups already hold duplicates; callers only test
        // membership.
        return alreadyLabelName;
    }

    /**
     * 标签的保存和删除共用一个方法
     * @param operateLogEntities 操作记录的list
     * @param moduleEnum 当前标签对象，枚举对象
     * @param businessId 业务对象的id
     * @param labelDto dto
     * @param user 当前用户
     * @param date 当前时间
     */
    private void labelOperate(List<OperateLogEntity> operateLogEntities,
                              LabelModuleEnum moduleEnum,
                              Long businessId,
                              SaveLabelDto labelDto,
                              SecurityUser user,
                              LocalDateTime date) {

        // Reads the record's current comma-separated tag ids; an empty result means the business
        // record does not exist.
        List<String> labelIdsList = labelMapper.getLabelByBusinessId(moduleEnum.getTableName(),
                moduleEnum.getPrimaryFieldName(),
                moduleEnum.getLabelFieldName(),
                businessId);
        if (ToolUtil.isEmpty(labelIdsList) || labelIdsList.size() == 0) {
            throw new BaseException("业务对象不存在");
        }
        // Only the first row matters; an empty or null value means the record currently has no
        // tags.
        String labelIds = labelIdsList.get(0);

        // A mutable copy is needed because Arrays.asList returns a fixed-size list that cannot
        // take addAll or removeAll.
        List<String> labelList = new ArrayList<>();
        if (ToolUtil.isNotEmpty(labelIds)) {
            String[] labelIdArr = labelIds.split(",");
            List<String> asList = Arrays.asList(labelIdArr);
            labelList.addAll(asList);
        }

        // Batch mode only adds tags; delLabelIds are read only in single mode.
        if (labelDto.getChooseBatch()) {
            // 批量添加标签
            if (ToolUtil.isNotEmpty(labelDto.getAddLabelIds())) {
                List<String> addLabelIds = new ArrayList<>(labelDto.getAddLabelIds());
                // Ids the record already has are dropped, so existing "1,2" with additions [2,3]
                // adds only 3 and gives "1,2,3".
                addLabelIds.removeAll(labelList);
                // A log entry is written only when at least one id is actually new for this
                // record.
                if (CollectionUtil.isNotEmpty(addLabelIds)) {
                    List<String> labelNames = this.listObjs(new LambdaQueryWrapper<LabelEntity>()
                            .select(LabelEntity::getLabelName)
                            .in(LabelEntity::getLabelId, addLabelIds).eq(LabelEntity::getDelFlag, "0"),
                            s-> s.toString());

                    String labelIdStr = String.join(",", addLabelIds);
                    String labelNameStr = String.join(",", labelNames);
                    OperateLogEntity operateLogEntity = operateLogService.getOperateLogEntity(user,
                            date,
                            LabelModuleEnum.LABEL.getModuleId(),
                            OperateLogEnum.SAVE_LABEL.getId(),
                            labelNameStr,
                            businessId,
                            labelIdStr);
                    operateLogEntities.add(operateLogEntity);

                    // The new ids are appended after the existing ones, keeping the earlier order.
                    labelList.addAll(addLabelIds);
                }
            }
        } else {
            // Single mode appends the requested ids without checking for ones already present, and
            // logs every requested id.
            if (ToolUtil.isNotEmpty(labelDto.getAddLabelIds())) {
                labelList.addAll(labelDto.getAddLabelIds());
                List<String> labelNames = this.listObjs(new LambdaQueryWrapper<LabelEntity>()
                                .select(LabelEntity::getLabelName)
                                .in(LabelEntity::getLabelId, labelDto.getAddLabelIds()).eq(LabelEntity::getDelFlag,"0"),
                        s -> s.toString());

                String labelIdStr = String.join(",", labelDto.getAddLabelIds());
                String labelNameStr = String.join(",", labelNames);
                OperateLogEntity operateLogEntity = operateLogService.getOperateLogEntity(user,
                        date,
                        LabelModuleEnum.LABEL.getModuleId(),
                        OperateLogEnum.SAVE_LABEL.getId(),
                        labelNameStr,
                        labelDto.getBusinessId(),
                        labelIdStr);
                operateLogEntities.add(operateLogEntity);
            }

            // Removal runs after addition, so an id listed in both addLabelIds and delLabelIds
            // ends up removed; removeAll drops every occurrence of it.
            if (ToolUtil.isNotEmpty(labelDto.getDelLabelIds())) {
                labelList.removeAll(labelDto.getDelLabelIds());

                List<String> labelNames = this.listObjs(new LambdaQueryWrapper<LabelEntity>()
                                .select(LabelEntity::getLabelName)
                                .in(LabelEntity::getLabelId, labelDto.getDelLabelIds()).eq(LabelEntity::getDelFlag,"0"),
                        s -> s.toString());

                String labelIdStr = String.join(",", labelDto.getDelLabelIds());
                String labelNameStr = String.join(",", labelNames);
                OperateLogEntity operateLogEntity = operateLogService.getOperateLogEntity(user,
                        date,
                        LabelModuleEnum.LABEL.getModuleId(),
                        OperateLogEnum.DELETE_LABEL.getId(),
                        labelNameStr,
                        labelDto.getBusinessId(),
                        labelIdStr);
                operateLogEntities.add(operateLogEntity);
            }
        }

        // An empty tag list writes an empty string back to the record, clearing its label column.
        String labelStr = "";
        if (ToolUtil.isNotEmpty(labelList)) {
            labelStr = String.join(",", labelList);
        }

        // Writes the rebuilt id string into the module's table and label column for this record,
        // replacing the previous value entirely.
        labelMapper.updateLabelByBusinessId(moduleEnum.getTableName(),
                moduleEnum.getPrimaryFieldName(),
                moduleEnum.getLabelFieldName(),
                businessId,
                labelStr);
    }
}
