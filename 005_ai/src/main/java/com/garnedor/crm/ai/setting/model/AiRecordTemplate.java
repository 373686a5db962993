/*
 * Maps one row of CRM_RECORD_TEMPLATE through MyBatis-Plus, plus a topicList that is not a column.
 * The id type is not named in @TableId, so how TEMPLATE_ID gets a value on insert depends on the
 * global MyBatis-Plus setting. Fields not set stay null.
 */
package com.garnedor.crm.ai.setting.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarBaseEntity;

import java.util.List;

/**
 * <p>
 * AI记录模板
 * </p>
 */
@TableName("CRM_RECORD_TEMPLATE")
public class AiRecordTemplate extends HussarBaseEntity {
    /**
     * Fixed serial version for the Serializable contract inherited through HussarBaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId("TEMPLATE_ID")
    private Long templateId;

    /**
     * 业务类型
     */
    @TableField("BUSINESS_TYPES")
    private String businessTypes;

    /**
     * 创建人姓名
     */
    @TableField("CREATOR_NAME")
    private String creatorName;

    /**
     * 更新人姓名
     */
    @TableField("LAST_EDITOR_NAME")
    private String lastEditorName;

    /**
     * 模板主题列表（非数据库字段）
     */
    @TableField(exist = false)
    private List<AiRecordTemplateTopic> topicList;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    /**
     * Several business types can share one String column; this class does not split or check its
     * format.
     */
    public String getBusinessTypes() {
        return businessTypes;
    }

    public void setBusinessTypes(String businessTypes) {
        this.businessTypes = businessTypes;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    /**
     * Because topicList is marked exist = false, base-mapper selects leave it null and inserts or
     * updates ignore it; the topics must be loaded and saved through their own table.
     */
    public List<AiRecordTemplateTopic> getTopicList() {
        return topicList;
    }

    /**
     * Keeps the list by reference; setting it has no effect on the database until the topic rows
     * are written separately.
     */
    public void setTopicList(List<AiRecordTemplateTopic> topicList) {
        this.topicList = topicList;
    }

}
