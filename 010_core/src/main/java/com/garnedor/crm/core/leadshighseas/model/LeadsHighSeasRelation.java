package com.garnedor.crm.core.leadshighseas.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 线索公海关联关系模型entity
 *
 */
@Data
@TableName("CRM_LEADS_HIGH_SEAS_RELATION")
public class LeadsHighSeasRelation {
    /**
     * 线索ID
     */
    @TableField("LEAD_ID")
    private Long leadId;

    /**
     * 公海id
     */
    @TableField("HIGH_SEAS_ID")
    private Long highSeasId;

}
