package com.garnedor.crm.core.opportunity.service.impl;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.core.opportunity.constant.OpportunityConstant;
import com.garnedor.crm.core.opportunity.dao.OpportunityMapper;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunitystage.dao.StageProcessMapper;
import com.garnedor.crm.core.opportunitystage.model.StageCrossingEntity;
import com.garnedor.crm.core.opportunitystage.service.IStageCrossingService;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;
import com.garnedor.crm.core.opportunitystage.vo.StageKeyTaskVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.StageTaskDetailVo;
import com.garnedor.crm.core.opportunitystage.vo.StageVo;
import com.garnedor.hussar.authorization.permit.model.SysRoleResource;
import com.garnedor.hussar.authorization.permit.service.ISysRoleResourceService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class OpportunityServiceImpl extends ServiceImpl<OpportunityMapper, OpportunityEntity> implements OpportunityService {

    @Resource
    private IStageProcessService stageProcessService;

    @Resource
    private IStageCrossingService stageCrossingService;

    @Resource
    private ISysRoleResourceService sysRoleResourceService;

    @Resource
    private StageProcessMapper stageProcessMapper;

    /**
     * Decides whether the opportunity may move to the given stage. The result "0" means allowed;
     * any other value is a message explaining the refusal. Moving to an end stage needs a matching
     * crossing row. Moving forward checks required tasks. Moving back needs a backable stage or a
     * role holding the stage-back resource.
     */
    @Override
    public String changeOpportunityStageCheck(OpportunityEntity opportunity, Long stageId) {
        // 获取商机的流程，并获取流程中所有阶段
        StageVo afterStage = null;
        Long processId = opportunity.getStageProcessId();
        // 商机当前所处的阶段
        StageVo beforeStage = null;
        StageProcessVo stageProcess = stageProcessMapper.selectStageProcessDetail(processId);
        List<StageVo> stageVos = stageProcess.getStageList();

        // Both stages are located in one pass over the process's stages. If a stage id appears
        // twice, the last match wins.
        for(StageVo vo : stageVos){
            if(vo.getCustomerStageId().equals(stageId)){
                afterStage = vo;
            }
            if (vo.getCustomerStageId().equals(Long.valueOf(opportunity.getCustomerStageId()))){
                beforeStage = vo;
            }
        }
        if(afterStage != null && beforeStage != null){
            if(afterStage.getCustomerStageId().equals(beforeStage.getCustomerStageId())){
                return "该商机已处于【" + afterStage.getCustomerStageName() + "】阶段";
            }
            List<Long> checkFieldIds = new ArrayList<>();
            // Data items go into a set, so the same item required by several stages is checked
            // once. Field ids and other-task ids are lists and may repeat.
            Set<String> checkDataList = new HashSet<>();
            List<Long> otherTaskId = new ArrayList<>();
            List<StageVo> stagePassed = new ArrayList<>();
            // 类型为2或3的商机跳过字段4、5的数据校验
            boolean noProductCheck = "2".equals(opportunity.getOpopportunityType()) || "3".equals(opportunity.getOpopportunityType());
            boolean noAnalysisCheck = "2".equals(opportunity.getOpopportunityType()) || "3".equals(opportunity.getOpopportunityType());
            // 推进到结束阶段
            if(afterStage.getStageType().charAt(0) == '2'){
                // 须满足阶段跨越配置才可推进到结束阶段
                String result = "该阶段无法推进到结束阶段";
                // 查找当前阶段允许跨越到的阶段
                List<StageCrossingEntity> crossingList = stageCrossingService.list(new LambdaQueryWrapper<StageCrossingEntity>()
                        .eq(StageCrossingEntity::getStageId, beforeStage.getCustomerStageId()));
                // With no crossing rows configured for the current stage, it can never move to an
                // end stage.
                if(CollectionUtil.isEmpty(crossingList)){
                    return result;
                }
                String mustComplete = "";
                // 校验此阶段是否允许推进到选中的阶段
                for(StageCrossingEntity entity : crossingList){
                    // The first crossing row whose stage type equals the target's type decides
                    // both permission and the must-complete flag. Later matching rows are ignored.
                    if(afterStage.getStageType().equals(entity.getStageType())){
                        result = "0";
                        mustComplete = entity.getMustComplete();
                        break;
                    }
                }
                if(!"0".equals(result)){
                    return result;
                }
                // 流程必做逻辑
                if("1".equals(mustComplete)){
                    // 当前阶段退出时必做项校验
                    for(StageKeyTaskVo taskVo : beforeStage.getTaskList()){
                        // Task type "0" collects required field ids, "1" collects required data
                        // items and "2" collects required other-task ids. Check time "0" marks
                        // exit tasks and "1" marks entry tasks.
                        if("0".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    checkFieldIds.add(detail.getFieldId());
                                }
                            }
                        }
                        if("1".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                // Types "2" and "3" skip data items 4 and 5 even when they are
                                // required. The comparison unboxes the field id, so a null id
                                // would throw here.
                                if((noProductCheck && detail.getFieldId() == 4L)
                                || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                    continue;
                                }
                                if("1".equals(detail.getRequired())){
                                    checkDataList.add(detail.getFieldId().toString());
                                }
                            }
                        }
                        if("2".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    otherTaskId.add(detail.getTaskDetailId());
                                }
                            }
                        }
                    }
                }
                // 要进入的阶段进入时必做项校验
                for(StageKeyTaskVo taskVo : afterStage.getTaskList()){
                    if("0".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                checkFieldIds.add(detail.getFieldId());
                            }
                        }
                    }
                    if("1".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if((noProductCheck && detail.getFieldId() == 4L)
                            || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                continue;
                            }
                            if("1".equals(detail.getRequired())){
                                checkDataList.add(detail.getFieldId().toString());
                            }
                        }
                    }
                    if("2".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                otherTaskId.add(detail.getTaskDetailId());
                            }
                        }
                    }
                }
                // 字段必做
                String checkResult = stageProcessService.checkField(CrmBusinessTypeEnum.OPPORTUNITY.getId(), opportunity, checkFieldIds);
                if(!"0".equals(checkResult)){
                    return checkResult;
                }
                // 数据必做
                String checkDataResult = stageProcessService.checkOpportunityData(opportunity, new ArrayList<>(checkDataList));
                if(!"0".equals(checkDataResult)){
                    return checkDataResult;
                }
                // 其他必做
                String checkOtherTaskResult = stageProcessService.checkOpportunityOtherTask(opportunity.getOpportunityId(), otherTaskId);
                if(!"0".equals(checkOtherTaskResult)){
                    return checkOtherTaskResult;
                }
                return "0";
            }

            // 推进阶段
            if(Integer.parseInt(afterStage.getOrderNumber()) > Integer.parseInt(beforeStage.getOrderNumber())){
                // 获取两阶段之间的阶段
                for(StageVo vo : stageVos){
                    // The range includes the current stage and excludes the target, so the current
                    // stage's exit tasks are checked along with those of every stage crossed. The
                    // target's entry tasks are checked separately below.
                    if(Long.parseLong(vo.getOrderNumber()) >= Long.parseLong(beforeStage.getOrderNumber()) &&
                        Long.parseLong(vo.getOrderNumber()) < Long.parseLong(afterStage.getOrderNumber())){
                        // 去除已过的结束阶段
                        if(vo.getStageType().charAt(0) == '2' && Long.parseLong(vo.getOrderNumber())
                                != Long.parseLong(afterStage.getOrderNumber())){
                            continue;
                        }
                        stagePassed.add(vo);
                    }
                }
                // 要进入的阶段进入时必做校验
                for(StageKeyTaskVo taskVo : afterStage.getTaskList()){
                    if("0".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                checkFieldIds.add(detail.getFieldId());
                            }
                        }
                    }
                    if("1".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if((noProductCheck && detail.getFieldId() == 4L)
                            || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                continue;
                            }
                            if("1".equals(detail.getRequired())){
                                checkDataList.add(detail.getFieldId().toString());
                            }
                        }
                    }
                    if("2".equals(taskVo.getTaskType()) && "1".equals(taskVo.getCheckTime())){
                        for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                            if("1".equals(detail.getRequired())){
                                otherTaskId.add(detail.getTaskDetailId());
                            }
                        }
                    }
                }
                // 要跨越的阶段退出时必做校验
                for(StageVo stageVo : stagePassed){
                    for(StageKeyTaskVo taskVo : stageVo.getTaskList()){
                        if("0".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    checkFieldIds.add(detail.getFieldId());
                                }
                            }
                        }
                        if("1".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if((noProductCheck && detail.getFieldId() == 4L)
                                || (noAnalysisCheck && detail.getFieldId() == 5L)){
                                    continue;
                                }
                                if("1".equals(detail.getRequired())){
                                    checkDataList.add(detail.getFieldId().toString());
                                }
                            }
                        }
                        if("2".equals(taskVo.getTaskType()) && "0".equals(taskVo.getCheckTime())){
                            for(StageTaskDetailVo detail : taskVo.getTaskDetailList()){
                                if("1".equals(detail.getRequired())){
                                    otherTaskId.add(detail.getTaskDetailId());
                                }
                            }
                        }
                    }
                }
                // 字段必做
                String checkResult = stageProcessService.checkField(CrmBusinessTypeEnum.OPPORTUNITY.getId(), opportunity, checkFieldIds);
                if(!"0".equals(checkResult)){
                    return checkResult;
                }
                // 数据必做
                String checkDataResult = stageProcessService.checkOpportunityData(opportunity, new ArrayList<>(checkDataList));
                if(!"0".equals(checkDataResult)){
                    return checkDataResult;
                }
                // 其他必做
                String checkOtherTaskResult = stageProcessService.checkOpportunityOtherTask(opportunity.getOpportunityId(), otherTaskId);
                if(!"0".equals(checkOtherTaskResult)){
                    return checkOtherTaskResult;
                }
                return "0";
            } else { // 回退阶段
                // 校验当前阶段是否可回退
                if("1".equals(beforeStage.getBackable())){
                    return "0";
                } else {
                    // 当前阶段不能回退时，需拥有阶段回退资源的角色才能进行回退
                    List<SysRoleResource> roleList = sysRoleResourceService.getResourceRoles(OpportunityConstant.STAGE_BACK_RESOURCE);
                    SecurityUser user = BaseSecurityUtil.getUser();
                    // A user with no roles is refused without looking at the resource's roles.
                    if(CollectionUtil.isNotEmpty(user.getRolesList())){
                        for(SysRoleResource roleResource : roleList){
                            for(Long role : user.getRolesList()){
                                // Any one role shared between the user and the stage-back resource
                                // is enough to allow the move back.
                                if(roleResource.getRoleId().equals(role)){
                                    return "0";
                                }
                            }
                        }
                    }
                    return "该阶段无法回退";
                }
            }
        } else {
            // This is reached when either the target or the current stage is not part of the
            // opportunity's process.
            return "阶段选择错误";
        }
    }

}
