/*
 * Maps one row of CRM_LEADS_MERGE_RECORD through MyBatis-Plus and extends HussarBaseEntity. Its
 * generated MERGE_RECORD_ID is the value that LeadsMergeInfo rows store to point back at this
 * record, so it is saved first.
 */
package com.garnedor.crm.core.leads.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 合并线索记录表
 * </p>
 *
 */
@ApiModel("合并线索记录表")
@TableName("CRM_LEADS_MERGE_RECORD")
public class LeadsMergeRecord extends HussarBaseEntity {

    /**
     * 合并记录主键
     */
    @ApiModelProperty("合并记录主键")
    @TableId(value = "MERGE_RECORD_ID", type = IdType.ASSIGN_ID)
    private Long mergeRecordId;

    /**
     * 线索ID
     */
    @ApiModelProperty("线索ID")
    @TableField("LEADS_ID")
    private Long leadsId;

    /**
     * 线索名称
     */
    @ApiModelProperty("线索名称")
    @TableField("LEADS_NAME")
    private String leadsName;

    /**
     * Null until MyBatis-Plus assigns an id on insert, because of IdType.ASSIGN_ID. Read it after
     * saving before copying it into LeadsMergeInfo.setMergeRecordId.
     */
    public Long getMergeRecordId() {
        return mergeRecordId;
    }

    public void setMergeRecordId(Long mergeRecordId) {
        this.mergeRecordId = mergeRecordId;
    }

    /**
     * A Long, the same type as LeadsMergeInfo.leadsId, so the two can be compared with equals
     * without conversion.
     */
    public Long getLeadsId() {
        return leadsId;
    }

    public void setLeadsId(Long leadsId) {
        this.leadsId = leadsId;
    }

    public String getLeadsName() {
        return leadsName;
    }

    public void setLeadsName(String leadsName) {
        this.leadsName = leadsName;
    }

}
