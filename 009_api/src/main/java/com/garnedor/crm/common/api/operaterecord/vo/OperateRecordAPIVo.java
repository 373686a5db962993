/*
 * One operation-log entry for a business record: what changed, on which record, by whom and when.
 * It keeps before and after values for the owner, amount, date or a named field, plus the ids and
 * names of a conversion's customer, contact and opportunity.
 */
package com.garnedor.crm.common.api.operaterecord.vo;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * 操作记录
 */
@Data
public class OperateRecordAPIVo {
    /**
     * 操作记录id
     */
    private Long recordId;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 业务id
     */
    private Long typeId;
    /**
     * 业务名称
     */
    private String businessName;
    /**
     * 负责人id
     */
    private Long contactId;
    /**
     * 负责人名称
     */
    private String contactName;
    /**
     * Opportunity id and name, which carry no rule in this class about when they are filled.
     */
    private Long opportunityId;
    private String opportunityName;
    /**
     * 原负责人id
     */
    private Long oldContactId;
    /**
     * 原负责人名称
     */
    private String oldContactName;
    /**
     * 记录类型
     */
    private String recordType;
    /**
     * 记录内容
     */
    private String recordContent;
    /**
     * 产生类型
     */
    private String produceType;
    private Long createPerson;
    private String createPersonName;
    /**
     * Creation and change times are LocalDateTime, while the old and new dates below are plain
     * strings.
     */
    private LocalDateTime createTime;
    private Long changePerson;
    private String changePersonName;
    private LocalDateTime changeTime;
    private String delflag;
    /**
     * Customer, contact and opportunity ids and names for the conversion this entry records.
     */
    private Long convertCustomerId;
    private String convertCustomerName;
    private Long convertContactId;
    private String convertContactName;
    private Long convertOpporId;
    private String convertOpporName;
    private String teamMemberId;
    private String teamMemberName;
    private String oldAmount;
    private String newAmount;
    private String oldDate;
    private String newDate;
    private String changeBefore;
    private String changeAfter;
    private String changeField;
    /**
     * Primitive int, so it defaults to 0 and is never null, unlike orderNumber.
     */
    private int changeBatch;
    private String sourceType;
    private String sourceDescription;
    private Integer orderNumber;
    /**
     * 客户阶段id
     */
    private String customerStageId;
}
