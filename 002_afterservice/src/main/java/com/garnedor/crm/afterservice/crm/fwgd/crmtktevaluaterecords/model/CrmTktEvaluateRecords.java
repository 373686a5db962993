/*
 * MyBatis-Plus entity for the CRM_TKT_EVALUATE_RECORDS table. Each field is bound to its column by
 * annotation, and EVALUATE_ID is the table id. The alias names the type for MyBatis mappings. Only
 * CREATE_TIME overrides the update strategy. The other columns follow whatever default the
 * MyBatis-Plus configuration sets.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktevaluaterecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * crmTktEvaluateRecords
 *
 */
@Alias("crm.fwgd.crmtktevaluaterecords.CrmTktEvaluateRecords")
@TableName("CRM_TKT_EVALUATE_RECORDS")
public class CrmTktEvaluateRecords implements BaseEntity {

    /**
     * Serialization compatibility for the entity depends on this fixed value staying unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 工单评价ID
     */
    @TableId("EVALUATE_ID")
    private Long evaluateId;

    /**
     * 是否满意
     */
    @TableField("IS_SATISFIED")
    private String isSatisfied;

    /**
     * 不满意原因
     */
    @TableField("UNSATISFIED_REASON")
    private String unsatisfiedReason;

    /**
     * 对应的工单ID
     */
    @TableField("WO_ID")
    private Long woId;

    /**
     * 纠正次数
     */
    @TableField("CORRECTION_COUNT")
    private Integer correctionCount;

    /**
     * 创建人
     */
    @TableField("CREATOR")
    private String creator;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    public Long getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * Because the getter is named getIsSatisfied, bean tools see the property as isSatisfied,
     * matching the field name. The value is a free String with no checked set of values.
     */
    public String getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(String isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    /**
     * Nothing here ties this reason to the isSatisfied value. A reason can be present or absent
     * regardless of the flag.
     */
    public String getUnsatisfiedReason() {
        return unsatisfiedReason;
    }

    public void setUnsatisfiedReason(String unsatisfiedReason) {
        this.unsatisfiedReason = unsatisfiedReason;
    }

    /**
     * woId holds the linked work order's ID as a plain Long. No relation or check is enforced in
     * this class.
     */
    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    /**
     * CREATE_TIME uses the NOT_NULL update strategy, so an entity update writes this column only
     * when set. An entity built only for an update keeps the stored time unless this is set.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Each field is printed with concatenation, so unset values appear as null and strings are
        // unquoted.
        return "crmTktEvaluateRecords{" +
            "evaluateId=" + evaluateId +
            ", isSatisfied=" + isSatisfied +
            ", unsatisfiedReason=" + unsatisfiedReason +
            ", woId=" + woId +
            ", correctionCount=" + correctionCount +
            ", creator=" + creator +
            ", createTime=" + createTime +
            "}";
    }
}
