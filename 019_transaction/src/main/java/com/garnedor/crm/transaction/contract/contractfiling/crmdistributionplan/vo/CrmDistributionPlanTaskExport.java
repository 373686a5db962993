/*
 * Represents one row of a distribution plan task spreadsheet export. Each field carries an
 * ExcelHeader annotation with its header text, and the values are text labels, three integer
 * counts and a completion rate held as text. A caller fills a row through the setters, and the
 * getters expose the values. equals and hashCode both cover all 13 fields, so two rows are equal
 * only when every column value matches, and equal rows always hash alike. toString prints the same
 * 13 values.
 */
package com.garnedor.crm.transaction.contract.contractfiling.crmdistributionplan.vo;

import com.garnedor.crm.core.utills.ExcelHeader;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

public class CrmDistributionPlanTaskExport implements BaseEntity {
    /**
     * Fixed serialization version for this type; changing it breaks reading back instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each field's ExcelHeader carries the header text attached to that field; the annotation text
     * and the Java field name are independent of each other.
     */
    @ExcelHeader("计划名称")
    private String planName;
    @ExcelHeader("归档级别")
    private String archiveLevelLabel;
    @ExcelHeader("密级")
    private String securityLevelLabel;
    @ExcelHeader("审批状态")
    private String status;
    /**
     * The three counts are primitive ints, so an unset count is 0, never null. The class does not
     * tie doneCount plus noFinishCount to totalCount, and the caller supplies all three; for
     * example, doneCount 2, noFinishCount 3 and totalCount 4 are stored exactly as given.
     */
    @ExcelHeader("已完成")
    private int doneCount;
    @ExcelHeader("未完成")
    private int noFinishCount;
    @ExcelHeader("下发计划")
    private int totalCount;
    /**
     * completionRate is stored as ready-made text and not computed from the counts, so it can
     * disagree with them. equals compares the text exactly, so rates written as 0.5 and 0.50 make
     * two otherwise identical rows unequal.
     */
    @ExcelHeader("完成率")
    private String completionRate;
    @ExcelHeader("创建人")
    private String createName;
    @ExcelHeader("创建部门")
    private String createDeptName;
    @ExcelHeader("创建单位")
    private String createUnitName;
    /**
     * createTime compares with LocalDateTime.equals, so two rows that differ only by a fraction of
     * a second are unequal.
     */
    @ExcelHeader("创建时间")
    private LocalDateTime createTime;
    @ExcelHeader("备注")
    private String remark;

    public String getPlanName() {
        return planName;
    }

    public String getArchiveLevelLabel() {
        return archiveLevelLabel;
    }

    public String getSecurityLevelLabel() {
        return securityLevelLabel;
    }

