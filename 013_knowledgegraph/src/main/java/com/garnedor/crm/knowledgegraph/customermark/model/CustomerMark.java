/*
 * Maps one row of CRM_CUSTOMER_MARK: a customer's score, stored with the customer's name, tags,
 * staff count and last-modified time. MyBatis-Plus binds each field to the column named in its
 * annotation. Lombok generates accessors and equality, and Jackson leaves null fields out of JSON.
 */
package com.garnedor.crm.knowledgegraph.customermark.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

@ApiModel("客户积分表")
@TableName("CRM_CUSTOMER_MARK")
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class CustomerMark {
    @ApiModelProperty(value = "主键")
    @TableId(value = "MARK_ID",type = IdType.ASSIGN_ID)
    private Long markId;

    @ApiModelProperty(value = "客户id")
    @TableField(value = "CUSTOMER_ID")
    private Long customerId;

    @ApiModelProperty(value = "客户名称")
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;

    @ApiModelProperty(value = "分数")
    @TableField(value = "MARK")
    private Double mark;

    @ApiModelProperty(value = "智能标签")
    @TableField(value = "AI_TAGS")
    private String aiTags;

    @ApiModelProperty(value = "公司规模人数")
    @TableField(value = "STAFF_NUM")
    private Integer staffNum;

    @ApiModelProperty(value = "最后修改时间")
    @TableField(value = "LAST_TIME")
    private LocalDateTime lastTime;
}
