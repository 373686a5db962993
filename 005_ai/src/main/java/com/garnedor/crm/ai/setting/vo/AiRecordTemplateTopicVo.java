/*
 * Describes one topic of a visit-record template, with its name, description, sort position and
 * shared needs, as a bean whose accessors pass values through unchanged.
 */
package com.garnedor.crm.ai.setting.vo;

import com.baomidou.mybatisplus.annotation.TableId;

public class AiRecordTemplateTopicVo {

    private static final long serialVersionUID = 1L;

    /**
     * 话题ID
     */
    @TableId
    private Long topicId;

    /**
     * templateId points back to the owning template; the setter accepts any value, so keeping it
     * equal to the parent AiRecordTemplateVo's templateId is left to the caller.
     */
    private Long templateId;
    /**
     * 话题名称
     */
    private String topicName;
    /**
     * 话题描述
     */
    private String topicDemo;
    /**
     * 排序
     */
    private Integer sortOrder;
    /**
     * 共性需求
     */
    private String topicNeeds;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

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
     * sortOrder is a boxed Integer and may be null; no ordering of topics is applied here, so
     * sorting by it is left to the code that reads the topics.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTopicNeeds() {
        return topicNeeds;
    }

    public void setTopicNeeds(String topicNeeds) {
        this.topicNeeds = topicNeeds;
    }
}
