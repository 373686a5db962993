/*
 * Maps each question-type code, held as a string, to its display name: code 1 is single choice and
 * code 2 is a free-text answer.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.csat.enums;

/**
 * 题目类型（字典 question_type）
 */
public enum QuestionTypeEnum {
    SINGLE_CHOICE("1", "单选题"),
    QUESTION_ANSWER("2", "问答题");

    /**
     * The code is a String, so compare it with equals rather than ==.
     */
    private final String status;
    private final String statusName;

    QuestionTypeEnum(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
