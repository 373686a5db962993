/*
 * Describes one knowledge item as a search index document: its text fields, classification,
 * security level, contributor, size, hotness, entry date, and the user, department and role ID
 * lists plus permissionAll that carry its visibility.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 知识检索文档
 * </p>
 */
@Data
public class EsParam {

    private String id;

    private String title;

    private String content;

    private String description;

    private String keywords;

    private String type;

    private String typeMain;

    private String levelType;

    private String securityLevel;

    private String contributor;

    private String contributorDept;

    /**
     * Boxed Long like hot, so a document without it holds null rather than 0.
     */
    private Long size;

    private Long hot;

    private Date processDate;

    private List<Long> permissionUserIds;

    private List<Long> permissionDeptIds;

    private List<Long> permissionRoleIds;

    private String permissionAll;
}
