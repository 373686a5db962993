package com.garnedor.crm.core.opportunity.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.baseconfig.service.ICrmBaseConfigBoService;
import com.garnedor.crm.common.api.baseconfig.vo.CrmBaseConfigVo;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.common.dto.DeptChangeBatchDto;
import com.garnedor.crm.core.opportunity.constant.OpportunityEditConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.dto.OpportunityDto;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.exception.HussarException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for opportunity department sync, pending and activation. Each changed opportunity gets
 * one operation record with the current user and time.
 */
@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private ITrackRecordAPIService trackRecordAPIService;

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CommonMapper commonMapper;

    @Resource
    private IStageRecordService stageRecordService;

    @Resource
    private IStageProcessApiService stageProcessApiService;

    @Resource
    private ICrmBaseConfigBoService iCrmBaseConfigBoService;

    /**
     * <p>
     * 负责人变化修改部门
     * </p>
     *
     * @param dto dto
     * @return ApiResponse<String>
     */
    @Override
    public ApiResponse<String> opportunityChangeDeptByChargePersonBatch(DeptChangeBatchDto dto) {
        // An empty or null id list returns a failure response without touching the database.
        if (CollectionUtil.isNotEmpty(dto.getObjectIdList())) {
            LocalDateTime date = LocalDateTime.now();
            SecurityUser user = BaseSecurityUtil.getUser();
            // 查询商机
            List<OpportunityEntity> opportunityEntityList = this.list(new LambdaQueryWrapper<OpportunityEntity>().in(OpportunityEntity::getOpportunityId, dto.getObjectIdList()));

            // Checked for all opportunities before any change, so one missing charge person stops
            // the batch with nothing written.
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                if (ToolUtil.isEmpty(opportunityEntity.getChargePersonId())) {
                    throw new HussarException("商机负责人不存在！");
                }
            }
            List<OperateRecordAPIVo> operateRecordDOList = new ArrayList<>();
            // A single lookup covers all charge persons. Rows carry USER_ID, DEPARTMENT_ID and
            // ORGAN_ALIAS.
            List<Map<String, Object>> userInfoList = commonMapper.getDeptInfosByUserIdList(opportunityEntityList.stream().map(OpportunityEntity::getChargePersonId).collect(Collectors.toList()));
            // 变更标记
            boolean changeFlag = false;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                Map<String, Object> before = new HashMap<>();
                Map<String, Object> after = new HashMap<>();
                List<Map<String, Object>> changeField = new ArrayList<>();
                // Picks the first department row whose USER_ID equals the charge person. If no row
                // matches, get(0) throws IndexOutOfBoundsException and the whole batch is aborted.
                Map<String, Object> userMap = userInfoList.stream().filter(map -> map.get("USER_ID").equals(opportunityEntity.getChargePersonId())).collect(Collectors.toList()).get(0);
                Long newOwnDeptId = (Long) userMap.get("DEPARTMENT_ID");
                String newOwnDeptName = (String) userMap.get("ORGAN_ALIAS");
                // Only a name difference enters this branch. A department id change under the same
                // name is neither logged nor written to the entity.
                if (!Objects.equals(newOwnDeptName, opportunityEntity.getOwnDepartmentName())) {
                    String oldOwnDeptName = opportunityEntity.getOwnDepartmentName();
                    Long oldOwnDeptId = opportunityEntity.getOwnDepartment();
                    // Reached only when the names differ by Objects.equals, so the skip fires when
                    // both names are empty (null against "") and the department ids also match.
                    if (((ToolUtil.isEmpty(oldOwnDeptName) && ToolUtil.isEmpty(newOwnDeptName))
                            || (!ToolUtil.isEmpty(oldOwnDeptName) && oldOwnDeptName.equals(newOwnDeptName)))
                            && (ToolUtil.isEmpty(oldOwnDeptId) && ToolUtil.isEmpty(newOwnDeptId)
                            || (!ToolUtil.isEmpty(oldOwnDeptId) && oldOwnDeptId.equals(newOwnDeptId)))) {
                        continue;
                    }
                    Map<String, Object> field = new HashMap<>();
                    field.put("field", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField());
                    field.put("fieldName", OpportunityEditConstant.OWN_DEPARTMENT_NAME.getName());
                    changeField.add(field);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), oldOwnDeptName);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_NAME.getField(), newOwnDeptName);
                    before.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), oldOwnDeptId);
                    after.put(OpportunityEditConstant.OWN_DEPARTMENT_ID.getField(), newOwnDeptId);
                    String changeFieldStr = JSON.toJSONString(changeField);
                    changeFlag = true;
                    // 记录变动前的信息
                    String oldJson = JSON.toJSONString(before);
                    // 记录变动后的信息
                    String newJson = JSON.toJSONString(after);
                    String businessName = "";
                    CrmBusinessTypeEnum typeEnum = null;
                    businessName = opportunityEntity.getOpportunityName();
                    typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
                    // 生成要变动状态记录，一条变动生成一条操作记录
                    OperateRecordAPIVo operateRecordDO = new OperateRecordAPIVo();
                    operateRecordDO.setProduceType(RecordProductTypeEnum.PRODUCE_OWN_DEPARTMENT.getId());
                    operateRecordDO.setChangeBefore(oldJson);
                    operateRecordDO.setChangeAfter(newJson);
                    operateRecordDO.setChangeField(changeFieldStr);
                    operateRecordDO.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                    // 业务类型
                    operateRecordDO.setBusinessType(typeEnum.getId());
                    // 业务的id
                    operateRecordDO.setTypeId(opportunityEntity.getOpportunityId());
                    // 业务的名字
                    operateRecordDO.setBusinessName(businessName);
                    // 创建人
                    operateRecordDO.setCreatePerson(user.getUserId());
                    operateRecordDO.setCreatePersonName(user.getUserName());
                    // 创建时间
                    operateRecordDO.setCreateTime(date);
                    operateRecordDO.setChangePerson(user.getUserId());
                    operateRecordDO.setChangeTime(date);
                    operateRecordDO.setChangePersonName(user.getUserName());
                    // 未删除
                    operateRecordDO.setDelflag("0");
                    // Records from this batch department change are always flagged as batch
                    // changes.
                    operateRecordDO.setChangeBatch(1);
                    operateRecordDOList.add(operateRecordDO);
                    opportunityEntity.setOwnDepartment(newOwnDeptId);
                    opportunityEntity.setOwnDepartmentName(newOwnDeptName);
                    opportunityEntity.setChangeTime(date);
                    opportunityEntity.setChangePerson(user.getUserId());
                    opportunityEntity.setChangePersonName(user.getUserName());
                }
            }
            // All loaded opportunities are written back, including unchanged ones. Only changed
            // ones got new change person and time.
            this.updateBatchById(opportunityEntityList);
            // The operation log is saved only if at least one department actually changed.
            if (changeFlag) {
                operateRecordAPIService.saveOperateLogBatch(operateRecordDOList);
            }
            return ApiResponse.success();
        }
        return ApiResponse.fail("参数错误");
    }

    /**
     * <p>
     *      挂起商机
     * </p>
     *
     * @param dto dto
     * @return String
     */
    @Override
    @Transactional
    public String opportunityPend(OpportunityDto dto) {
        List<String> ids = dto.getOpportunityIds();
        String pendReason = dto.getPendReason();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isEmpty(ids)) {
            return "请选择要挂起的商机";
        }
        List<OpportunityEntity> opportunityEntityList = this.listByIds(ids);
        CrmBaseConfigVo opportunityPend = iCrmBaseConfigBoService.getCrmBaseConfigByKey("opportunity_pend");
        StringBuilder sb = new StringBuilder();
        // The config value is a comma-separated list of state codes. For example, "1,2" gives
        // ["1", "2"].
        List<String> splitStates = Arrays.asList(opportunityPend.getConfigValue().split(","));
        List<String> collect = opportunityEntityList.stream().map(OpportunityEntity::getState).collect(Collectors.toList());
        // Every loaded opportunity's state must be in the configured set. A single state outside
        // it rejects the whole batch and nothing is saved.
        if (!new HashSet<>(splitStates).containsAll(collect)) {
            for (String state : splitStates) {
                sb.append(sysDicRefService.getDictLabel("leads_state", state));
                // The separator is left out by comparing values with the last element. With
                // "1,2,1", both "1" entries miss the "、", so the labels read
                // "label1label2、label1".
                if (!state.equals(splitStates.get(splitStates.size() - 1))) {
                    sb.append("、");
                }
            }
            return String.format("挂起失败；失败原因：只有%s状态可以挂起", sb);
        }
        opportunityEntityList.forEach(opportunityEntity -> {
            opportunityEntity.setPendReason(pendReason);
            // "14" is the pended state that opportunityActivate requires.
            opportunityEntity.setState("14");
        });
        if (this.saveOrUpdateBatch(opportunityEntityList)) {
            List<OperateRecordAPIVo> operateRecordAPIVoList = new ArrayList<>();
            CrmBusinessTypeEnum typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                operateRecordAPIVo.setRecordContent(dto.getPendReason());
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_PENDING.getId());
                operateRecordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                operateRecordAPIVo.setBusinessType(typeEnum.getId());
                operateRecordAPIVo.setTypeId(opportunityEntity.getOpportunityId());
                operateRecordAPIVo.setBusinessName(opportunityEntity.getOpportunityName());
                operateRecordAPIVo.setCreatePerson(user.getUserId());
                operateRecordAPIVo.setCreatePersonName(user.getUserName());
                operateRecordAPIVo.setCreateTime(date);
                operateRecordAPIVo.setChangePerson(user.getUserId());
                operateRecordAPIVo.setChangeTime(date);
                operateRecordAPIVo.setChangePersonName(user.getUserName());
                operateRecordAPIVo.setDelflag("0");
                // changeBatch is 1 when the call touches more than one opportunity and 0 for a
                // single one.
                if (opportunityEntityList.size() > 1) {
                    operateRecordAPIVo.setChangeBatch(1);
                } else {
                    operateRecordAPIVo.setChangeBatch(0);
                }
                operateRecordAPIVoList.add(operateRecordAPIVo);
            }
            operateRecordAPIService.saveOperateLogBatch(operateRecordAPIVoList);
            return "挂起成功";
        }
        return "挂起失败";
    }

    /**
     * <p>
     *      激活已挂起的商机
     * </p>
     *
     * @param dto dto
     * @return String
     */
    @Override
    @Transactional
    public String opportunityActivate(OpportunityDto dto) {
        List<String> ids = dto.getOpportunityIds();
        dto.getPendReason();
        LocalDateTime date = LocalDateTime.now();
        SecurityUser user = BaseSecurityUtil.getUser();
        if (ToolUtil.isEmpty(ids)) {
            return "请选择要激活的商机";
        }
        List<OpportunityEntity> opportunityEntityList = this.listByIds(ids);
        // Every selected opportunity must be in state "14", the value opportunityPend writes. One
        // mismatch rejects the whole batch before any write.
        if (opportunityEntityList.stream().anyMatch(opportunityEntity -> !"14".equals(opportunityEntity.getState()))) {
            return "请激活已挂起的商机";
        }
        // Opportunities that have at least one stage record with DEL_FLAG "0" count as having
        // progress.
        List<Long> stageOppoyIds = stageRecordService.list(new QueryWrapper<StageRecord>().in("OPPORTUNITY_ID", ids).eq("DEL_FLAG", "0")).stream().map(StageRecord::getOpportunityId).distinct().collect(Collectors.toList());
        // Ids are parsed to Long for the track-record lookup. A non-numeric id throws
        // NumberFormatException.
        List<Long> longIds = ids.stream().map(Long::parseLong).collect(Collectors.toList());
        // Opportunities that have track records also count as having progress. Records without a
        // typeId are dropped.
        List<Long> trackRecordIds = trackRecordAPIService.getTrackRecordDetailsBatch(longIds, CrmBusinessTypeEnum.OPPORTUNITY.getId()).stream().map(TrackRecordAPIVo::getTypeId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        StageTypeDto stageTypeDto = new StageTypeDto();
        stageTypeDto.setStageWin(true);
        stageTypeDto.setStageLose(true);
        stageTypeDto.setStageAbandon(true);
        stageTypeDto.setStageConvert(true);
        StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);

        // Stage ids become strings so that contains() matches getCustomerStageId by String
        // equality.
        List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageAbandon = stageSelectDto.getStageAbandon().stream().map(String::valueOf).collect(Collectors.toList());
        List<String> stageConvert = stageSelectDto.getStageConvert().stream().map(String::valueOf).collect(Collectors.toList());
        for (OpportunityEntity opportunityEntity : opportunityEntityList) {
            // Order decides precedence: win, then lose, abandon and convert. A stage id listed
            // under several types gets the first matching state.
            if (stageWin.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("8");
            } else if (stageLose.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("9");
            } else if (stageAbandon.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("6");
            } else if (stageConvert.contains(opportunityEntity.getCustomerStageId())) {
                opportunityEntity.setState("7");
            } else if (stageOppoyIds.contains(opportunityEntity.getOpportunityId()) || trackRecordIds.contains(opportunityEntity.getOpportunityId())) {
                opportunityEntity.setState("2");
            } else {
                opportunityEntity.setState("1");
            }
        }
        if (this.saveOrUpdateBatch(opportunityEntityList)) {
            List<OperateRecordAPIVo> operateRecordAPIVoList = new ArrayList<>();
            CrmBusinessTypeEnum typeEnum = CrmBusinessTypeEnum.OPPORTUNITY;
            for (OpportunityEntity opportunityEntity : opportunityEntityList) {
                OperateRecordAPIVo operateRecordAPIVo = new OperateRecordAPIVo();
                // The activation log takes its content from the dto's pendReason field.
                operateRecordAPIVo.setRecordContent(dto.getPendReason());
                operateRecordAPIVo.setProduceType(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_ACTIVATE.getId());
                operateRecordAPIVo.setRecordId(Long.valueOf(CommonUtills.generateAssignId()));
                operateRecordAPIVo.setBusinessType(typeEnum.getId());
                operateRecordAPIVo.setTypeId(opportunityEntity.getOpportunityId());
                operateRecordAPIVo.setBusinessName(opportunityEntity.getOpportunityName());
                operateRecordAPIVo.setCreatePerson(user.getUserId());
                operateRecordAPIVo.setCreatePersonName(user.getUserName());
                operateRecordAPIVo.setCreateTime(date);
                operateRecordAPIVo.setChangePerson(user.getUserId());
                operateRecordAPIVo.setChangeTime(date);
                operateRecordAPIVo.setChangePersonName(user.getUserName());
                operateRecordAPIVo.setDelflag("0");
                if (opportunityEntityList.size() > 1) {
                    operateRecordAPIVo.setChangeBatch(1);
                } else {
                    operateRecordAPIVo.setChangeBatch(0);
                }
                operateRecordAPIVoList.add(operateRecordAPIVo);
            }
            operateRecordAPIService.saveOperateLogBatch(operateRecordAPIVoList);
            return "激活成功";
        }
        return "激活失败";
    }
}
