/*
 * MyBatis-Plus entity for one row of CRM_TKT_DISPATCH_RECORDS, recording who dispatched a work
 * order, when, to whom, and in which correction round. Each field maps to a column through its
 * annotation, with DISPATCH_ID as the primary key, and the MyBatis alias lets mapper XML refer to
 * the type by that name. Instances are plain mutable beans filled by the persistence layer or by
 * callers.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktdispatchrecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 派单记录表 实体类
 * </p>
 *
 */
@Alias("crm.fwgd.crmtktdispatchrecords.CrmTktDispatchRecords")
@TableName("CRM_TKT_DISPATCH_RECORDS")
public class CrmTktDispatchRecords implements BaseEntity {

	/**
	 * Fixed serial id, kept stable so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 派单id
     */
	@TableId("DISPATCH_ID")
	private Long dispatchId;
    /**
     * 派单人id
     */
	@TableField("DISPATCHER_ID")
	private Long dispatcherId;
    /**
     * 派单人
     */
	@TableField("DISPATCHER")
	private String dispatcher;
    /**
     * 派单人所属部门
     */
	@TableField("DISPATCHER_DEPT")
	private String dispatcherDept;
    /**
     * 派单时间
     */
	@TableField(value = "DISPATCH_TIME", updateStrategy = FieldStrategy.IGNORED)
	private LocalDateTime dispatchTime;
    /**
     * 工单id
     */
	@TableField("WO_ID")
	private Long woId;
    /**
     * 整改次数
     */
	@TableField("CORRECTION_COUNT")
	private Integer correctionCount;
    /**
     * 整改驳回标识0正常，1驳回
     */
	@TableField("DEL_FLAG")
	private String delFlag;
    /**
     * 接收人id
     */
	@TableField("TO_RECEIVER_ID")
	private Long toReceiverId;
    /**
     * 接收人
     */
	@TableField("TO_RECEIVER")
	private String toReceiver;
    /**
     * 接收人所属部门
     */
	@TableField("TO_RECEIVER_DEPT")
	private String toReceiverDept;

	
	public Long getDispatchId() {
		return dispatchId;
	}

	public void setDispatchId(Long dispatchId) {
		this.dispatchId = dispatchId;
	}

	public Long getDispatcherId() {
		return dispatcherId;
	}

	public void setDispatcherId(Long dispatcherId) {
		this.dispatcherId = dispatcherId;
	}

	public String getDispatcher() {
		return dispatcher;
	}

	public void setDispatcher(String dispatcher) {
		this.dispatcher = dispatcher;
	}

	public String getDispatcherDept() {
		return dispatcherDept;
	}

	public void setDispatcherDept(String dispatcherDept) {
		this.dispatcherDept = dispatcherDept;
	}

	public LocalDateTime getDispatchTime() {
		return dispatchTime;
	}

	/**
	 * DISPATCH_TIME is mapped with FieldStrategy.IGNORED for updates, so entity-based updates
	 * write this value even when it is null, which clears the column. The other columns follow the
	 * configured update strategy, which by default skips nulls.
	 */
	public void setDispatchTime(LocalDateTime dispatchTime) {
		this.dispatchTime = dispatchTime;
	}

	public Long getWoId() {
		return woId;
	}

	/**
	 * woId and correctionCount together place a dispatch within a work order's correction rounds;
	 * the child-record VO carries the same pair.
	 */
	public void setWoId(Long woId) {
		this.woId = woId;
	}

	public Integer getCorrectionCount() {
		return correctionCount;
	}

	public void setCorrectionCount(Integer correctionCount) {
		this.correctionCount = correctionCount;
	}

	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * The flag is stored as a String, so compare it with "0" and "1" as text; the setter accepts
	 * any value.
	 */
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public Long getToReceiverId() {
		return toReceiverId;
	}

	public void setToReceiverId(Long toReceiverId) {
		this.toReceiverId = toReceiverId;
	}

	public String getToReceiver() {
		return toReceiver;
	}

	public void setToReceiver(String toReceiver) {
		this.toReceiver = toReceiver;
	}

	public String getToReceiverDept() {
		return toReceiverDept;
	}

	public void setToReceiverDept(String toReceiverDept) {
		this.toReceiverDept = toReceiverDept;
	}

	/**
	 * Includes every mapped field; null fields print as the text null.
	 */
	@Override
	public String toString() {
		return "crmTktDispatchRecords{" +
			"dispatchId=" + dispatchId +
			", dispatcherId=" + dispatcherId +
			", dispatcher=" + dispatcher +
			", dispatcherDept=" + dispatcherDept +
			", dispatchTime=" + dispatchTime +
			", woId=" + woId +
			", correctionCount=" + correctionCount +
			", delFlag=" + delFlag +
			", toReceiverId=" + toReceiverId +
			", toReceiver=" + toReceiver +
			", toReceiverDept=" + toReceiverDept +
			"}";
	}
}
