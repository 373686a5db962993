/*
 * Manages opportunity stage processes: paged listing, detail views, saving, deletion and publish
 * status, plus the completion checks run against an opportunity. A process owns its stages
 * (opportunity stage rows), stage crossings, key tasks, task details and visibility permissions,
 * and all of them are keyed by the process id. Saving rewrites the child tables by deleting every
 * row for the process and then batch-saving what the request carries. stageUseCheck and
 * stageProcessUseCount decide whether a stage or process is in use; that result blocks deletion
 * and sets the "used" flags in the detail view. The checkField, checkOpportunityData and
 * checkOpportunityOtherTask methods return "0" on success, or a message listing what is still
 * unfilled.
 */
package com.garnedor.crm.core.opportunitystage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.fileInfo.dto.FileInfoAPIDto;
import com.garnedor.crm.common.api.fileInfo.service.IFileInfoAPIService;
import com.garnedor.crm.common.api.fileInfo.vo.FileInfoAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.competitoranalysis.model.CompetitorAnalysis;
import com.garnedor.crm.core.competitoranalysis.service.CompetitorAnalysisService;
import com.garnedor.crm.core.contactcharacter.model.ContactCharacterEntity;
import com.garnedor.crm.core.contactcharacter.service.ContactCharacterService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypooloppo.service.OpportunityPoolOppoService;
import com.garnedor.crm.core.dataright.util.DataPermission;
import com.garnedor.crm.core.opportunity.dao.OpportunityStageMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunityproduct.model.OpportunityProduct;
import com.garnedor.crm.core.opportunityproduct.service.OpportunityProductService;
import com.garnedor.crm.core.opportunitystage.dao.StageProcessMapper;
import com.garnedor.crm.core.opportunitystage.dto.StageDto;
import com.garnedor.crm.core.opportunitystage.dto.StageKeyTaskDto;
import com.garnedor.crm.core.opportunitystage.dto.StageProcessDto;
import com.garnedor.crm.core.opportunitystage.model.ProcessUserDefaultEntity;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;
import com.garnedor.crm.core.opportunitystage.model.StageKeyTaskEntity;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.model.StageProcessPermissionEntity;
import com.garnedor.crm.core.opportunitystage.model.StageTaskDetailEntity;
import com.garnedor.crm.core.opportunitystage.model.StageTaskOpptyRelationEntity;
import com.garnedor.crm.core.opportunitystage.service.IProcessUserDefaultService;
import com.garnedor.crm.core.opportunitystage.service.IStageCrossingService;
import com.garnedor.crm.core.opportunitystage.service.IStageKeyTaskService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessPermissionService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskDetailService;
import com.garnedor.crm.core.opportunitystage.service.IStageTaskOpptyRelationService;
import com.garnedor.crm.core.opportunitystage.vo.ProcessSelectionVo;
import com.garnedor.crm.core.opportunitystage.vo.StageKeyTaskVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessPermissionVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.StageTaskDetailVo;
import com.garnedor.crm.core.opportunitystage.vo.StageVo;
import com.garnedor.crm.core.opportunitystage.vo.TaskFiledVo;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.crm.product.vo.OpptyTargetProfileVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 阶段流程 服务实现类
 * </p>
 */
@Service
public class StageProcessServiceImpl extends ServiceImpl<StageProcessMapper, StageProcessEntity> implements IStageProcessService {
    /**
     * Runs the custom process queries: the paged list, the nested detail with stages, tasks and
     * task details, the task field catalogue, the selection list and the merged stage lists.
     */
    @Resource
    private StageProcessMapper stageProcessMapper;
    @Resource
    private IStageProcessPermissionService stageProcessPermissionService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private IStageCrossingService stageCrossingService;
    @Resource
    private IStageKeyTaskService stageKeyTaskService;
    @Resource
    private OpportunityService opportunityService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private IStageTaskDetailService stageTaskDetailService;
    @Resource
    private IProcessUserDefaultService processUserDefaultService;
    /**
     * Holds one completion row per opportunity and task detail. The detail-by-opportunity view and
     * the other-task check read it; only delProcess removes rows from it.
     */
    @Resource
    private IStageTaskOpptyRelationService stageTaskOpptyRelationService;
    @Resource
    private ContactCharacterService contactCharacterService;
    @Resource
    private OpportunityProductService opportunityProductService;
    @Resource
    private CompetitorAnalysisService competitorAnalysisService;
    @Resource
    private CommonService commonService;
    @Resource
    private OpportunityPoolOppoService opportunityPoolOppoService;
    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ICrmBaseConfigBoService crmBaseConfigBoService;
    /**
     * Used here only by completedStage, to load stages by the ids taken from configuration.
     */
    @Resource
    private OpportunityStageMapper opportunityStageMapper;
    @Resource
    private IFileInfoAPIService fileInfoAPIService;

