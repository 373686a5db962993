/*
 * Job that fills the stage-promotion table (StageRecord) from the operate-record log and stamps
 * each opportunity's stage finish time, but only while that table has no undeleted rows. It loads
 * the win, lose and convert stage ids, reads stage-change, transformation and abandonment log
 * records, and groups them by opportunity id. Each usable record becomes one before/after stage
 * row whose stage ids are looked up by stage name, and the first finishing record of an
 * opportunity yields one finish-time update. Rows are batch-inserted, then finish times
 * batch-updated; any exception becomes a failed result.
 */
package com.garnedor.crm.core.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.common.api.operaterecord.enums.RecordProductTypeEnum;
import com.garnedor.crm.common.api.operaterecord.service.IOperateRecordAPIService;
import com.garnedor.crm.common.api.operaterecord.vo.OperateRecordAPIVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.model.StageRecord;
import com.garnedor.crm.core.opportunity.service.IStageRecordService;
import com.garnedor.crm.core.opportunity.service.OpportunityService;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;
import com.garnedor.hussar.support.job.execution.core.processor.TaskContext;
import com.garnedor.hussar.support.job.execution.core.processor.sdk.BasicProcessor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 商机阶段推进表生成
 *
 */

@Component
public class OpportunityStagePromoteProcessor implements BasicProcessor {

    @Resource
    private IOperateRecordAPIService operateRecordAPIService;

    /**
     * Serves both the emptiness check at the start and the final batch insert of the generated
     * rows.
     */
    @Resource
    private IStageRecordService stageRecordService;

    @Resource
    private OpportunityStageService opportunityStageService;

    @Resource
    private OpportunityService opportunityService;

