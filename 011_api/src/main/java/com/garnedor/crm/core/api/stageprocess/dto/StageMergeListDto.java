package com.garnedor.crm.core.api.stageprocess.dto;

import lombok.Data;

import java.util.List;

/**
 * 阶段合并列表查询条件
 */
@Data
public class StageMergeListDto {
    /**
     * 模块id
     */
    private Long moduleId;

    /**
     * 阶段流程id集合
     */
    private List<Long> stageProcessId;

    /**
     * 阶段类型集合
     */
    private List<String> stageTypeList;

    /**
     * 是否合并同名阶段
     */
    private Boolean merge;
}
