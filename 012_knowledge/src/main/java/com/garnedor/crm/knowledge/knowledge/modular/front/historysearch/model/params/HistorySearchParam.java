/*
 * Carries the same five fields as the search-history entity but without table mapping, for use as
 * input parameters; Lombok generates accessors, equals and hashCode.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.params;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 搜索历史参数
 * </p>
 */
@Data
public class HistorySearchParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 搜索关键词
     */
    private String keywords;

    /**
     * 有效标志
     */
    private String validFlag;

    /**
     * 删除标志
     */
    private String deleteFlag;

    /**
     * 搜索时间
     */
    private Date createTime;
}
