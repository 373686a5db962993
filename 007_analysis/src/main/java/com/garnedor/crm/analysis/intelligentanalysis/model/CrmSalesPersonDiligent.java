/*
 * Holds one row of CRM_SALES_PERSON_DILIGENT: a salesperson's diligence score, together with its
 * ranking, its level and the date it applies to, plus who created the row and when. MyBatis-Plus
 * binds each field to the column named in its annotation. The getters and setters pass values in
 * and out with no checks or conversion.
 */
package com.garnedor.crm.analysis.intelligentanalysis.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

/**
 * 〈销售勤奋度〉
 *
 */
@TableName("CRM_SALES_PERSON_DILIGENT")
public class CrmSalesPersonDiligent implements BaseEntity {

 
    /**
     *
     * 序列化版本号
    */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key column ID. The annotation sets no IdType, so how an id is produced on insert is
     * left to the global MyBatis-Plus setting.
     */
    @TableId("ID")
    private Long id;

    /**
     * 销售ID
     */
    @TableField("SALES_PERSON_ID")
    private Long salesPersonId;

    /**
     * 勤奋度
     */
    @TableField("DILIGENT_SCORE")
    private Integer diligentScore;

    /**
     * 勤奋度排名
     */
    @TableField("DILIGENT_RANKING")
    private Integer diligentRanking;

    /**
     * 勤奋度级别
     */
    @TableField("DILIGENT_LEVEL")
    private String diligentLevel;

    /**
     * 时间
     */
    @TableField("DILIGENT_DATE")
    private String diligentDate;

    /**
     * 创建人ID
     */
    @TableField("CREATE_PERSON")
    private Long createPerson;

    /**
     * 创建人姓名
     */
    @TableField("CREATE_PERSON_NAME")
    private String createPersonName;

    /**
     * 创建时间
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSalesPersonId() {
        return salesPersonId;
    }

    public void setSalesPersonId(Long salesPersonId) {
        this.salesPersonId = salesPersonId;
    }

    /**
     * Boxed Integer, so a row with no score comes back as null, and a caller that unboxes it must
     * check for null first.
     */
    public Integer getDiligentScore() {
        return diligentScore;
    }

    public void setDiligentScore(Integer diligentScore) {
        this.diligentScore = diligentScore;
    }

    /**
     * The ranking is stored apart from the score. Nothing here keeps the two in step, so changing
     * one leaves the other as it was.
     */
    public Integer getDiligentRanking() {
        return diligentRanking;
    }

    public void setDiligentRanking(Integer diligentRanking) {
        this.diligentRanking = diligentRanking;
    }

    public String getDiligentLevel() {
        return diligentLevel;
    }

    public void setDiligentLevel(String diligentLevel) {
        this.diligentLevel = diligentLevel;
    }

    /**
     * The date is a plain String, not a date type. Its format is whatever the writer stored, and
     * nothing here parses or validates it.
     */
    public String getDiligentDate() {
        return diligentDate;
    }

    public void setDiligentDate(String diligentDate) {
        this.diligentDate = diligentDate;
    }

    public Long getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(Long createPerson) {
        this.createPerson = createPerson;
    }

    public String getCreatePersonName() {
        return createPersonName;
    }

    public void setCreatePersonName(String createPersonName) {
        this.createPersonName = createPersonName;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Static accessor for the serialization constant; it always returns 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
