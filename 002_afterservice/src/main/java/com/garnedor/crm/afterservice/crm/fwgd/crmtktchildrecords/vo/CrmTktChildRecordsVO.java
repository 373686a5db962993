/*
 * Serializable value object that carries one child-flow review record between layers: the
 * reviewer, review time and result, task node ids, initiator, work order and correction count. It
 * has no table mapping annotations, so callers fill it, and each setter stores its argument as
 * given with no checks.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.vo;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 子流程记录表 vo类
 * </p>
 *
 */

public class CrmTktChildRecordsVO implements Serializable {
	
	/**
	 * The fixed serial id keeps Java serialization of instances compatible while the field set
	 * stays the same; change it if the fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;
        
    /**
     * 子流程id
     */
	private Long childId;
    /**
     * 审核人id
     */
	private Long reviewerId;
    /**
     * 审核人
     */
	private String reviewerName;
    /**
     * 审核人所属部门
     */
	private String reviewerDept;
    /**
     * 审核时间
     */
	private LocalDateTime reviewTime;
    /**
     * 审核结果
     */
	private String reviewStatus;
    /**
     * 会签任务节点id
     */
	private Long fixedNode;
    /**
     * 会签任务子节点id
     */
	private Long reviewSubnode;
    /**
     * 流程发起人id
     */
	private Long initiatorId;
    /**
     * 工单id
     */
	private Long woId;
    /**
     * 整改次数
     */
	private Integer correctionCount;

	public Long getChildId() {
		return childId;
	}

	public void setChildId(Long childId) {
		this.childId = childId;
	}

	public Long getReviewerId() {
		return reviewerId;
	}

	public void setReviewerId(Long reviewerId) {
		this.reviewerId = reviewerId;
	}

	public String getReviewerName() {
		return reviewerName;
	}

	public void setReviewerName(String reviewerName) {
		this.reviewerName = reviewerName;
	}

	public String getReviewerDept() {
		return reviewerDept;
	}

	public void setReviewerDept(String reviewerDept) {
		this.reviewerDept = reviewerDept;
	}

	public LocalDateTime getReviewTime() {
		return reviewTime;
	}

	public void setReviewTime(LocalDateTime reviewTime) {
		this.reviewTime = reviewTime;
	}

	public String getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

	public Long getFixedNode() {
		return fixedNode;
	}

	public void setFixedNode(Long fixedNode) {
		this.fixedNode = fixedNode;
	}

	public Long getReviewSubnode() {
		return reviewSubnode;
	}

	public void setReviewSubnode(Long reviewSubnode) {
		this.reviewSubnode = reviewSubnode;
	}

	public Long getInitiatorId() {
		return initiatorId;
	}

	public void setInitiatorId(Long initiatorId) {
		this.initiatorId = initiatorId;
	}

	/**
	 * woId and correctionCount have the same names and types as on the dispatch record entity, so
	 * records of both kinds can be matched on the same work order and correction round.
	 */
	public Long getWoId() {
		return woId;
	}

	public void setWoId(Long woId) {
		this.woId = woId;
	}

	/**
	 * The count is an Integer rather than an int, so a record with no count yields null and
	 * callers must check for null before unboxing.
	 */
	public Integer getCorrectionCount() {
		return correctionCount;
	}

	public void setCorrectionCount(Integer correctionCount) {
		this.correctionCount = correctionCount;
	}

	/**
	 * The label reads crmTktChildRecords, the entity name, not the VO class name. String
	 * concatenation prints null fields as the text null, and reviewTime is printed in
	 * LocalDateTime's ISO form.
	 */
	@Override
	public String toString() {
		return "crmTktChildRecords{" +
			"childId=" + childId +
			", reviewerId=" + reviewerId +
			", reviewerName=" + reviewerName +
			", reviewerDept=" + reviewerDept +
			", reviewTime=" + reviewTime +
			", reviewStatus=" + reviewStatus +
			", fixedNode=" + fixedNode +
			", reviewSubnode=" + reviewSubnode +
			", initiatorId=" + initiatorId +
			", woId=" + woId +
			", correctionCount=" + correctionCount +
			"}";
	}
}
