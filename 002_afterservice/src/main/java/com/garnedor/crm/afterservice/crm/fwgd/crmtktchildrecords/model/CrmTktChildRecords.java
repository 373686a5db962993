/*
 * Maps one row of CRM_TKT_CHILD_RECORDS (child-node review records) for MyBatis-Plus through the
 * table, id and field annotations, and holds the values in plain getters and setters with no
 * checks. It has the WO_ID and CORRECTION_COUNT columns in common with the final review record
 * entity, so rows of the two tables can be matched on those values.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktchildrecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 子节点审核记录表
 * </p>
 *
 */
@Alias("crm.fwgd.crmtktchildrecords.CrmTktChildRecords")
@TableName("CRM_TKT_CHILD_RECORDS")
public class CrmTktChildRecords implements BaseEntity{

	private static final long serialVersionUID = 1L;


	/**
	 * CHILD_ID is the key used by by-id reads and updates; no IdType is set, so how it is filled
	 * on insert follows the global configuration.
	 */
	@TableId("CHILD_ID")
	private Long childId;

	@TableField("REVIEWER_ID")
	private Long reviewerId;

	@TableField("REVIEWER_NAME")
	private String reviewerName;

	@TableField("REVIEWER_DEPT")
	private String reviewerDept;

	/**
	 * IGNORED makes every entity update write REVIEW_TIME, so saving an entity whose reviewTime is
	 * null clears the stored time; the other columns follow the default strategy.
	 */
	@TableField(value = "REVIEW_TIME",updateStrategy = FieldStrategy.IGNORED)
	private LocalDateTime reviewTime;

	/**
	 * Stored as a free String; this class enforces no set of allowed values.
	 */
	@TableField("REVIEW_STATUS")
	private String reviewStatus;

	/**
	 * fixedNode and reviewSubnode are plain Long column values, and nothing in this class ties
	 * them to other rows.
	 */
	@TableField("FIXED_NODE")
	private Long fixedNode;

	@TableField("REVIEW_SUBNODE")
	private Long reviewSubnode;

	@TableField("INITIATOR_ID")
	private Long initiatorId;

	@TableField("WO_ID")
	private Long woId;

	@TableField("CORRECTION_COUNT")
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
		// Lists all eleven fields in declaration order after a lowercase class-name prefix; a null
		// field prints as null.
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
