/*
 * Maps one row of CRM_TKT_ACCEPT_RECORDS to a Java object for MyBatis-Plus. @TableName binds the
 * table, @TableId makes ACCEPT_ID the primary key, and each @TableField ties a field to its
 * column. The service reads rows into this type through getById and list, and @Alias gives it a
 * MyBatis type-alias name. The accessors store and return values with no checks, so any field may
 * be null.
 */
package com.garnedor.crm.afterservice.crm.fwgd.crmtktacceptrecords.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * 受理记录表 操作类
 * </p>
 *
 */
@Alias("crm.fwgd.crmtktacceptrecords.CrmTktAcceptRecords")
@TableName("CRM_TKT_ACCEPT_RECORDS")
public class CrmTktAcceptRecords implements BaseEntity {


    private static final long serialVersionUID = 1L;


    /**
	 * 受理记录ID
	 */
    @TableId("ACCEPT_ID")
    private Long acceptId;
    /**
     * 受理人ID
     */
    @TableField("ACCEPTOR_ID")
    private Long acceptorId;
    /**
     * 受理人
     */
    @TableField("ACCEPTOR")
    private String acceptor;
    /**
     * 受理人部门
     */
    @TableField("ACCEPTOR_DEPT")
    private String acceptorDept;
    /**
     * 受理时间
     */
    @TableField(value = "ACCEPT_TIME", updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime acceptTime;
    /**
     * 是否受理
     */
    @TableField("IS_ACCEPT")
    private String isAccept;
    /**
     * 受理备注
     */
    @TableField("ACCEPT_NOTES")
    private String acceptNotes;
    /**
     * 工单号
     */
    @TableField("WO_ID")
    private Long woId;
    /**
     * 修正轮数
     */
    @TableField("CORRECTION_COUNT")
    private Integer correctionCount;



    /**
     * Primary key read from ACCEPT_ID; the service's getById matches on this column.
     */
    public Long getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(Long acceptId) {
        this.acceptId = acceptId;
    }

    public Long getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(Long acceptorId) {
        this.acceptorId = acceptorId;
    }

    public String getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }

    public String getAcceptorDept() {
        return acceptorDept;
    }

    public void setAcceptorDept(String acceptorDept) {
        this.acceptorDept = acceptorDept;
    }

    public LocalDateTime getAcceptTime() {
        return acceptTime;
    }

    /**
     * ACCEPT_TIME is mapped with updateStrategy IGNORED, so an update from this entity writes the
     * column even when the value is null. Setting null here and then updating clears the stored
     * time, while the other columns follow the global update strategy.
     */
    public void setAcceptTime(LocalDateTime acceptTime) {
        this.acceptTime = acceptTime;
    }

    /**
     * Kept as a String flag, not a boolean, and nothing here limits which values it may take.
     */
    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getAcceptNotes() {
        return acceptNotes;
    }

    public void setAcceptNotes(String acceptNotes) {
        this.acceptNotes = acceptNotes;
    }

    public Long getWoId() {
        return woId;
    }

    public void setWoId(Long woId) {
        this.woId = woId;
    }

    /**
     * Boxed Integer, so it is null when the column is null, and unboxing it to int then throws a
     * NullPointerException.
     */
    public Integer getCorrectionCount() {
        return correctionCount;
    }

    public void setCorrectionCount(Integer correctionCount) {
        this.correctionCount = correctionCount;
    }


    @Override
    public String toString() {
        // Prints all nine fields with string concatenation, so null fields show as "null". For
        // example, acceptId 1 with everything else unset gives "crmTktAcceptRecords{acceptId=1,
        // acceptorId=null, …, correctionCount=null}". acceptNotes is printed in full.
        return "crmTktAcceptRecords{" +
        "acceptId=" + acceptId +
        ", acceptorId=" + acceptorId +
        ", acceptor=" + acceptor +
        ", acceptorDept=" + acceptorDept +
        ", acceptTime=" + acceptTime +
        ", isAccept=" + isAccept +
        ", acceptNotes=" + acceptNotes +
        ", woId=" + woId +
        ", correctionCount=" + correctionCount +
        "}";
    }
}