    /**
     * 列表
     *
     * @param dto 搜索条件
     * @return 结果
     */
    @Override
    public ApiResponse selectStageProcessList(StageProcessDto dto) {
        // 转义 like 查询中的通配符
        dto.setProcessName(dto.getProcessName().replaceAll("%", "/%").replaceAll("_", "/_"));
        // The '%' and '_' wildcards are escaped with '/' so the like query matches them literally.
        // processName and creatorName are dereferenced without a null check, so both must be
        // non-null here.
        dto.setCreatorName(dto.getCreatorName().replaceAll("%", "/%").replaceAll("_", "/_"));
        // lastEditorName is optional: null is passed on as null, and any other value gets the same
        // escaping.
        dto.setLastEditorName(dto.getLastEditorName() == null ? null : dto.getLastEditorName().replaceAll("%", "/%").replaceAll("_", "/_"));
        // The same Page object is handed to the mapper and later given the returned records, so
        // the response is this page carrying the converted list.
        Page page = dto.getPage();
        List<StageProcessVo> voList = stageProcessMapper.selectStageProcessList(page, dto);


        // Replaces the permissionScope code with display text. "0" becomes the everyone-visible
        // label. "1" becomes the permission entries' business names joined with "、", or "无" when
        // there are none. For example, entries named A and B give "A、B". Any other code is left as
        // it is.
        for (StageProcessVo vo : voList) {

            if ("0".equals(vo.getPermissionScope())) {
                vo.setPermissionScope("全员可见");
                continue;
            }
            if ("1".equals(vo.getPermissionScope())) {
                if (CollectionUtil.isEmpty(vo.getPermissionList())) {
                    vo.setPermissionScope("无");
                    continue;
                }
                vo.setPermissionScope(vo.getPermissionList().stream().map(StageProcessPermissionVo::getBusinessName).collect(Collectors.joining("、")));
            }
        }

        page.setRecords(voList);
        return ApiResponse.success(page);
    }

    /**
     * 查看详情
     *
     * @param id id
     * @return 结果
     */
    @Override
    public StageProcessVo selectStageProcessDetail(Long id) {
        // The mapper returns the process with its nested stage list. A missing id makes the next
        // line fail, because the result is used without a null check.
        StageProcessVo stageProcessVo = stageProcessMapper.selectStageProcessDetail(id);
        // 是否被使用
        long countProcessUse = stageProcessUseCount(stageProcessVo.getModuleId(), id);
        // Counts only non-deleted opportunities pointing at this process, and only when the module
        // is the opportunity module. For other modules the count stays 0.
        stageProcessVo.setUsed(countProcessUse > 0);

        // 流程阶段是否被使用
        List<StageVo> stageVoList = stageProcessVo.getStageList();
        // Checks every stage of the process at once. The returned ids are the stages that count as
        // used under the ordering rule in stageUseCheck.
        List<Long> usedId = stageUseCheck(id, stageProcessVo.getModuleId(), stageVoList.stream().map(StageVo::getCustomerStageId).collect(Collectors.toList()));
        for (StageVo stage : stageVoList) {
            stage.setUsed(usedId.contains(stage.getCustomerStageId()));
        }
        return stageProcessVo;
    }

    /**
     * 根据商机id查阶段流程
     *
     * @param opportunityId 商机id
     * @return 结果
     */
    @Override
    public StageProcessVo selectProcessDetailByOpportunityId(Long opportunityId) {
        // 商机流程id
        OpportunityEntity opportunity = opportunityService.getById(opportunityId);
        // The id is looked up first among opportunities, then in the opportunity pool. A pool miss
        // is not guarded, so the id must exist in one of the two tables.
        Long processId;
        if (opportunity == null) {
            processId = opportunityPoolOppoService.getById(opportunityId).getStageProcessId();
        } else {
            processId = opportunity.getStageProcessId();
        }
        // An opportunity with no assigned process yields null instead of a detail object.
        if (processId == null) {
            return null;
        }
        StageProcessVo stageProcessVo = stageProcessMapper.selectStageProcessDetail(processId);
        // 添加任务完成状态
        List<StageTaskOpptyRelationEntity> relationList = stageTaskOpptyRelationService.list(new LambdaQueryWrapper<StageTaskOpptyRelationEntity>()
                .eq(StageTaskOpptyRelationEntity::getOpportunityId, opportunityId));
        // Completion rows are grouped by task detail id. When a detail has several rows, the first
        // row's isCompleted is the one copied onto the view.
        Map<Long, List<StageTaskOpptyRelationEntity>> detailCompletedMap = relationList.stream().collect(Collectors.groupingBy(StageTaskOpptyRelationEntity::getTaskDetailId));
        for (StageVo stage : stageProcessVo.getStageList()) {
            if (stage.getTaskList() == null) {
                continue;
            }
            for (StageKeyTaskVo taskVo : stage.getTaskList()) {
                if (taskVo.getTaskDetailList() == null) {
                    continue;
                }
                for (StageTaskDetailVo detailVo : taskVo.getTaskDetailList()) {
                    List<StageTaskOpptyRelationEntity> relationEntityList = detailCompletedMap.get(detailVo.getTaskDetailId());
                    if (CollectionUtil.isEmpty(relationEntityList)) {
                        continue;
                    }
                    detailVo.setIsCompleted(relationEntityList.get(0).getIsCompleted());
                }
            }
        }

        // 添加字段类型，形式
        List<TaskFiledVo> fieldList = stageProcessMapper.getTaskField(CrmBusinessTypeEnum.OPPORTUNITY.getId());
        // Indexes the opportunity module's task fields by field id. If a field id appears twice,
        // the later entry replaces the earlier one.
        Map<Long, TaskFiledVo> taskFiledVoMap = new HashMap<>();
        for (TaskFiledVo taskFiledVo : fieldList) {
            taskFiledVoMap.put(taskFiledVo.getFieldId(), taskFiledVo);
        }

        // 收集任务字段对应的字典类型
        Set<String> dicTypeName = new HashSet<>();
        // In this second pass over stages, tasks and details, each detail with a known field gets
        // its valueType and entity field name. The dictionary type names the fields need are
        // collected at the same time.
        for (StageVo stageVo : stageProcessVo.getStageList()) {
            if (stageVo.getTaskList() == null) {
                continue;
            }
            for (StageKeyTaskVo taskVo : stageVo.getTaskList()) {
                if (taskVo.getTaskDetailList() == null) {
                    continue;
                }
                for (StageTaskDetailVo detailVo : taskVo.getTaskDetailList()) {
                    TaskFiledVo taskFiledVo = taskFiledVoMap.get(detailVo.getFieldId());
                    // Details without a field id, or whose field is not in the catalogue, are left
                    // without type information.
                    if (detailVo.getFieldId() == null || taskFiledVo == null) {
                        continue;
                    }
                    if (taskFiledVo.getDicTypeName() != null) {
                        // 添加字典键
                        dicTypeName.add(taskFiledVo.getDicTypeName());
                    }

                    detailVo.setValueType(taskFiledVo.getValueType());
                    detailVo.setEntityFieldName(taskFiledVo.getFieldName());
                }
            }
        }
        // Dictionaries are loaded in one query for all collected type names, then grouped by type
        // name. This third pass runs only when at least one field uses a dictionary.
        if (CollectionUtil.isNotEmpty(dicTypeName)) {
            List<DicSingle> dicSingleList = commonService.selectDicByTypeNames(new ArrayList<>(dicTypeName));
            Map<String, List<DicSingle>> map = dicSingleList.stream().collect(Collectors.groupingBy(DicSingle::getTypeName));
            for (StageVo stageVo : stageProcessVo.getStageList()) {
                if (stageVo.getTaskList() == null) {
                    continue;
                }
                for (StageKeyTaskVo taskVo : stageVo.getTaskList()) {
                    if (taskVo.getTaskDetailList() == null) {
                        continue;
                    }
                    for (StageTaskDetailVo detailVo : taskVo.getTaskDetailList()) {
                        // Only details whose field has a dictionary type get a dictionary list. A
                        // type with no entries returned by the query sets null.
                        if (detailVo.getFieldId() == null || taskFiledVoMap.get(detailVo.getFieldId()) == null || taskFiledVoMap.get(detailVo.getFieldId()).getDicTypeName() == null) {
                            continue;
                        }
                        // 给任务的字段组装字典
                        detailVo.setDicList(map.get(taskFiledVoMap.get(detailVo.getFieldId()).getDicTypeName()));
                    }
                }
            }
        }

        return stageProcessVo;
    }