    @Resource
    private IStageProcessApiService stageProcessApiService;
    @Override
    public ProcessResult process(TaskContext context) throws Exception {
        // Every exception inside, including a toMap duplicate-key failure or a failing batch
        // write, is caught below and returned as a failed result, so the declared throws never
        // fires.
        try {
            List<StageRecord> oppoStagePromoteList = stageRecordService.list(new LambdaQueryWrapper<StageRecord>()
                    .eq(StageRecord::getDelFlag, "0"));
            // A single row with delFlag "0" aborts the run with a failed result, which makes this
            // a one-time fill: it only proceeds again once no such row exists.
            if (CollectionUtil.isNotEmpty(oppoStagePromoteList)) {
                return new ProcessResult(false, "商机阶段中有数据则不执行此操作");
            }
            // All three stage types are fetched in one call; each returned list is streamed
            // without a null check, so the service must return non-null lists.
            StageTypeDto stageTypeDto = new StageTypeDto();
            stageTypeDto.setStageWin(true);
            stageTypeDto.setStageLose(true);
            stageTypeDto.setStageConvert(true);
            StageSelectDto stageSelectDto = stageProcessApiService.getStageIdByType(stageTypeDto);
            // Ids become strings so contains can match them against the customer stage id carried
            // on each log record.
            List<String> stageWin = stageSelectDto.getStageWin().stream().map(String::valueOf).collect(Collectors.toList());
            List<String> stageLose = stageSelectDto.getStageLose().stream().map(String::valueOf).collect(Collectors.toList());
            List<String> stageConvert = stageSelectDto.getStageConvert().stream().map(String::valueOf).collect(Collectors.toList());
            List<String> productTypeList = new ArrayList<>();
            productTypeList.add(RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId());
            productTypeList.add(RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId());
            productTypeList.add(RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId());
            List<OperateRecordAPIVo> operateRecordAPIVoList = operateRecordAPIService.list(productTypeList);
            // With no matching log records nothing is written and the job still reports success.
            if (CollectionUtil.isNotEmpty(operateRecordAPIVoList)) {
                // Stage names map to ids; every name written by this job, including the fixed
                // 发现商机, 只转客户 and 废弃, must exist here or the row's stage id stays null. Two stages
                // with the same name make toMap throw, failing the job.
                List<OpportunityStage> opportunityStageList = opportunityStageService.list();
                if (CollectionUtil.isEmpty(opportunityStageList)) {
                    return new ProcessResult(false, "请先维护商机阶段信息");
                }
                // 商机状态map，用于获取相关状态id
                Map<String, Long> opportunityStageMap = opportunityStageList.stream().collect(
                        Collectors.toMap(OpportunityStage::getCustomerStageName, OpportunityStage::getCustomerStageId));
                // 商机操作记录，根据商机id分类
                Map<Long, List<OperateRecordAPIVo>> opportunityOperateRecordMap = operateRecordAPIVoList.stream()
                        .collect(Collectors.groupingBy(OperateRecordAPIVo::getTypeId));
                oppoStagePromoteList = new ArrayList<>();
                List<OpportunityEntity> updateOpportunityList = new ArrayList<>();
                for (Long opportunityId : opportunityOperateRecordMap.keySet()) {
                    List<OperateRecordAPIVo> opportunityOperateRecorList = opportunityOperateRecordMap.get(opportunityId);
                    if (CollectionUtil.isEmpty(opportunityOperateRecorList)) {
                        continue;
                    }
                    // 存储每个阶段离开时间
                    Map<String, LocalDateTime> leaveTimeMap = new HashMap<>();
                    // 已赋值完成时间的商机id，用于赢单丢单转换防止多次赋值
                    Set<Long> finishOpportunityIdSet = new HashSet<>();
                    // Records are handled in the order the operate-record service returned them,
                    // which groupingBy keeps. The finish set is recreated per opportunity, so add
                    // succeeds only for the first finishing record (win, lose, conversion or
                    // abandonment).
                    for (OperateRecordAPIVo operateRecordAPIVo : opportunityOperateRecorList) {
                        // A record matching no branch, such as a transformation outside a convert
                        // stage, leaves both names null and is skipped below.
                        String beforeStageName = null;
                        String afterStageName = null;
                        // 记录类型为商机阶段
                        if (RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId().equals(operateRecordAPIVo.getProduceType())) {
                            // For a stage change, contactName holds the stage left and
                            // recordContent the stage entered.
                            beforeStageName = operateRecordAPIVo.getContactName();
                            afterStageName = operateRecordAPIVo.getRecordContent();
                            // 若状态变换为赢单或输单则赋值完成时间
                            if (afterStageName.equals("赢单") && stageWin.contains(operateRecordAPIVo.getCustomerStageId()) && finishOpportunityIdSet.add(opportunityId)) {
                                // A finish needs both the entered name 赢单 and a stage id among the
                                // win stages; the lose case pairs 输单 with the lose stages the same
                                // way.
                                OpportunityEntity opportunityEntity = new OpportunityEntity();
                                opportunityEntity.setOpportunityId(opportunityId);
                                opportunityEntity.setStageFinishTime(operateRecordAPIVo.getCreateTime());
                                updateOpportunityList.add(opportunityEntity);
                            }
                            if (afterStageName.equals("输单") && stageLose.contains(operateRecordAPIVo.getCustomerStageId()) && finishOpportunityIdSet.add(opportunityId)) {
                                OpportunityEntity opportunityEntity = new OpportunityEntity();
                                opportunityEntity.setOpportunityId(opportunityId);
                                opportunityEntity.setStageFinishTime(operateRecordAPIVo.getCreateTime());
                                updateOpportunityList.add(opportunityEntity);
                            }
                        }
                        // 记录类型为转换且处于转换阶段则认为是转为客户
                        if (RecordProductTypeEnum.PRODUCE_TRANSFORMATION.getId().equals(operateRecordAPIVo.getProduceType())
                                && stageConvert.contains(operateRecordAPIVo.getCustomerStageId())) {
                            // A conversion is always recorded as 发现商机 to 只转客户, whatever stage the
                            // opportunity actually left.
                            beforeStageName = "发现商机";
                            afterStageName = "只转客户";
                            // 因该阶段为完成阶段，更新完成时间
                            if (finishOpportunityIdSet.add(opportunityId)) {
                                OpportunityEntity opportunityEntity = new OpportunityEntity();
                                opportunityEntity.setOpportunityId(opportunityId);
                                opportunityEntity.setStageFinishTime(operateRecordAPIVo.getCreateTime());
                                updateOpportunityList.add(opportunityEntity);
                            }
                        }
                        // 记录类型为放弃
                        if (RecordProductTypeEnum.PRODUCE_LEADS_ABANDONED.getId().equals(operateRecordAPIVo.getProduceType())) {
                            // 取放弃记录相对最近的商机阶段记录
                            List<OperateRecordAPIVo> recordAPIVoList = opportunityOperateRecorList.stream().filter(recordVo ->
                                    RecordProductTypeEnum.PRODUCE_OPPORTUNITY_STAGE.getId().equals(recordVo.getProduceType())
                                            && recordVo.getCreateTime().isBefore(operateRecordAPIVo.getCreateTime())).collect(Collectors.toList());
                            // Only stage changes strictly earlier than the abandonment count; with
                            // none, the opportunity counts as abandoned from 发现商机.
                            if (CollectionUtil.isEmpty(recordAPIVoList)) {
                                beforeStageName = "发现商机";
                            } else {
                                // Newest first, so element 0 gives the stage last entered.
                                // Example: changes into B at 10:00 and into C at 11:00,
                                // abandonment at 12:00, give C to 废弃.
                                recordAPIVoList.sort(Comparator.comparing(OperateRecordAPIVo::getCreateTime).reversed());
                                beforeStageName = recordAPIVoList.get(0).getRecordContent();
                            }
                            afterStageName = "废弃";
                            if (finishOpportunityIdSet.add(opportunityId)) {
                                OpportunityEntity opportunityEntity = new OpportunityEntity();
                                opportunityEntity.setOpportunityId(opportunityId);
                                opportunityEntity.setStageFinishTime(operateRecordAPIVo.getCreateTime());
                                updateOpportunityList.add(opportunityEntity);
                            }
                        }
                        if (StringUtil.isEmpty(beforeStageName) && StringUtil.isEmpty(afterStageName)) {
                            continue;
                        }
                        // 换阶段前的阶段离开时间为本日志的创建时间
                        leaveTimeMap.put(beforeStageName, operateRecordAPIVo.getCreateTime());
                        // leaveTimeMap keeps, per stage name, the time of the latest processed
                        // record that left it, and a row's leave time is looked up by its after
                        // stage. So records B→C at 11:00 then A→B at 10:00 give A→B entry 10:00
                        // and leave 11:00, while the reverse order leaves both leave times null.
                        StageRecord oppoStagePromote = new StageRecord();
                        oppoStagePromote.setOpportunityId(operateRecordAPIVo.getTypeId());
                        oppoStagePromote.setBeforeStageId(opportunityStageMap.get(beforeStageName));
                        oppoStagePromote.setBeforeStageName(beforeStageName);
                        oppoStagePromote.setAfterStageId(opportunityStageMap.get(afterStageName));
                        oppoStagePromote.setAfterStageName(afterStageName);
                        oppoStagePromote.setEntryTime(operateRecordAPIVo.getCreateTime());
                        // 取同一次修改记录中离开前阶段时间为离开时间
                        oppoStagePromote.setLeaveTime(leaveTimeMap.get(afterStageName));
                        // Rows are saved as not deleted, which is exactly what the opening check
                        // looks for, so any saved row blocks later runs.
                        oppoStagePromote.setDelFlag("0");
                        oppoStagePromoteList.add(oppoStagePromote);
                    }
                }
                // All rows are inserted in one batch after every opportunity is processed, and
                // only then are the finish times updated.
                stageRecordService.saveBatch(oppoStagePromoteList);
                // 批量更新商机阶段完成时间
                opportunityService.updateBatchById(updateOpportunityList);
            }
        }catch (Exception e){
            // The stack trace goes to standard error and the exception text becomes the failure
            // message.
            e.printStackTrace();
            return new ProcessResult(false, e.toString());
        }
        return new ProcessResult(true);
    }
}
