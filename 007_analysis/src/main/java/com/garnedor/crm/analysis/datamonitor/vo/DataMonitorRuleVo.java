/*
 * Extends the monitoring rule entity with values that travel with a rule beyond its own columns.
 * These are the ids of the shown fields, the push scope object, an abnormal count, and the web and
 * mobile push texts. Each is a plain property with no checks and starts null, so readers must
 * allow for an unset value.
 */
package com.garnedor.crm.analysis.datamonitor.vo;

import com.garnedor.crm.analysis.datamonitor.dto.AbnormalPushScopeDto;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;

import java.util.List;

/**
* <p>
    * 数据监控
    * </p>
 */
public class DataMonitorRuleVo extends DataMonitorRuleEntity {

    /**
     * 制表字段
     */
    private List<Long> showFields;

    /**
     * 异常推送范围
     */
    private AbnormalPushScopeDto abnormalPushScope;

    /**
     * 异常数量
     */
    private Long abnormalCount;

    /**
     * 网页端应用内容
     */
    private String pushTextWebContent;

    /**
     * 移动端应用内容
     */
    private String pushTextMobileContent;

    /**
     * 移动端应用标题
     */
    private String pushTextMobileTitle;

    /**
     * The mobile title accessors come first here but pair with the mobile content text further
     * down; this class has no title field for the web text.
     */
    public String getPushTextMobileTitle() {
        return pushTextMobileTitle;
    }

    public void setPushTextMobileTitle(String pushTextMobileTitle) {
        this.pushTextMobileTitle = pushTextMobileTitle;
    }

    public List<Long> getShowFields() {
        return showFields;
    }

    public void setShowFields(List<Long> showFields) {
        this.showFields = showFields;
    }

    public AbnormalPushScopeDto getAbnormalPushScope() {
        return abnormalPushScope;
    }

    public void setAbnormalPushScope(AbnormalPushScopeDto abnormalPushScope) {
        this.abnormalPushScope = abnormalPushScope;
    }

    /**
     * The count is a Long object rather than a long, so an unset count reads as null, not as zero.
     */
    public Long getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(Long abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public String getPushTextWebContent() {
        return pushTextWebContent;
    }

    public void setPushTextWebContent(String pushTextWebContent) {
        this.pushTextWebContent = pushTextWebContent;
    }

    public String getPushTextMobileContent() {
        return pushTextMobileContent;
    }

    public void setPushTextMobileContent(String pushTextMobileContent) {
        this.pushTextMobileContent = pushTextMobileContent;
    }
}