    /**
     * 保存
     *
     * @param dto 流程内容
     * @return 结果
     */
    @Override
    @Transactional
    public ApiResponse<String> saveStageProcess(StageProcessDto dto) {
        // 校验流程名称是否有其他重复的
        LambdaQueryWrapper<StageProcessEntity> wrapper = new LambdaQueryWrapper<>();
        // Names must be unique among non-deleted processes.
        wrapper.eq(StageProcessEntity::getProcessName, dto.getProcessName()).eq(StageProcessEntity::getDelFlag, "0");
        if (dto.getStageProcessId() != null) {
            // When editing, the process's own row is excluded, so saving it under its current name
            // does not count as a clash.
            wrapper.ne(StageProcessEntity::getStageProcessId, dto.getStageProcessId());
        }
        long count = this.count(wrapper);
        if (count > 0) {
            // Nothing has been written yet at this point, so a duplicate name leaves the database
            // untouched.
            return ApiResponse.fail("流程名称已存在");
        }

        LocalDateTime dateTime = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        Long stageProcessId;
        // 新增逻辑
        if (dto.getStageProcessId() == null) {
            // A new process gets a generated id and creator fields. The id is written back into
            // the dto so that stages, tasks and permissions saved below refer to it.
            stageProcessId = Long.valueOf(CommonUtills.generateAssignId());
            dto.setStageProcessId(stageProcessId);
            dto.setCreateTime(dateTime);
            dto.setCreator(user.getUserId());
            dto.setCreatorName(user.getUserName());
            dto.setDelFlag("0");
        }
        // 修改逻辑
        else {
            stageProcessId = dto.getStageProcessId();
            // Stages the client removed are checked for use before any table is touched. If one of
            // them is in use, the whole save returns a failure and nothing is changed.
            if (CollectionUtil.isNotEmpty(dto.getDelStageId())) {
                // 判断要删除的是否被使用
                if (!stageUseCheck(stageProcessId, dto.getModuleId(), dto.getDelStageId()).isEmpty()) {
                    return ApiResponse.fail(10001, "阶段已被使用，无法删除");
                }
                // Removed stages are only marked delFlag "1", not deleted, since opportunity rows
                // may still refer to their ids.
                opportunityStageService.update(new LambdaUpdateWrapper<OpportunityStage>().in(OpportunityStage::getCustomerStageId, dto.getDelStageId()).set(OpportunityStage::getDelFlag, "1"));
            }
            // 物理删除所有相关表的数据
            stageCrossingService.remove(new LambdaQueryWrapper<StageCrossingEntity>().eq(StageCrossingEntity::getProcessId, stageProcessId));
            // Crossings, task details, key tasks and permissions for this process are physically
            // deleted and then re-inserted from the request below. This order matters: it lets
            // items dropped from the request disappear. Completion rows are not removed here, so
            // progress recorded on task details outlives an edit.
            stageTaskDetailService.remove(new LambdaQueryWrapper<StageTaskDetailEntity>().eq(StageTaskDetailEntity::getProcessId, stageProcessId));
            stageKeyTaskService.remove(new LambdaQueryWrapper<StageKeyTaskEntity>().eq(StageKeyTaskEntity::getProcessId, stageProcessId));
            // Permissions are always cleared on edit. If the scope is no longer "1", or the list
            // is empty, the process ends up with no permission rows.
            stageProcessPermissionService.remove(new LambdaQueryWrapper<StageProcessPermissionEntity>().eq(StageProcessPermissionEntity::getProcessId, stageProcessId));
        }
        // The last-editor fields are stamped for both new and edited processes, before the entity
        // copy is saved.
        dto.setLastEditor(user.getUserId());
        dto.setLastEditorName(user.getUserName());
        dto.setLastTime(dateTime);

        // 流程保存
        this.saveOrUpdate(BeanUtil.copy(dto, StageProcessEntity.class));

        // Stages keep their ids when present, so saveOrUpdateBatch updates existing stage rows and
        // inserts new ones. Child rows were deleted above, so they are inserted again.
        List<StageDto> stageDtoList = dto.getStageList();
        List<StageCrossingEntity> stageCrossingEntities = new ArrayList<>();
        List<StageKeyTaskDto> stageKeyTaskList = new ArrayList<>();
        List<StageTaskDetailEntity> stageTaskDetailEntities = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(stageDtoList)) {
            // 阶段保存
            for (StageDto stageDto : stageDtoList) {
                // A new stage gets a generated id before its children are processed, so every
                // crossing, task and detail below can point at it.
                if (stageDto.getCustomerStageId() == null) {
                    stageDto.setCustomerStageId(Long.valueOf(CommonUtills.generateAssignId()));
                }
                if (stageDto.getStageProcessId() == null) {
                    stageDto.setStageProcessId(stageProcessId);
                }
                if (StringUtil.isEmpty(stageDto.getDelFlag())) {
                    stageDto.setDelFlag("0");
                }
                Long stageId = stageDto.getCustomerStageId();
                if (CollectionUtil.isNotEmpty(stageDto.getCrossingList())) {
                    for (StageCrossingEntity stageCrossing : stageDto.getCrossingList()) {
                        // A crossing gets this stage and process id only when it has no stage id.
                        // A crossing sent with a stage id keeps whatever process id it came with.
                        if (stageCrossing.getStageId() == null) {
                            stageCrossing.setStageId(stageId);
                            stageCrossing.setProcessId(stageProcessId);
                        }
                    }
                    stageCrossingEntities.addAll(stageDto.getCrossingList());
                }

                if (CollectionUtil.isNotEmpty(stageDto.getTaskList())) {
                    for (StageKeyTaskDto stageKeyTask : stageDto.getTaskList()) {
                        // A task missing a stage id is attached to this stage. A task missing its
                        // own id gets a generated one, and the process id is set in either case.
                        if (stageKeyTask.getStageId() == null) {
                            stageKeyTask.setStageId(stageId);
                            stageKeyTask.setProcessId(stageProcessId);
                        }
                        if (stageKeyTask.getStageTaskId() == null) {
                            stageKeyTask.setStageTaskId(Long.valueOf(CommonUtills.generateAssignId()));
                            stageKeyTask.setProcessId(stageProcessId);
                        }
                        if (CollectionUtil.isNotEmpty(stageKeyTask.getTaskDetailList())) {
                            for (StageTaskDetailEntity detail : stageKeyTask.getTaskDetailList()) {
                                // Every detail is always re-pointed to its task, stage and
                                // process, whatever ids it came with.
                                detail.setStageTaskId(stageKeyTask.getStageTaskId());
                                detail.setProcessId(stageProcessId);
                                detail.setStageId(stageId);
                            }
                            stageTaskDetailEntities.addAll(stageKeyTask.getTaskDetailList());
                        }
                    }
                    stageKeyTaskList.addAll(stageDto.getTaskList());
                }
            }

            // Stage and task dtos are copied into entity types before saving. Crossings and
            // details are already entities and are saved as they are.
            opportunityStageService.saveOrUpdateBatch(BeanUtil.copy(stageDtoList, OpportunityStage.class));
            stageCrossingService.saveOrUpdateBatch(stageCrossingEntities);
            stageKeyTaskService.saveOrUpdateBatch(BeanUtil.copy(stageKeyTaskList, StageKeyTaskEntity.class));
            stageTaskDetailService.saveOrUpdateBatch(stageTaskDetailEntities);
        }

