/*
 * Maps one row of the CRM_OPERATE_RECORD table to a MyBatis-Plus entity. Each row is a log entry
 * for an operation on a business record. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, and the Swagger annotations describe each field in the generated API
 * docs. Each field maps to one column. Several reference fields override the update strategy so
 * that a null value still reaches the database on update.
 */
package com.garnedor.crm.common.operaterecord.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 操作记录表
 * </p>
 */
@ApiModel("操作日志")
@Data
@TableName("CRM_OPERATE_RECORD")
public class OperateRecordDO {
    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key with a generated Long on insert when it is null,
     * so callers need not set it before saving.
     */
    @ApiModelProperty("操作记录ID")
    @TableId(value = "OPERATE_RECORD_ID", type = IdType.ASSIGN_ID)
    private Long recordId;

    @ApiModelProperty("关联业务类型")
    @TableField(value = "BUSINESS_TYPE")
    private String businessType;

    @ApiModelProperty("业务ID")
    @TableField(value = "TYPE_ID")
    private Long typeId;

    @ApiModelProperty("业务名称")
    @TableField(value = "BUSINESS_NAME")
    private String businessName;

    /**
     * IGNORED makes update statements include this column even when the value is null, so updating
     * an entity without a contact clears the stored contact instead of keeping it; every field
     * below marked IGNORED behaves the same way.
     */
    @ApiModelProperty("联系人ID")
    @TableField(value = "CONTACT_ID", updateStrategy = FieldStrategy.IGNORED)
    private Long contactId;

    @ApiModelProperty("联系人姓名")
    @TableField(value = "CONTACT_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String contactName;

    @ApiModelProperty("商机ID")
    @TableField(value = "OPPORTUNITY_ID", updateStrategy = FieldStrategy.IGNORED)
    private Long opportunityId;

    @ApiModelProperty("商机名称")
    @TableField(value = "OPPORTUNITY_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String opportunityName;

    @ApiModelProperty("被转移的联系人、负责人等ID")
    @TableField(value = "OLD_CONTACT_ID", updateStrategy = FieldStrategy.IGNORED)
    private Long oldContactId;

    @ApiModelProperty("被转移联系人、负责人等姓名")
    @TableField(value = "OLD_CONTACT_NAME", updateStrategy = FieldStrategy.IGNORED)
    private String oldContactName;

    @ApiModelProperty("跟进类型")
    @TableField(value = "RECORD_TYPE")
    private String recordType;

    @ApiModelProperty("跟进内容")
    @TableField(value = "RECORD_CONTENT")
    private String recordContent;

    /**
     * The code is held as text, not a number, so comparisons must use the string form, for example
     * "2" rather than 2.
     */
    @ApiModelProperty("生成方式(0:自动生成;1:系统生成;2:转移生成)")
    @TableField(value = "PRODUCE_TYPE")
    private String produceType;

    @ApiModelProperty("创建人")
    @TableField(value = "CREATE_PERSON")
    private Long createPerson;

    @ApiModelProperty(value = "创建人姓名")
    @TableField(value = "CREATE_PERSON_NAME")
    private String createPersonName;

    @ApiModelProperty("创建日期")
    @TableField(value = "CREATE_TIME")
    private LocalDateTime createTime;

    @ApiModelProperty("上次修改人")
    @TableField(value = "CHANGE_PERSON")
    private Long changePerson;

    @ApiModelProperty(value = "上次修改人姓名")
    @TableField(value = "CHANGE_PERSON_NAME")
    private String changePersonName;

    @ApiModelProperty("上次修改日期")
    @TableField(value = "CHANGE_TIME")
    private LocalDateTime changeTime;

    @ApiModelProperty("是否删除")
    @TableField(value = "DEL_FLAG")
    private String delflag;

    @ApiModelProperty("转换客户id")
    @TableField(value = "CONVERT_CUSTOMER_ID")
    private Long convertCustomerId;

    @ApiModelProperty("转换客户名称")
    @TableField(value = "CONVERT_CUSTOMER_NAME")
    private String convertCustomerName;

    @ApiModelProperty("转换联系人id")
    @TableField(value = "CONVERT_CONTACT_ID")
    private Long convertContactId;

    @ApiModelProperty("转换联系人姓名")
    @TableField(value = "CONVERT_CONTACT_NAME")
    private String convertContactName;

    @ApiModelProperty("转换商机id")
    @TableField(value = "CONVERT_OPPOR_ID")
    private Long convertOpporId;

    @ApiModelProperty("转换商机姓名")
    @TableField(value = "CONVERT_OPPOR_NAME")
    private String convertOpporName;

    /**
     * Unlike the other IDs, this is stored as a String rather than a Long.
     */
    @ApiModelProperty("团队成员id")
    @TableField(value = "TEAM_MEMBER_ID")
    private String teamMemberId;

    @ApiModelProperty("团队成员名称")
    @TableField(value = "TEAM_MEMBER_NAME")
    private String teamMemberName;

    /**
     * Amounts are kept as text, so any numeric comparison or arithmetic must parse them first.
     */
    @ApiModelProperty("旧商机金额")
    @TableField(value = "OLD_AMOUNT", updateStrategy = FieldStrategy.IGNORED)
    private String oldAmount;

    @ApiModelProperty("新商机金额")
    @TableField(value = "NEW_AMOUNT", updateStrategy = FieldStrategy.IGNORED)
    private String newAmount;

    /**
     * These dates are strings, unlike the LocalDateTime audit columns, so their format is whatever
     * the caller writes.
     */
    @ApiModelProperty("旧预计成交日期")
    @TableField(value = "OLD_DATE", updateStrategy = FieldStrategy.IGNORED)
    private String oldDate;

    @ApiModelProperty("新预计成交日期")
    @TableField(value = "NEW_DATE", updateStrategy = FieldStrategy.IGNORED)
    private String newDate;

    @ApiModelProperty("修改前内容")
    @TableField(value = "CHANGE_BEFORE")
    private String changeBefore;

    @ApiModelProperty("修改后内容")
    @TableField(value = "CHANGE_AFTER")
    private String changeAfter;

    @ApiModelProperty("修改字段")
    @TableField(value = "CHANGE_FIELD")
    private String changeField;

    /**
     * As a primitive int, this is never null and starts at 0, so under the default not-null
     * strategy it is written on every insert and update, resetting the column to 0 unless the
     * caller sets it.
     */
    @ApiModelProperty("是否批量修改")

    @TableField(value = "CHANGE_BATCH")
    private int changeBatch;

    @ApiModelProperty("生成来源类型")
    @TableField(value = "SOURCE_TYPE")
    private String sourceType;

    @ApiModelProperty("生成来源描述")
    @TableField(value = "SOURCE_DESCRIPTION")
    private String sourceDescription;

    /**
     * As a boxed Integer, this stays null when unset, so unlike changeBatch it is left out of
     * inserts and updates under the default strategy.
     */
    @ApiModelProperty("排序字段")
    @TableField(value = "ORDER_NUMBER")
    private Integer orderNumber;

}
