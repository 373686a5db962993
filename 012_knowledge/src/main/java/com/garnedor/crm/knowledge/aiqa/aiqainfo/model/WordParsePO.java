/*
 * Holds the question text before word segmentation, as a serializable Lombok bean.
 */
package com.garnedor.crm.knowledge.aiqa.aiqainfo.model;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 问题分词结果
 * </p>
 */
@Data
public class WordParsePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 分词前内容
     */
    private String preContent;
}
