/*
 * Maps one row of CRM_CUSTOMER_MERGE_RECORD through MyBatis-Plus, holding the merge's own id and
 * the customer's id and name, plus whatever it inherits from HussarBaseEntity. CustomerMergeInfo
 * rows point back here through their mergeRecordId column.
 */
package com.garnedor.crm.core.customer.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 合并客户记录表
 */

@ApiModel(value = "合并客户记录表")
@TableName("CRM_CUSTOMER_MERGE_RECORD")
public class CustomerMergeRecord extends HussarBaseEntity {

    /**
     * 合并记录主键
     */
    @ApiModelProperty(value = "合并记录主键")
    @TableId(value = "MERGE_RECORD_ID", type = IdType.ASSIGN_ID)
    private Long mergeRecordId;

    /**
     * 客户ID
     */
    @ApiModelProperty(value = "客户ID")
    @TableField("CUSTOMER_ID")
    private Long customerId;

    /**
     * 客户名称
     */
    @ApiModelProperty(value = "客户名称")
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**
     * The key uses IdType.ASSIGN_ID, so it is generated on insert when null; CustomerMergeInfo
     * rows need this value after insert to reference the record.
     */
    public Long getMergeRecordId() {
        return mergeRecordId;
    }

    public void setMergeRecordId(Long mergeRecordId) {
        this.mergeRecordId = mergeRecordId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
