/*
 * Paging and filter input that QuestionRecordsDao.getList receives under the name
 * questionrecordsQo; current and size default to 0, while userId may stay null.
 */
package com.garnedor.crm.knowledge.aiqa.aiqarecords.model;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 问答记录查询对象
 * </p>
 */
@Data
public class QQuestionRecordsQo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页
     */
    private long current;

    /**
     * 每页条数
     */
    private long size;

    /**
     * 问题内容（模糊）
     */
    private String questionContent;

    /**
     * 提问人ID
     */
    private Long userId;
}
