/*
 * Maps one row of the CRM_TKT_AUDIT_RECORDS table (final review records) for MyBatis-Plus, which
 * reads the @TableName, @TableId and @TableField annotations to build SQL for the generic mapper
 * and service. Values only pass through plain getters and setters, with no field computed or
 * checked here. The @Alias string lets MyBatis XML refer to this class by that name.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 终审记录表
 * </p>
 *
 */
@Alias("crm.fwgd.crmtktauditrecords.CrmTktAuditRecords")
@TableName("CRM_TKT_AUDIT_RECORDS")
public class CrmTktAuditRecords implements BaseEntity{

	private static final long serialVersionUID = 1L;


	/**
	 * AUDIT_ID is the key that by-id reads and updates match on; no IdType is given, so how it is
	 * filled on insert follows the global id setting.
	 */
	@TableId("AUDIT_ID")
	private Long auditId;

	@TableField("APPROVER_ID")
	private Long approverId;

	@TableField("AUDIT_APPROVER")
	private String auditApprover;

	@TableField("APPROVER_DEPT")
	private String approverDept;

	/**
	 * With updateStrategy IGNORED this column is written on every entity update, so updating with
	 * a null auditTime sets AUDIT_TIME to NULL, while the other columns follow the configured
	 * default strategy.
	 */
	@TableField(value = "AUDIT_TIME",updateStrategy = FieldStrategy.IGNORED)
	private LocalDateTime auditTime;

	@TableField("WO_ID")
	private Long woId;

	@TableField("CORRECTION_COUNT")
	private Integer correctionCount;

	public Long getAuditId() {
		return auditId;
	}

	public void setAuditId(Long auditId) {
		this.auditId = auditId;
	}

	public Long getApproverId() {
		return approverId;
	}

	public void setApproverId(Long approverId) {
		this.approverId = approverId;
	}

	public String getAuditApprover() {
		return auditApprover;
	}

	public void setAuditApprover(String auditApprover) {
		this.auditApprover = auditApprover;
	}

	public String getApproverDept() {
		return approverDept;
	}

	public void setApproverDept(String approverDept) {
		this.approverDept = approverDept;
	}

	public LocalDateTime getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(LocalDateTime auditTime) {
		this.auditTime = auditTime;
	}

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


	@Override
	public String toString() {
		return "crmTktAuditRecords{" +
			"auditId=" + auditId +
			", approverId=" + approverId +
			", auditApprover=" + auditApprover +
			", approverDept=" + approverDept +
			", auditTime=" + auditTime +
			", woId=" + woId +
			", correctionCount=" + correctionCount +
			"}";
	}
}
