/*
 * Plain serializable carrier with the same seven fields and types as the CrmTktAuditRecords entity
 * but without table annotations, so values can be moved between the two by matching property
 * names.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktauditrecords.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 终审记录表
 * </p>
 *
 */
public class CrmTktAuditRecordsVO implements Serializable{

	/**
	 * With a fixed version id, Java serialization does not reject a stream just because the class
	 * changed; fields are then matched by name.
	 */
	private static final long serialVersionUID = 1L;




	private Long auditId;

	private Long approverId;

	private String auditApprover;

	private String approverDept;

	/**
	 * No update strategy applies here; a null auditTime only clears AUDIT_TIME once it is copied
	 * onto the entity and that entity is used in an update.
	 */
	private LocalDateTime auditTime;

	private Long woId;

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
		// The output uses the same crmTktAuditRecords prefix as the entity, so a log line does not
		// show whether a VO or an entity was printed.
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
