package com.garnedor.crm.core.opportunitystage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityStageVo;
import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;
import com.garnedor.crm.core.opportunity.model.OpportunityEntity;
import com.garnedor.crm.core.opportunitystage.dto.StageProcessDto;
import com.garnedor.crm.core.opportunitystage.model.StageProcessEntity;
import com.garnedor.crm.core.opportunitystage.vo.ProcessSelectionVo;
import com.garnedor.crm.core.opportunitystage.vo.StageProcessVo;
import com.garnedor.crm.core.opportunitystage.vo.TaskFiledVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 流程信息表 服务类
 * </p>
 *
 */
public interface IStageProcessService extends IService<StageProcessEntity> {
    /**
     * <p>
     * 查询流程列表
     * </p>
     *
     * @param stageProcessDto 查询条件
     * @return 流程列表
     */
    ApiResponse<Page<StageProcessVo>> selectStageProcessList(StageProcessDto stageProcessDto);

    /**
     * <p>
     * 查询流程详情
     * </p>
     *
     * @param id 流程id
     * @return 流程详情
     */
    StageProcessVo selectStageProcessDetail(Long id);

    /**
     * <p>
     * 查询流程详情
     * </p>
     *
     * @param opportunityId 商机id
     * @return 流程详情
     */
    StageProcessVo selectProcessDetailByOpportunityId(Long opportunityId);

    /**
     * <p>
     * 保存流程
     * </p>
     *
     * @param stageProcessDto 需要保存的流程信息
     * @return 保存是否成功
     */
    ApiResponse<String> saveStageProcess(StageProcessDto stageProcessDto);

    /**
     * 校验阶段是否被使用
     *
     * @param processId   流程id
     * @param stageId 阶段ID
     * @param moduleId  所选模块
     * @return 结果
     */
    String checkStageUse(Long processId, Long stageId, String moduleId);

    /**
     * <p>
     * 删除流程
     * </p>
     *
     * @param id          流程id
     * @param moduleId 所选模块
     * @return 删除结果
     */
    ApiResponse<String> delProcess(Long id, String moduleId);

    /**
     * <p>
     *  阶段选择的查询
     * </p>
     *
     * @param moduleId 所选模块
     * @return 流程列表
     */
    ApiResponse<List<StageProcessVo>> processListForSelection(String moduleId);

    /**
     * 获取阶段下配置的任务单字段信息
     *
     * @param moduleId 所选模块
     * @return 结果
     */
    ApiResponse<Map<String,List<TaskFiledVo>>> getTaskField(String moduleId);

    /**
     * 流程发布/取消发布
     *
     * @param status          启用/停用状态
     * @param processId 流程id
     * @return 结果
     */
    ApiResponse<String> changePublishStatus(String status, Long processId);

    /**
     * 校验字段是否被占用
     *
     * @param moduleId 所选模块
     * @param checkObject 校验对象
     * @param fieldIds 需要校验的字段id
     * @return 字段校验结果
     */
    String checkField(String moduleId, Object checkObject, List<Long> fieldIds);

    /**
     * 校验商机信息是否填写
     *
     * @param opportunityById 商机信息表单
     * @param  checkDataList 要校验的数据的id
     * @return 校验结果
     */
    String checkOpportunityData(OpportunityEntity opportunityById,  List<String> checkDataList);

    /**
     * 校验商机的其他任务单
     *
     * @param opportunityId 商机id
     * @param ids 阶段ids
     * @return 校验结果
     */
    String checkOpportunityOtherTask(Long opportunityId, List<Long> ids);

    /**
     * <p>
     * 根据商机ids获取阶段合并的列表信息
     * </p>
     *
     * @param stageMergeListDto 查询入参实体
     * @return 阶段合并列表
     */
    List<StageMergeListVo> getStageMergeListByModule(StageMergeListDto stageMergeListDto);

    /**
     * 商机流程已使用
     *
     * @return 结果
     */
    List<ProcessSelectionVo> opportunityProcessUsed();

    /**
     * 查询已完成的阶段
     *
     * @return 结果
     */
    List<OpportunityStageVo> completedStage();

    /**
     * Resolves stage name values to their stage ids. The parameter is a list like the result of
     * completedStage(), but it takes plain strings, not the OpportunityStageVo list that method
     * returns.
     */
    List<Long> getStageIdByStageNameValue(List<String> stageNameValueList);
}
