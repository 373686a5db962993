/*
 * Maps one row of the CRM_SMS_RECORD table through MyBatis-Plus annotations. PK_SMS_RECORD is the
 * primary key, and each other field is bound to the column named in its TableField annotation. A
 * row holds a phone number, the message content, an operation type, a verification code with its
 * valid time and a timestamp, plus a status flag. The fields of HussarBaseEntity come along as
 * well.
 */
package com.garnedor.crm.core.message.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.common.base.HussarBaseEntity;

/**
 * 短信记录表
 */
@TableName("CRM_SMS_RECORD")
public class ShortMessageRecord extends HussarBaseEntity {
    /**
     * 主键
     */
    @TableId("PK_SMS_RECORD")
    private String pkSmsRecord;
    /**
     * 电话号码
     */
    @TableField("PHONE_NUMBER")
    private String phoneNumber;
    /**
     * 内容
     */
    @TableField("CONTENT")
    private String content;
    /**
     * 操作类型
     */
    @TableField("OPERATE_TYPE")
    private Integer operateType;
    /**
     * 验证码
     */
    @TableField("VERIFY_CODE")
    private String verifyCode;
    /**
     * 有效时间
     */
    @TableField("VALID_TIME")
    private String validTime;
    /**
     * 时间戳
     */
    @TableField("TIMESTAMP")
    private Long timestamp;

    /**
     * 状态 0失效 1有效
     */
    @TableField("DATA_STATUS")
    private int dataStatus;

    public String getPkSmsRecord() {
        return pkSmsRecord;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getContent() {
        return content;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getValidTime() {
        return validTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Because dataStatus is a primitive int it can never be null, and a record built without
     * calling setDataStatus holds 0.
     */
    public int getDataStatus() {
        return dataStatus;
    }

    public void setPkSmsRecord(final String pkSmsRecord) {
        this.pkSmsRecord = pkSmsRecord;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setOperateType(final Integer operateType) {
        this.operateType = operateType;
    }

    public void setVerifyCode(final String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setValidTime(final String validTime) {
        this.validTime = validTime;
    }

    public void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDataStatus(final int dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public String toString() {
        // The text includes verifyCode and content exactly as stored, so logging a record also
        // logs its verification code.
        return "ShortMessageRecord(pkSmsRecord=" + this.getPkSmsRecord() + ", phoneNumber=" + this.getPhoneNumber() + ", content=" + this.getContent() + ", operateType=" + this.getOperateType() + ", verifyCode=" + this.getVerifyCode() + ", validTime=" + this.getValidTime() + ", timestamp=" + this.getTimestamp() + ", dataStatus=" + this.getDataStatus() + ")";

    }
}
