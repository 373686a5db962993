package com.garnedor.crm.core.opportunity.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商机合并记录表
 */
@Data
@ApiModel("商机合并记录表")
@EqualsAndHashCode(callSuper = true)
@TableName("CRM_OPPORTUNITY_MERGE_RECORD")
public class OpportunityMergeRecord extends HussarBaseEntity {

    /**
     * 合并记录主键
     */
    @ApiModelProperty("合并记录主键")
    @TableId(value = "MERGE_RECORD_ID", type = IdType.ASSIGN_ID)
    private Long mergeRecordId;

    /**
     * 主商机ID
     */
    @ApiModelProperty("主商机ID")
    @TableField("OPPORTUNITY_ID")
    private Long opportunityId;

    /**
     * 主商机名称
     */
    @ApiModelProperty("主商机名称")
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
}
