/*
 * MyBatis-Plus entity for CRM_RECORD_RELATION: each row links one follow-up record to one business
 * record, with column names given in the annotations.
 */
package com.garnedor.crm.common.trackrecord.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 跟进记录与业务数据（客户、商机、联系人等）的关联
 */
@Data
@ApiModel("跟进记录关联")
@TableName("CRM_RECORD_RELATION")
public class TrackRecordRelation {

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the key on insert when it is null.
     */
    @ApiModelProperty("主键")
    @TableId(value = "RELATION_ID", type = IdType.ASSIGN_ID)
    private Long relationId;

    @ApiModelProperty("跟进记录id")
    @TableField("RECORD_ID")
    private Long recordId;

    @ApiModelProperty("业务数据id")
    @TableField("TYPE_ID")
    private Long typeId;

    /**
     * Starts as "0", so new rows are inserted as not deleted.
     */
    @ApiModelProperty("删除标识 0:未删除 1:已删除")
    @TableField("DEL_FLAG")
    private String delFlag = "0";
}