        // 如果可见范围为部分可见，则添加权限数据
        if ("1".equals(dto.getPermissionScope()) && CollectionUtil.isNotEmpty(dto.getPermissionList())) {
            List<StageProcessPermissionEntity> stageProcessPermissionDtoList = dto.getPermissionList();
            for (StageProcessPermissionEntity spp : stageProcessPermissionDtoList) {
                // An entry that already has a process id keeps it unchanged.
                if (spp.getProcessId() == null) {
                    spp.setProcessId(stageProcessId);
                }
            }
            stageProcessPermissionService.saveOrUpdateBatch(stageProcessPermissionDtoList);
        }

        return ApiResponse.success();
    }

    /**
     * 校验阶段是否被使用
     *
     * @param processId 流程id
     * @param stageId   阶段id
     * @param moduleId  所选模块
     * @return 结果
     */
    @Override
    public String checkStageUse(Long processId, Long stageId, String moduleId) {
        // Answers "1" when the single stage counts as used and "0" otherwise, using the same rule
        // as the detail view.
        List<Long> usedId = stageUseCheck(processId, moduleId, Collections.singletonList(stageId));
        if (CollectionUtil.isNotEmpty(usedId)) {
            return "1";
        }
        return "0";
    }

    /**
     * 删除流程
     *
     * @param processId 流程
     * @param moduleId  所选模块
     * @return 结果
     */
    @Override
    @Transactional
    public ApiResponse<String> delProcess(Long processId, String moduleId) {
        // A process still referenced by non-deleted opportunities cannot be deleted. Outside the
        // opportunity module the count is always 0, so deletion goes ahead.
        long countUse = stageProcessUseCount(moduleId, processId);
        if (countUse > 0) {
            return ApiResponse.fail(10001, "阶段流程已被使用，无法删除");
        }
        // 物理删除所有相关表的数据
        stageCrossingService.remove(new LambdaQueryWrapper<StageCrossingEntity>().eq(StageCrossingEntity::getProcessId, processId));
        // Unlike an edit, deletion also removes the per-opportunity completion rows for the
        // process.
        stageTaskOpptyRelationService.remove(new LambdaQueryWrapper<StageTaskOpptyRelationEntity>().eq(StageTaskOpptyRelationEntity::getProcessId, processId));
        stageTaskDetailService.remove(new LambdaQueryWrapper<StageTaskDetailEntity>().eq(StageTaskDetailEntity::getProcessId, processId));
        stageKeyTaskService.remove(new LambdaQueryWrapper<StageKeyTaskEntity>().eq(StageKeyTaskEntity::getProcessId, processId));
        // 逻辑删除，阶段表逻辑删除，流程表逻辑删除
        opportunityStageService.update(new LambdaUpdateWrapper<OpportunityStage>().eq(OpportunityStage::getStageProcessId, processId).set(OpportunityStage::getDelFlag, "1"));
        // The process row itself is only marked delFlag "1". That keeps it out of the
        // duplicate-name check, which only looks at rows with delFlag "0".
        this.update(new LambdaUpdateWrapper<StageProcessEntity>().eq(StageProcessEntity::getStageProcessId, processId).set(StageProcessEntity::getDelFlag, "1"));
        return ApiResponse.success("删除成功");
    }


    /**
     * 获取所有父级部门id
     *
     * @param parentIds 父级id集合
     * @param struList  组织机构
     * @param deptId    当前id
     * @return 结果
     */
    private Set<Long> getAllParentDeptId(Set<Long> parentIds, List<Map<String, Long>> struList, Long deptId) {
        // Walks up the department tree one parent at a time, adding each parent to the set. It
        // stops when a department's parent is itself. For example, 30 → 20 → 10 → 10 gives {20,
        // 10}. The structure must end in such a self-parented department for the recursion to
        // stop.
        Long parentId = DataPermission.getParentIdByDeptId(struList, deptId);
        if (Objects.equals(parentId, deptId)) {
            return parentIds;
        }
        parentIds.add(parentId);
        return getAllParentDeptId(parentIds, struList, parentId);
    }

    /**
     * 商机可选择启用的流程
     *
     * @param moduleId 所选模块
     * @return 结果
     */
    @Override
    public ApiResponse<List<StageProcessVo>> processListForSelection(String moduleId) {
        // 登录人信息
        SecurityUser user = BaseSecurityUtil.getUser();
        // 获取组织架构缓存
        List<Map<String, Long>> struList = DataPermission.getStruCache();
        // 登录人的所有上级
        Set<Long> parentIds = new HashSet<>();
        // The user's own department is added after the walk, because the walk collects only
        // ancestors. The mapper receives the full chain to decide which processes are visible.
        getAllParentDeptId(parentIds, struList, user.getDeptId());
        parentIds.add(user.getDeptId());

        List<StageProcessVo> list = stageProcessMapper.selectProcessListForSelection(moduleId, user, parentIds);
        // An empty list is returned as is, because the default marking below reads the first
        // element.
        if (CollectionUtil.isEmpty(list)) {
            return ApiResponse.success(list);
        }
        // 若该流程是该用户默认选择，则默认选中该流程
        ProcessUserDefaultEntity processUserDefault = processUserDefaultService.getOne(new LambdaQueryWrapper<ProcessUserDefaultEntity>().eq(ProcessUserDefaultEntity::getUserId, user.getUserId()).eq(ProcessUserDefaultEntity::getModuleId, moduleId));
        // If the user has a saved default for this module, only the matching process is marked,
        // and none is marked when that process is no longer in the list. Without a saved default,
        // the first process is marked.
        if (processUserDefault != null) {
            for (StageProcessVo vo : list) {
                if (vo.getStageProcessId().equals(processUserDefault.getProcessId())) {
                    vo.setIsDefault("1");
                }
            }
        } else {
            // 设置第一个流程默认选中
            list.get(0).setIsDefault("1");
        }

        return ApiResponse.success(list);
    }

    /**
     * Returns the ids in idList that count as used within the process. Ids that do not belong to
     * the process are ignored. Only the opportunity module checks usage; for any other module, or
     * when no non-deleted opportunity uses the process, the result is empty.
     */
    private List<Long> stageUseCheck(Long processId, String moduleId, List<Long> idList) {
        // 查出所有阶段
        List<OpportunityStage> stageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>().eq(OpportunityStage::getStageProcessId, processId).orderByAsc(OpportunityStage::getOrderNumber));

        Set<Long> usedIdSet;
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(moduleId)) {
            // 商机使用校验，查关联商机
            List<OpportunityEntity> list = opportunityService.list(new LambdaQueryWrapper<OpportunityEntity>()
                    .eq(OpportunityEntity::getStageProcessId, processId)
                    .eq(OpportunityEntity::getDelFlag, "0")
            );
            if (CollectionUtil.isEmpty(list)) {
                return new ArrayList<>();
            }
            // The stage an opportunity sits on is stored as a string and parsed to Long here.
            // Opportunities with an empty stage add null to the set, and null matches no stage id.
            usedIdSet = list.stream().map(o -> {
                if (HussarUtils.isNotEmpty(o.getCustomerStageId())) {
                    return Long.parseLong(o.getCustomerStageId());
                }
                return null;
            }).collect(Collectors.toSet());
        } else {
            usedIdSet = new HashSet<>();
        }

        // Stages of this process are loaded in ascending order number. usedStage keeps those that
        // some opportunity currently sits on, and checkStage keeps those being asked about.
        List<OpportunityStage> usedStage = stageList.stream().filter(opportunityStage -> usedIdSet.contains(opportunityStage.getCustomerStageId())).collect(Collectors.toList());
        List<OpportunityStage> checkStage = stageList.stream().filter(opportunityStage -> idList.contains(opportunityStage.getCustomerStageId())).collect(Collectors.toList());
        // 已使用的阶段id
        List<Long> resultUsedId = new ArrayList<>();
        for (OpportunityStage check : checkStage) {
            // A stage type starting with '2' is a win/loss stage. Any other stage counts as used
            // when some used stage's order number is greater than or equal to its own. For
            // example, an opportunity on order 3 marks orders 1, 2 and 3 as used, but not 4. Order
            // numbers must parse as integers.
            if (check.getStageType().charAt(0) != '2') {
                // 非成败阶段，排序号不大于任一已使用阶段的排序号时视为已使用
                for (OpportunityStage used : usedStage) {
                    if (Integer.parseInt(used.getOrderNumber()) >= Integer.parseInt(check.getOrderNumber())) {
                        resultUsedId.add(check.getCustomerStageId());
                        break;
                    }
                }
            } else {
                // 成败阶段，仅自身被使用时视为已使用
                for (OpportunityStage used : usedStage) {
                    // A win/loss stage counts as used only when an opportunity sits on that exact
                    // stage. Passing it in order does not count.
                    if (used.getCustomerStageId().equals(check.getCustomerStageId())) {
                        resultUsedId.add(check.getCustomerStageId());
                        break;
                    }
                }
            }
        }
        return resultUsedId;
    }

    /**
     * 流程使用数量
     *
     * @param moduleId  所选模块
     * @param processId 流程id
     * @return 数量
     */
    private long stageProcessUseCount(String moduleId, Long processId) {
        // 是否被使用
        long count = 0;
        // For any module other than the opportunity module this returns 0, so the process never
        // counts as used there.
        if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(moduleId)) {
            // 商机-是否被使用
            count = opportunityService.count(new LambdaQueryWrapper<OpportunityEntity>()
                    .eq(OpportunityEntity::getStageProcessId, processId)
                    .eq(OpportunityEntity::getDelFlag, "0")
            );
        }
        return count;
    }

    /**
     * (流程-任务详情)字段列表查询
     *
     * @param moduleId 所选模块
     * @return 按分组归类的字段
     */
    @Override
    public ApiResponse<Map<String, List<TaskFiledVo>>> getTaskField(String moduleId) {
        List<TaskFiledVo> list = stageProcessMapper.getTaskField(moduleId);

        // Fields are grouped by fileInfoGroup for the selection UI. groupingBy rejects a null key,
        // so every field returned must have a group.
        Map<String, List<TaskFiledVo>> map = list.stream().collect(Collectors.groupingBy(TaskFiledVo::getFileInfoGroup));

        return ApiResponse.success(map);
    }

    /**
     * 启用/停用流程
     *
     * @param status    启用/停用状态
     * @param processId 流程id
     * @return 结果
     */
    @Override
    public ApiResponse<String> changePublishStatus(String status, Long processId) {
        // 1启用，2停用
        if (!"1".equals(status) && !"2".equals(status)) {
            // Only "1" and "2" are accepted. Any other status is rejected before the update.
            return ApiResponse.fail("无法切换状态");
        }
        // The update does not check that a row matched, so an unknown id still reports success.
        this.update(new LambdaUpdateWrapper<StageProcessEntity>().eq(StageProcessEntity::getStageProcessId, processId).set(StageProcessEntity::getPublishStatus, status));
        return ApiResponse.success("操作成功");
    }

    /**
     * 任务字段校验
     *
     * @param moduleId    所选模块
     * @param checkObject 校验对象
     * @param fieldIds    需要校验的字段id
     * @return 结果
     */
    @Override
    public String checkField(String moduleId, Object checkObject, List<Long> fieldIds) {
        // "0" means nothing is missing. An empty or null id list skips the check without a query.
        if (CollectionUtil.isEmpty(fieldIds)) {
            return "0";
        }
        List<TaskFiledVo> list = stageProcessMapper.selectFieldByIds(fieldIds);
        List<String> unfilledList = new ArrayList<>();
        try {
            for (TaskFiledVo vo : list) {
                // Each configured field name is read by reflection. getDeclaredField only sees
                // fields declared on the object's own class, so a name that is missing there, or
                // inherited from a superclass, throws an exception that is wrapped in a
                // RuntimeException.
                Field field = checkObject.getClass().getDeclaredField(vo.getFieldName());
                field.setAccessible(true);
                if (HussarUtils.isEmpty(field.get(checkObject))) {
                    // The field's description, not its name, goes into the message, wrapped in
                    // quotes.
                    unfilledList.add("“" + vo.getFieldDescribe() + "”");
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (CollectionUtil.isNotEmpty(unfilledList)) {
            // For two empty fields described A and B, this returns 字段：“A”、“B”未完成填写.
            return "字段：" + String.join("、", unfilledList) + "未完成填写";
        }
        return "0";
    }

    /**
     * 商机数据字段校验
     *
     * @param opportunity 商机数据
     * @param checkDataList 要校验的数据的id
     * @return 结果
     */
    @Override
    public String checkOpportunityData(OpportunityEntity opportunity, List<String> checkDataList) {
        // Codes select which related data must exist. Each requested code runs its own lookup, and
        // every missing item is collected so that the message names all of them at once.
        if (CollectionUtil.isEmpty(checkDataList)) {
            return "0";
        }
        List<String> unfilledList = new ArrayList<>();

        // 1关联客户，3商机干系人，4商机产品，5竞对分析，6附件信息,7客户画像匹配度
        if (checkDataList.contains("1") && opportunity.getCustomerId() == null) {
            // Code "1" needs only a non-null customer id on the opportunity object passed in; no
            // query is made.
            unfilledList.add("“关联客户”");
        }
        if (checkDataList.contains("3")) {
            // Codes "3", "4" and "5" are satisfied by at least one non-deleted stakeholder,
            // product or competitor analysis row for the opportunity.
            List<ContactCharacterEntity> contactCharacterList = contactCharacterService.list(new LambdaQueryWrapper<ContactCharacterEntity>()
                    .eq(ContactCharacterEntity::getOpportunityId, opportunity.getOpportunityId())
                    .eq(ContactCharacterEntity::getDelFlag, "0")
            );
            if (CollectionUtil.isEmpty(contactCharacterList)) {
                unfilledList.add("“商机干系人”");
            }
        }
        if (checkDataList.contains("4")) {
            List<OpportunityProduct> opportunityProductList = opportunityProductService.list(new LambdaQueryWrapper<OpportunityProduct>()
                    .eq(OpportunityProduct::getOpportunityId, opportunity.getOpportunityId())
                    .eq(OpportunityProduct::getDelFlag, "0"));
            if (CollectionUtil.isEmpty(opportunityProductList)) {
                unfilledList.add("“商机产品”");
            }
        }
        if (checkDataList.contains("5")) {
            List<CompetitorAnalysis> competitorAnalysisList = competitorAnalysisService.list(new LambdaQueryWrapper<CompetitorAnalysis>()
                    .eq(CompetitorAnalysis::getOpportunityId, opportunity.getOpportunityId())
                    .eq(CompetitorAnalysis::getDelFlag, "0"));
            if (CollectionUtil.isEmpty(competitorAnalysisList)) {
                unfilledList.add("“竞对分析”");
            }
        }
        if (checkDataList.contains("6")) {
            FileInfoAPIDto fileInfoAPIDto = new FileInfoAPIDto();
            // Attachments are looked up by the opportunity id as a string business id. Any
            // returned file satisfies code "6".
            fileInfoAPIDto.setBusinessId(opportunity.getOpportunityId().toString());
            // 查询附件内容
            List<FileInfoAPIVo> fileInfos = fileInfoAPIService.selectFileInfoList(fileInfoAPIDto);
            if (CollectionUtil.isEmpty(fileInfos)) {
                unfilledList.add("“附件信息”");
            }
        }
        if (checkDataList.contains("7")) {
            // Code "7" fails when any product's target profile entry has an empty isMatched.
            // Products with no profile list are skipped.
            boolean notFillFlag = false;
            List<Map<String, Object>> mapList = opportunityProductService.getOpportunityProductList(opportunity.getOpportunityId());
            if (CollectionUtil.isNotEmpty(mapList)) {
                for (Map<String, Object> map : mapList) {
                    // Each product map is expected to carry the profile list under
                    // "oppTargetProfile"; the value is cast without a check.
                    List<OpptyTargetProfileVo> profileVoList = (List<OpptyTargetProfileVo>) map.get("oppTargetProfile");
                    if (!CollectionUtil.isNotEmpty(profileVoList)) {
                        continue;
                    }
                    for (OpptyTargetProfileVo vo : profileVoList) {
                        if (HussarUtils.isEmpty(vo.getIsMatched())) {
                            notFillFlag = true;
                            // The break only leaves the current product's loop, but the flag stays
                            // set for the rest of the scan.
                            break;
                        }
                    }
                }
                // When the opportunity has no products at all, code "7" is treated as satisfied.
                if (notFillFlag) {
                    unfilledList.add("“客户画像匹配度”");
                }
            }
        }

        if (CollectionUtil.isNotEmpty(unfilledList)) {
            // For example, missing products and attachments give 数据：“商机产品”、“附件信息”未完成填写.
            return "数据：" + String.join("、", unfilledList) + "未完成填写";
        }
        return "0";
    }

    /**
     * 其他完成方式
     *
     * @param opportunityId 商机id
     * @param otherTaskId   其他任务详情方式id
     * @return 结果
     */
    @Override
    public String checkOpportunityOtherTask(Long opportunityId, List<Long> otherTaskId) {
        // Only the listed task detail ids are checked, and detail ids with no relation row for the
        // opportunity are not reported.
        if (CollectionUtil.isEmpty(otherTaskId)) {
            return "0";
        }
        List<StageTaskOpptyRelationEntity> list = stageTaskOpptyRelationService.list(new LambdaQueryWrapper<StageTaskOpptyRelationEntity>()
                .in(StageTaskOpptyRelationEntity::getTaskDetailId, otherTaskId)
                .eq(StageTaskOpptyRelationEntity::getOpportunityId, opportunityId)
        );
        // The first relation row whose isCompleted is not "1" ends the check with a failure
        // message.
        if (CollectionUtil.isNotEmpty(list)) {
            for (StageTaskOpptyRelationEntity entity : list) {
                if ("1".equals(entity.getIsCompleted())) {
                    continue;
                }
                return "其他任务未完成填写";
            }
        }
        return "0";
    }

    /**
     * 获取阶段流程列表--按模块区分
     *
     * @param dto 查询条件
     * @return 阶段列表
     */
    @Override
    public List<StageMergeListVo> getStageMergeListByModule(StageMergeListDto dto) {
        // Without merging, the mapper's rows are returned unchanged.
        List<StageMergeListVo> resultList = stageProcessMapper.getStageMergeListByModule(dto);
        // This dictionary fixes both which stage names may appear in the merged list and their
        // order.
        List<DicVo> dicVoList = sysDicRefService.getDicListByType("salesProcess_StageList");
        // 按字典顺序合并同名阶段
        if (dto.getMerge()) {
            List<StageMergeListVo> list = new ArrayList<>();
            // Rows are grouped by stage name. A dictionary label with no matching stage is
            // skipped, and stage names not in the dictionary are left out of the merged result.
            // getMerge is unboxed, so it must not be null.
            Map<String, List<StageMergeListVo>> map = resultList.stream().collect(Collectors.groupingBy(StageMergeListVo::getStageName));
            for (int i = 0; i < dicVoList.size(); i++) {
                if (map.get(dicVoList.get(i).getLabel()) != null) {
                    // For example, with labels [X, Y, Z] and stages Y(ids 5, 7) and Z(id 9), the
                    // result is Y with ids "5,7" and order 1, then Z with id "9" and order 2. The
                    // order number is the dictionary index, not the row position.
                    String stageId = map.get(dicVoList.get(i).getLabel()).stream().map(StageMergeListVo::getStageId).collect(Collectors.joining(","));
                    String stageType = map.get(dicVoList.get(i).getLabel()).stream().map(StageMergeListVo::getStageType).collect(Collectors.joining(","));
                    StageMergeListVo stageMergeListVo = new StageMergeListVo();
                    stageMergeListVo.setStageId(stageId);
                    stageMergeListVo.setStageType(stageType);
                    stageMergeListVo.setStageName(dicVoList.get(i).getLabel());
                    stageMergeListVo.setStageNameValue(dicVoList.get(i).getValue());
                    stageMergeListVo.setOrderNumber(i);
                    list.add(stageMergeListVo);
                }
            }
            return list;
        } else {
            return resultList;
        }
    }

    /**
     * 已被商机使用的流程
     *
     * @return 流程列表
     */
    @Override
    public List<ProcessSelectionVo> opportunityProcessUsed() {
        // Passes straight through to the mapper query for processes that opportunities use.
        return stageProcessMapper.selectOpportunityProcessUsed();
    }

    /**
     * 获取配置阶段的合并项
     *
     * @return 合并后的阶段列表
     */
    @Override
    public List<OpportunityStageVo> completedStage() {
        // 读取 stage_config 配置的阶段id
        CrmBaseConfigVo configVo = crmBaseConfigBoService.getCrmBaseConfigByKey("stage_config");
        // 转化为列表集合
        List<Long> tqkgStageIdList = Arrays.stream(configVo.getConfigValue().split(","))
                .map(Long::parseLong).collect(Collectors.toList());
        //获取数据
        List<OpportunityStageVo> opportunityStageVoList = opportunityStageMapper.selectCompletedStage(tqkgStageIdList);
        //数据处理为合并项
        Map<String, List<OpportunityStageVo>> map = opportunityStageVoList.stream()
                .collect(Collectors.groupingBy(OpportunityStageVo::getStageName));
        // The config value "stage_config" must be a comma-separated list of numeric ids, otherwise
        // parsing throws. The stages loaded for those ids are merged by stage name.
        List<OpportunityStageVo> resultList = new ArrayList<>();
        // Entries come from a HashMap, so the order of merged stages is not fixed.
        for (Map.Entry<String, List<OpportunityStageVo>> entry : map.entrySet()) {
            OpportunityStageVo opportunityStageVo = new OpportunityStageVo();
            // Each merged item takes the shared name, joins every stage id with commas, and joins
            // the distinct stage types. For example, stages 4 and 8 of type "1" give ids "4,8" and
            // type "1".
            opportunityStageVo.setStageName(entry.getValue().get(0).getStageName());
            String stageId=entry.getValue().stream().map(OpportunityStageVo::getStageId).collect(Collectors.joining(","));
            // A HashSet removes duplicate types, and the order of the joined types is not fixed.
            Set<String> stageType=new HashSet<>();
            for(OpportunityStageVo vo:entry.getValue()){
                stageType.add(vo.getStageType());
            }
            opportunityStageVo.setStageType(String.join(",", stageType));
            opportunityStageVo.setStageId(stageId);
            resultList.add(opportunityStageVo);
        }
        return resultList;
    }

    /**
     * 根据阶段名称取值查询阶段id集
     *
     * @param stageNameValueList 阶段名称取值
     * @return 阶段id集
     */
    @Override
    public List<Long> getStageIdByStageNameValue(List<String> stageNameValueList) {
        // An empty or null input returns null, not an empty list.
        if (CollectionUtil.isEmpty(stageNameValueList)) {
            return null;
        }
        // Only the stage id column is selected, for non-deleted stages whose name value is in the
        // list. Each returned object is cast to Long.
        List<Long> stageIds = opportunityStageService.listObjs(new LambdaQueryWrapper<OpportunityStage>()
                        .select(OpportunityStage::getCustomerStageId)
                        .eq(OpportunityStage::getDelFlag, "0")
                        .in(OpportunityStage::getStageNameValue, stageNameValueList),
                s -> (Long) s);
        return stageIds;
    }


}
