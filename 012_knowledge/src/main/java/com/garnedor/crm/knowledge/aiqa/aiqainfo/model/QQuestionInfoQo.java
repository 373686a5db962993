/*
 * Paging and filter input for standard questions; current and size are primitive longs, so they
 * default to 0 when not sent.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.model;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 标准问题查询对象
 * </p>
 */
@Data
public class QQuestionInfoQo implements Serializable {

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
}
