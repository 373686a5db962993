/*
 * MyBatis-Plus entity for the CRM_TKT_PROCESSING_RECORD table. @TableId marks PROCESSING_ID as the
 * primary key, and each @TableField names the column its field maps to, so renaming a Java field
 * leaves the column binding intact. The @Alias name lets MyBatis mapping files refer to the type
 * by that string.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktprocessingrecord.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

@TableName("CRM_TKT_PROCESSING_RECORD")
@Alias("crm.fwgd.crmtktprocessingrecord.CrmTktProcessingRecord")
public class CrmTktProcessingRecord implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId("PROCESSING_ID")
    private Long processingId;
    /**
     * 流程id（工单）
     */
    @TableField("WO_ID")
    private Long woId;
    /**
     * 功能点CODE
     */
    @TableField("FUNCTION_CODE")
    private String functionCode;
    /**
     * 修正次数
     */
    @TableField("CORRECTION_COUNT")
    private Integer correctionCount;
    /**
     * 创建人
     */
    @TableField("CREATOR")
    private Long creator;
    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    public Long getProcessingId() {
        return processingId;
    }

    public void setProcessingId(Long processingId) {
        this.processingId = processingId;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    /**
     * Creator is a Long here, while the evaluation VO holds creator as a String.
     */
    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME is mapped with updateStrategy IGNORED, so an update writes this value even when
     * it is null; load or set it before updating an entity so the stored creation time is not
     * cleared.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints all six fields in declaration order, with null fields shown as null by string
     * concatenation.
     */
    @Override
    public String toString() {
        return "crmTktProcessingRecord{" +
            "processingId=" + processingId +
            ", woId=" + woId +
            ", functionCode=" + functionCode +
            ", correctionCount=" + correctionCount +
            ", creator=" + creator +
            ", createTime=" + createTime +
        "}";
    }
}
