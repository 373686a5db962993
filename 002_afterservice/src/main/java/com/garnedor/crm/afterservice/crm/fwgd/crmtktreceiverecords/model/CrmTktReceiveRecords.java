/*
 * Maps one row of CRM_TKT_RECEIVE_RECORDS: who received or replied to a work order and when, the
 * reply type, any installation-part claim with its part name and reason, the linked work order and
 * the correction count. MyBatis-Plus builds its SQL from the TableName, TableId and TableField
 * annotations. The Alias lets MyBatis mapper XML refer to the type by that dotted name.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktreceiverecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 接单处理记录表
 * </p>
 */
@Alias("crm.fwgd.crmtktreceiverecords.CrmTktReceiveRecords")
@TableName("CRM_TKT_RECEIVE_RECORDS")
public class CrmTktReceiveRecords implements BaseEntity {

    /**
     * Kept at 1; an incompatible field change needs a new value so older serialized instances are
     * not read into the wrong shape.
     */
    private static final long serialVersionUID = 1L;

        /**
     * 工单接受记录主键ID
     */
    @TableId("RECEIVE_ID")
    private Long receiveId;

    /**
     * 接收回复人的ID
     */
    @TableField("RECEIVER_ID")
    private Long receiverId;

    /**
     * 接收回复人的姓名
     */
    @TableField("RECEIVER")
    private String receiver;

    /**
     * 接收回复人的部门
     */
    @TableField("RECEIVER_DEPT")
    private String receiverDept;

    /**
     * 被记录时间
     */
    @TableField(value = "RECEIVE_TIME" ,updateStrategy= FieldStrategy.IGNORED)
    private LocalDateTime receiveTime;

    /**
     * 回复接收的类型
     */
    @TableField("RECEIVE_TYPE")
    private String receiveType;

    /**
     * 安装调试件申领申请
     */
    @TableField("IS_APPLY")
    private String isApply;

    /**
     * 申领的备件名称
     */
    @TableField("MATERIAL_NAME")
    private String materialName;

    /**
     * 延迟或者作废原因，为申请类型的时候此字段有效
     */
    @TableField("REASON")
    private String reason;

    /**
     * 外键连接到crm_tkt_work_orders的主键
     */
    @TableField("WO_ID")
    private Long woId;

    /**
     * 修复次数
     */
    @TableField("CORRECTION_COUNT")
    private Integer correctionCount;

    /**
     * Lists every mapped field, including the free-text reason and part name, and prints unset
     * values as "null".
     */
    @Override
    public String toString() {
        return "crmTktReceiveRecords{" +
            "receiveId=" + receiveId +
            ", receiverId=" + receiverId +
            ", receiver=" + receiver +
            ", receiverDept=" + receiverDept +
            ", receiveTime=" + receiveTime +
            ", receiveType=" + receiveType +
            ", isApply=" + isApply +
            ", materialName=" + materialName +
            ", reason=" + reason +
            ", woId=" + woId +
            ", correctionCount=" + correctionCount +
        "}";
    }

    public Long getReceiveId() {
        return receiveId;
    }

    /**
     * receiveId is the TableId column RECEIVE_ID; no IdType is given, so how it is filled on
     * insert follows the global MyBatis-Plus id setting.
     */
    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverDept() {
        return receiverDept;
    }

    public void setReceiverDept(String receiverDept) {
        this.receiverDept = receiverDept;
    }

    public LocalDateTime getReceiveTime() {
        return receiveTime;
    }

    /**
     * RECEIVE_TIME is mapped with updateStrategy IGNORED, so an update built from this entity
     * writes the column even when this value is null. Leaving it unset before an update-by-id
     * therefore clears the stored time. The other columns follow the global strategy, which by
     * default leaves nulls out.
     */
    public void setReceiveTime(LocalDateTime receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getWoId() {
        return woId;
    }

    /**
     * WO_ID is the only link from a receive record to its work order, so filtering by this value
     * is how a caller fetches one order's records.
     */
    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    /**
     * Nullable Integer: under the default field strategy a null count is left out of inserts and
     * updates instead of being stored as zero.
     */
    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

}
