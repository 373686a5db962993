package com.garnedor.crm.core.job.model;

import lombok.Data;

/**
 * 组织/用户同步对应关系
 */
@Data
public class SyncSysStru {

    /**
     * 主键（用户id或部门id）
     */
    private Long id;

    /**
     * 组织机构编码
     */
    private String struId;

}
