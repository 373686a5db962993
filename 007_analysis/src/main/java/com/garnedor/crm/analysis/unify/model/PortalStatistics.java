package com.garnedor.crm.analysis.unify.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 指标门户统计（PortalStatisticsMapper 的实体）
 */
@Data
@TableName("CRM_PORTAL_STATISTICS")
public class PortalStatistics {

    /**
     * 主键
     */
    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private Long id;
}
