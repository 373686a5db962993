/*
 * Maps one row of table CRM_CSAT_TEMPLATE to a plain bean for MyBatis-Plus, with each field bound
 * to its column by TableId or TableField and TEMPLATE_ID as the key. The Alias annotation
 * registers a type alias that mapper statements can refer to. CREATE_TIME and LAST_TIME use
 * FieldStrategy.IGNORED for updates, so MyBatis-Plus puts them in the SET clause even when they
 * are null. The accessors do no checking or conversion, and toString prints all ten fields.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsattemplate.model;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;

import org.apache.ibatis.type.Alias;

/**
 * <p>
 * 满意度调查模板表
 * </p>
 *
 */
@Alias("crm.mydhf.crmcsattemplate.CrmCsatTemplate")
@TableName("CRM_CSAT_TEMPLATE")
public class CrmCsatTemplate implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 模板ID
     */
    @TableId(value = "TEMPLATE_ID")
    private Long templateId;

    /**
     * 模板名称
     */
    @TableField(value = "TEMPLATE_NAME")
    private String templateName;

    /**
     * 调查描述
     */
    @TableField(value = "SURVEY_DESC")
    private String surveyDesc;

    /**
     * 模板状态
     */
    @TableField(value = "TEMPLATE_STATUS")
    private String templateStatus;

    /**
     * 是否删除
     */
    @TableField(value = "DEL_FLAG")
    private String delFlag;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR")
    private Long creator;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime createTime;

    /**
     * 修改人
     */
    @TableField(value = "LAST_EDITOR")
    private Long lastEditor;

    /**
     * 修改时间
     */
    @TableField(value = "LAST_TIME",updateStrategy = FieldStrategy.IGNORED)
    private LocalDateTime lastTime;

    /**
     * 模板总分
     */
    @TableField(value = "TEMPLATE_SCORE")
    private Integer templateScore;

    /**
     * Key bound to TEMPLATE_ID through TableId; MyBatis-Plus by-id lookups and updates use this
     * value in their WHERE clause.
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    /**
     * Status is kept as a free String; this class checks no values.
     */
    public String getTemplateStatus() {
        return templateStatus;
    }

    public void setTemplateStatus(String templateStatus) {
        this.templateStatus = templateStatus;
    }

    /**
     * Deletion flag stored as a String; the entity gives it no meaning of its own, and no
     * logical-delete annotation appears on the field.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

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
     * Because the update strategy is IGNORED, an update-by-id on an entity whose createTime was
     * never set writes NULL to CREATE_TIME instead of leaving the column alone.
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public Long getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }

    public LocalDateTime getLastTime() {
        return lastTime;
    }

    /**
     * Same rule as createTime: for example, loading nothing, setting only templateName and
     * updating by id also clears LAST_TIME, since the null here is still written.
     */
    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Boxed Integer, so a NULL TEMPLATE_SCORE comes back as null; unboxing it to int would throw
     * NullPointerException.
     */
    public Integer getTemplateScore() {
        return templateScore;
    }

    public void setTemplateScore(Integer templateScore) {
        this.templateScore = templateScore;
    }

    /**
     * Lists every field in declaration order; nulls print as "null", and the label begins with a
     * lowercase letter.
     */
    @Override
    public String toString() {
        return "crmCsatTemplate{" +
            "templateId=" + templateId +
            ", templateName=" + templateName +
            ", surveyDesc=" + surveyDesc +
            ", templateStatus=" + templateStatus +
            ", delFlag=" + delFlag +
            ", creator=" + creator +
            ", createTime=" + createTime +
            ", lastEditor=" + lastEditor +
            ", lastTime=" + lastTime +
            ", templateScore=" + templateScore +
        "}";
    }
}
