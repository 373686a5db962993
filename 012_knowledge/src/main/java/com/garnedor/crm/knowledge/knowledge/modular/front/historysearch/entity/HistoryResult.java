/*
 * Lombok data holder pairing a search keyword with how many times it was searched; it carries no
 * table mapping.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 搜索词与搜索次数
 * </p>
 */
@Data
public class HistoryResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 搜索关键词
     */
    private String keywords;

    /**
     * 搜索次数
     */
    private Integer num;
}
