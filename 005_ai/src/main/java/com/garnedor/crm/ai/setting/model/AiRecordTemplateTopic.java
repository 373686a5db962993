/*
 * Maps one row of CRM_RECORD_TEMPLATE_TOPIC, a single topic belonging to a record template. It
 * implements BaseEntity directly instead of extending HussarBaseEntity, so only the six columns
 * declared here are mapped. None of the fields has an update strategy set, so the configured
 * MyBatis-Plus default decides how nulls are handled on update.
 */
package com.garnedor.crm.ai.setting.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

/**
 * <p>
 * 记录模板主题配置
 * </p>
 */
@TableName("CRM_RECORD_TEMPLATE_TOPIC")
public class AiRecordTemplateTopic implements BaseEntity {
    /**
     * Fixed serial version for the Serializable contract that BaseEntity brings in.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId("TOPIC_ID")
    private Long topicId;

    /**
     * 模板ID
     */
    @TableField("TEMPLATE_ID")
    private Long templateId;

    /**
     * 主题名称
     */
    @TableField("TOPIC_NAME")
    private String topicName;

    /**
     * 示例描述
     */
    @TableField("TOPIC_DEMO")
    private String topicDemo;

    /**
     * 主题要求
     */
    @TableField("TOPIC_NEEDS")
    private String topicNeeds;

    /**
     * 排序号
     */
    @TableField("SORT_ORDER")
    private Integer sortOrder;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    /**
     * This is the only link back to the owning AiRecordTemplate; no foreign key is declared here,
     * so a topic with a null or stale templateId belongs to no template.
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicDemo() {
        return topicDemo;
    }

    public void setTopicDemo(String topicDemo) {
        this.topicDemo = topicDemo;
    }

    /**
     * The sort number is only stored here; nothing in this class orders topics by it, so any query
     * that lists topics has to sort by SORT_ORDER itself, and null values may sort either first or
     * last depending on the database.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * TOPIC_NEEDS holds the topic's requirement text; it is stored as given, with no length or
     * format check.
     */
    public String getTopicNeeds() {
        return topicNeeds;
    }

    public void setTopicNeeds(String topicNeeds) {
        this.topicNeeds = topicNeeds;
    }
}
