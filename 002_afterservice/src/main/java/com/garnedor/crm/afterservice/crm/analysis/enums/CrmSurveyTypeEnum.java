/*
 * Picks whether survey statistics count only the most recent visit or every visit: code 1 for the
 * most recent, 2 for all.
 */
package com.garnedor.crm.afterservice.crm.analysis.enums;

/**
 * 满意度回访统计类型
 */
public enum CrmSurveyTypeEnum {
    LAST("1", "最近一次"),
    ALL("2", "全部");

    private String value;
    private String label;

    CrmSurveyTypeEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