    public String getStatus() {
        return status;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getNoFinishCount() {
        return noFinishCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Setters take final parameters and store the value unchanged; they do no trimming, formatting
     * or null check.
     */
    public void setPlanName(final String planName) {
        this.planName = planName;
    }

    public void setArchiveLevelLabel(final String archiveLevelLabel) {
        this.archiveLevelLabel = archiveLevelLabel;
    }

    public void setSecurityLevelLabel(final String securityLevelLabel) {
        this.securityLevelLabel = securityLevelLabel;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setDoneCount(final int doneCount) {
        this.doneCount = doneCount;
    }

    public void setNoFinishCount(final int noFinishCount) {
        this.noFinishCount = noFinishCount;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public void setCompletionRate(final String completionRate) {
        this.completionRate = completionRate;
    }

    public void setCreateName(final String createName) {
        this.createName = createName;
    }

    public void setCreateDeptName(final String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public void setCreateUnitName(final String createUnitName) {
        this.createUnitName = createUnitName;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    /**
     * Checks run from cheapest to costliest: identity, type, the canEqual handshake, the three int
     * counts, then the ten reference fields. The method returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CrmDistributionPlanTaskExport)) {
            return false;
        }
        final CrmDistributionPlanTaskExport other = (CrmDistributionPlanTaskExport) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual. If the subclass rejects plain CrmDistributionPlanTaskExport
        // instances, both a.equals(b) and b.equals(a) return false.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // The counts are primitives, so != compares the values directly without boxing.
        if (this.getDoneCount() != other.getDoneCount()) {
            return false;
        }
        if (this.getNoFinishCount() != other.getNoFinishCount()) {
            return false;
        }
        if (this.getTotalCount() != other.getTotalCount()) {
            return false;
        }
        final Object this$planName = this.getPlanName();
        final Object other$planName = other.getPlanName();
        // Each reference field is null-tolerant: two nulls count as equal, a null against a
        // non-null value is unequal, and otherwise String or LocalDateTime equals decides.
        if (this$planName == null ? other$planName != null : !this$planName.equals(other$planName)) {
            return false;
        }
        final Object this$archiveLevelLabel = this.getArchiveLevelLabel();
        final Object other$archiveLevelLabel = other.getArchiveLevelLabel();
        if (this$archiveLevelLabel == null ? other$archiveLevelLabel != null
            : !this$archiveLevelLabel.equals(other$archiveLevelLabel)) {
            return false;
        }
        final Object this$securityLevelLabel = this.getSecurityLevelLabel();
        final Object other$securityLevelLabel = other.getSecurityLevelLabel();
        if (this$securityLevelLabel == null ? other$securityLevelLabel != null
            : !this$securityLevelLabel.equals(other$securityLevelLabel)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$completionRate = this.getCompletionRate();
        final Object other$completionRate = other.getCompletionRate();
        if (this$completionRate == null ? other$completionRate != null
            : !this$completionRate.equals(other$completionRate)) {
            return false;
        }
        final Object this$createName = this.getCreateName();
        final Object other$createName = other.getCreateName();
        if (this$createName == null ? other$createName != null : !this$createName.equals(other$createName)) {
            return false;
        }
        final Object this$createDeptName = this.getCreateDeptName();
        final Object other$createDeptName = other.getCreateDeptName();
        if (this$createDeptName == null ? other$createDeptName != null
            : !this$createDeptName.equals(other$createDeptName)) {
            return false;
        }
        final Object this$createUnitName = this.getCreateUnitName();
        final Object other$createUnitName = other.getCreateUnitName();
        if (this$createUnitName == null ? other$createUnitName != null
            : !this$createUnitName.equals(other$createUnitName)) {
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        return true;
    }

    /**
     * Protected so that a subclass adding state can override it and refuse equality with base
     * instances; equals calls it on the other object, not on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CrmDistributionPlanTaskExport;
    }

    /**
     * Folds the same 13 fields that equals compares, in the same order, using multiplier 59 and 43
     * in place of a null reference, so equal rows always give equal hashes. With doneCount 2,
     * noFinishCount 3 and totalCount 5, the first steps are 1*59+2=61, 61*59+3=3602 and
     * 3602*59+5=212523. Later steps exceed the int range and wrap under Java int arithmetic, so
     * the result may be negative.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * 59 + this.getDoneCount();
        result = result * 59 + this.getNoFinishCount();
        result = result * 59 + this.getTotalCount();
        final Object $planName = this.getPlanName();
        result = result * 59 + ($planName == null ? 43 : $planName.hashCode());
        final Object $archiveLevelLabel = this.getArchiveLevelLabel();
        result = result * 59 + ($archiveLevelLabel == null ? 43 : $archiveLevelLabel.hashCode());
        final Object $securityLevelLabel = this.getSecurityLevelLabel();
        result = result * 59 + ($securityLevelLabel == null ? 43 : $securityLevelLabel.hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final Object $completionRate = this.getCompletionRate();
        result = result * 59 + ($completionRate == null ? 43 : $completionRate.hashCode());
        final Object $createName = this.getCreateName();
        result = result * 59 + ($createName == null ? 43 : $createName.hashCode());
        final Object $createDeptName = this.getCreateDeptName();
        result = result * 59 + ($createDeptName == null ? 43 : $createDeptName.hashCode());
        final Object $createUnitName = this.getCreateUnitName();
        result = result * 59 + ($createUnitName == null ? 43 : $createUnitName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        return result;
    }

    /**
     * Prints all 13 fields through their getters, in declaration order, under the class's own
     * name; null values print as null.
     */
    @Override
    public String toString() {
        return "CrmDistributionPlanTaskExport(planName=" + this.getPlanName() + ", archiveLevelLabel="
            + this.getArchiveLevelLabel() + ", securityLevelLabel=" + this.getSecurityLevelLabel() + ", status="
            + this.getStatus() + ", doneCount=" + this.getDoneCount() + ", noFinishCount=" + this.getNoFinishCount()
            + ", totalCount=" + this.getTotalCount() + ", completionRate=" + this.getCompletionRate() + ", createName="
            + this.getCreateName() + ", createDeptName=" + this.getCreateDeptName() + ", createUnitName="
            + this.getCreateUnitName() + ", createTime=" + this.getCreateTime() + ", remark=" + this.getRemark() + ")";
    }
}
