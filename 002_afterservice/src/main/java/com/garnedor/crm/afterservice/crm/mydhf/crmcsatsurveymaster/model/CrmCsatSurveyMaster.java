/*
 * Carries one satisfaction survey record: thirteen scalar columns plus the list of its
 * CrmCsatSurveyCust child rows. Each scalar field has a QueryAlias naming a column under the T2
 * prefix, while the child list has none. The two gain methods split the record in two.
 * gainCrmCsatSurveyMasterMaster copies the scalar columns into a separate
 * CrmCsatSurveyMasterMaster object, and gainCrmCsatSurveyCustArray hands back the child list, so
 * master and children can be handled as separate types. The MyBatis Alias annotation registers the
 * class under a short alias name for use in mapper configuration.
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveymaster.model;

import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import com.garnedor.hussar.support.mp.base.query.annotations.QueryAlias;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.type.Alias;

/**
 * 满意度投放
 *
 */
@Alias("crm.mydhf.crmcsatsurveymaster.CrmCsatSurveyMaster")
public class CrmCsatSurveyMaster implements BaseEntity {
    /**
     * Fixed serialization version; keep it unchanged only while the field layout stays compatible
     * with instances that were already serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 调研id
     */
    @QueryAlias(value = "T2.SURVEY_ID")
    private Long surveyId;

    /**
     * 调研名称
     */
    @QueryAlias(value = "T2.SURVEY_NAME")
    private String surveyName;

    /**
     * 调研模板id
     */
    @QueryAlias(value = "T2.TEMPLATE_ID")
    private Long templateId;

    /**
     * 调研结束时间
     */
    @QueryAlias(value = "T2.END_TIME")
    private LocalDateTime endTime;

    /**
     * 状态
     */
    @QueryAlias(value = "T2.SURVEY_STATUS")
    private String surveyStatus;

    /**
     * 发布者id
     */
    @QueryAlias(value = "T2.PUBLISH_ID")
    private Long publishId;

    /**
     * 发布者
     */
    @QueryAlias(value = "T2.PUBLISH_NAME")
    private String publishName;

    /**
     * 发布时间
     */
    @QueryAlias(value = "T2.PUBLISH_TIME")
    private LocalDateTime publishTime;

    /**
     * 创建者id
     */
    @QueryAlias(value = "T2.CREATOR")
    private Long creator;

    /**
     * 创建时间
     */
    @QueryAlias(value = "T2.CREATE_TIME")
    private LocalDateTime createTime;

    /**
     * 修改人id
     */
    @QueryAlias(value = "T2.LAST_EDITOR")
    private Long lastEditor;

    /**
     * 最后修改时间
     */
    @QueryAlias(value = "T2.LAST_TIME")
    private LocalDateTime lastTime;

    /**
     * 调研模板名称
     */
    @QueryAlias(value = "T2.TEMPLATE_NAME")
    private String templateName;

    /**
     * Child rows of this record. This field carries no QueryAlias and stays null until
     * setCrmCsatSurveyCust is called.
     */
    private List<CrmCsatSurveyCust> crmCsatSurveyCust;
    public Long getSurveyId() {
        return this.surveyId;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }
    public String getSurveyName() {
        return this.surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }
    public Long getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
    public LocalDateTime getEndTime() {
        return this.endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }
    public String getSurveyStatus() {
        return this.surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }
    public Long getPublishId() {
        return this.publishId;
    }

    public void setPublishId(Long publishId) {
        this.publishId = publishId;
    }
    public String getPublishName() {
        return this.publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }
    public LocalDateTime getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(LocalDateTime publishTime) {
        this.publishTime = publishTime;
    }
    public Long getCreator() {
        return this.creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }
    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
    public Long getLastEditor() {
        return this.lastEditor;
    }

    public void setLastEditor(Long lastEditor) {
        this.lastEditor = lastEditor;
    }
    public LocalDateTime getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(LocalDateTime lastTime) {
        this.lastTime = lastTime;
    }
    public String getTemplateName() {
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    public List<CrmCsatSurveyCust> getCrmCsatSurveyCust() {
        return this.crmCsatSurveyCust;
    }

    public void setCrmCsatSurveyCust(List<CrmCsatSurveyCust> crmCsatSurveyCust) {
        this.crmCsatSurveyCust = crmCsatSurveyCust;
    }

    /**
     * Includes the child list, so part of the text comes from each CrmCsatSurveyCust element's own
     * toString. Any field that was never set prints as null.
     */
    @Override
    public String toString() {
        return "crmCsatSurveyMaster{" +
            "surveyId=" + surveyId +
            ", surveyName=" + surveyName +
            ", templateId=" + templateId +
            ", endTime=" + endTime +
            ", surveyStatus=" + surveyStatus +
            ", publishId=" + publishId +
            ", publishName=" + publishName +
            ", publishTime=" + publishTime +
            ", creator=" + creator +
            ", createTime=" + createTime +
            ", lastEditor=" + lastEditor +
            ", lastTime=" + lastTime +
            ", templateName=" + templateName +
            ", crmCsatSurveyCust=" + crmCsatSurveyCust +
        "}";
    }
    /**
     * 获取自增页面制作的总表
     */
    public CrmCsatSurveyMasterMaster gainCrmCsatSurveyMasterMaster() {
        // Builds a fresh object on each call, so later setter calls on the result do not flow back
        // into this record's fields. The copied Long, String and LocalDateTime values are
        // immutable, so sharing them links nothing between the two objects.
        CrmCsatSurveyMasterMaster crmCsatSurveyMasterMaster = new CrmCsatSurveyMasterMaster();
        crmCsatSurveyMasterMaster.setSurveyId(this.surveyId);
        crmCsatSurveyMasterMaster.setSurveyName(this.surveyName);
        crmCsatSurveyMasterMaster.setTemplateId(this.templateId);
        crmCsatSurveyMasterMaster.setEndTime(this.endTime);
        crmCsatSurveyMasterMaster.setSurveyStatus(this.surveyStatus);
        crmCsatSurveyMasterMaster.setPublishId(this.publishId);
        crmCsatSurveyMasterMaster.setPublishName(this.publishName);
        crmCsatSurveyMasterMaster.setPublishTime(this.publishTime);
        crmCsatSurveyMasterMaster.setCreator(this.creator);
        crmCsatSurveyMasterMaster.setCreateTime(this.createTime);
        crmCsatSurveyMasterMaster.setLastEditor(this.lastEditor);
        crmCsatSurveyMasterMaster.setLastTime(this.lastTime);
        // Exactly thirteen scalar fields are copied, and crmCsatSurveyCust is not, so the children
        // must be taken separately through gainCrmCsatSurveyCustArray. A scalar field added to
        // this class must also be copied here, or it is lost when the record is split.
        crmCsatSurveyMasterMaster.setTemplateName(this.templateName);
        return crmCsatSurveyMasterMaster;
    }
    /**
     * 获取自增页面制作的表格里数据
     */
    public List<CrmCsatSurveyCust> gainCrmCsatSurveyCustArray() {
        // Returns the same list object the field holds, not a copy, so adding or removing elements
        // in the result changes this record. It returns null when the list was never set.
        return this.getCrmCsatSurveyCust();
    }
}
