/*
 * Groups a visit-record template's id and business types with its list of AiRecordTemplateTopicVo
 * topics.
 */
package com.garnedor.crm.ai.setting.vo;

import java.util.List;

public class AiRecordTemplateVo {

    private static final long serialVersionUID = 1L;

    private Long templateId;

    private String businessTypes;
    /**
     * 话题列表
     */
    private List<AiRecordTemplateTopicVo> topicList;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getBusinessTypes() {
        return businessTypes;
    }

    public void setBusinessTypes(String businessTypes) {
        this.businessTypes = businessTypes;
    }

    public List<AiRecordTemplateTopicVo> getTopicList() {
        return topicList;
    }

    /**
     * The setter keeps the given list reference without copying, so later changes to that list
     * show through getTopicList.
     */
    public void setTopicList(List<AiRecordTemplateTopicVo> topicList) {
        this.topicList = topicList;
    }
}
