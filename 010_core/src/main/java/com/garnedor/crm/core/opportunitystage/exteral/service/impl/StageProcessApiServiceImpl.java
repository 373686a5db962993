/*
 * Answers other modules' questions about sales stages. getStageMergeListByModule hands its request
 * straight to IStageProcessService. getStageIdByType loads every opportunity stage whose delete
 * flag is "0" in one query, then fills only the StageSelectDto lists whose flags are set in the
 * request. Each list holds the customerStageId of the stages whose stageType matches one or more
 * StageConstant types. The query runs even when no flag is set, and the lists that are not
 * requested keep whatever default StageSelectDto gives them.
 */
package com.garnedor.crm.core.opportunitystage.exteral.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.service.IStageProcessApiService;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.opportunity.model.OpportunityStage;
import com.garnedor.crm.core.opportunity.service.OpportunityStageService;
import com.garnedor.crm.core.opportunitystage.constant.StageConstant;
import com.garnedor.crm.core.opportunitystage.service.IStageProcessService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 获取销售流程列表接口实现
 * </p>
 */
@Service
public class StageProcessApiServiceImpl implements IStageProcessApiService {
    /**
     * 阶段流程
     */
    @Resource
    private IStageProcessService stageProcessService;

    /**
     * 销售阶段service
     */
    @Resource
    private OpportunityStageService opportunityStageService;

    /**
     * 获取阶段查询条件接口
     *
     * @param dto 请求参数dto
     * @return 结果vo
     */
    @Override
    public List<StageMergeListVo> getStageMergeListByModule(StageMergeListDto dto) {
        // No filtering or mapping is done here, so the result is exactly what the stage process
        // service builds for the module in the request.
        return stageProcessService.getStageMergeListByModule(dto);
    }

    /**
     * 根据阶段类型获取阶段customerStageId
     *
     * @param dto 查询参数dto
     * @return 结果
     */
    @Override
    public StageSelectDto getStageIdByType(StageTypeDto dto) {
        // The result starts empty; each flag below fills at most one of its lists, so several
        // flags can be set in a single call.
        StageSelectDto stageSelectDto = new StageSelectDto();
        // 获取阶段list
        List<OpportunityStage> opportunityStageList = opportunityStageService.list(new LambdaQueryWrapper<OpportunityStage>()
                .eq(OpportunityStage::getDelFlag, "0"));

        // 赋值
        if (dto.isStageStart()) {
            // Each block streams the same in-memory list, so stages appear in the order the
            // service returned them. Duplicate or null customerStageId values are kept as they
            // are, because toList does no de-duplication.
            stageSelectDto.setStageStart(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_START.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageOnGoing()) {
            stageSelectDto.setStageOnGoing(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_ONGOING.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageEnd()) {
            // The end list is the widest bucket: convert, invalid, success and fail types
            // together. For example, stages typed success, fail and convert all land here, while
            // only the success one also appears in the win list.
            stageSelectDto.setStageEnd(opportunityStageList.stream()
                    .filter(os -> (StageConstant.STAGE_TYPE_CONVERT.equals(os.getStageType()) || StageConstant.STAGE_TYPE_INVALID.equals(os.getStageType())) || StageConstant.STAGE_TYPE_SUCCESS.equals(os.getStageType()) || StageConstant.STAGE_TYPE_FAIL.equals(os.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageWin()) {
            // The win, lose, abandon and convert lists each match a single type and are subsets of
            // the end list above.
            stageSelectDto.setStageWin(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_SUCCESS.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageLose()) {
            stageSelectDto.setStageLose(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_FAIL.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageAbandon()) {
            stageSelectDto.setStageAbandon(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_INVALID.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageConvert()) {
            stageSelectDto.setStageConvert(opportunityStageList.stream()
                    .filter(opportunityStage -> StageConstant.STAGE_TYPE_CONVERT.equals(opportunityStage.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageAbandonConvert()) {
            // Abandon-or-convert joins the convert and invalid types, the same pair the separate
            // abandon and convert lists split apart.
            stageSelectDto.setStageAbandonConvert(opportunityStageList.stream()
                    .filter(os -> (StageConstant.STAGE_TYPE_CONVERT.equals(os.getStageType()) || StageConstant.STAGE_TYPE_INVALID.equals(os.getStageType())))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        if (dto.isStageWinLose()) {
            // Win-or-lose joins the success and fail types, the same pair the separate win and
            // lose lists split apart.
            stageSelectDto.setStageWinLose(opportunityStageList.stream()
                    .filter(os -> StageConstant.STAGE_TYPE_SUCCESS.equals(os.getStageType()) || StageConstant.STAGE_TYPE_FAIL.equals(os.getStageType()))
                    .map(OpportunityStage::getCustomerStageId)
                    .collect(Collectors.toList()));
        }
        // A flag that matched no stage still yields an empty list rather than the default, because
        // collect always returns a list.
        return stageSelectDto;
    }
}
