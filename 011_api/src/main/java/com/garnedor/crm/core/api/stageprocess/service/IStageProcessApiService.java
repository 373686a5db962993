/*
 * Declares two stage-process lookups: a list of stages for the module given in a
 * StageMergeListDto, and stage ids grouped by category as selected by StageTypeDto flags.
 */
package com.garnedor.crm.core.api.stageprocess.service;

import com.garnedor.crm.core.api.stageprocess.dto.StageMergeListDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageSelectDto;
import com.garnedor.crm.core.api.stageprocess.dto.StageTypeDto;
import com.garnedor.crm.core.api.stageprocess.vo.StageMergeListVo;

import java.util.List;

/**
 * Both methods take a single request object and return plain data holders.
 */
public interface IStageProcessApiService {
    /**
     *  根据模块id查询阶段
     * @param stageMergeListDto
     * @return
     */
    List<StageMergeListVo> getStageMergeListByModule(StageMergeListDto stageMergeListDto);

    /**
     * 根据阶段类型 获取特殊阶段id
     * @return
     */
    StageSelectDto getStageIdByType(StageTypeDto stageTypeDto);
}
