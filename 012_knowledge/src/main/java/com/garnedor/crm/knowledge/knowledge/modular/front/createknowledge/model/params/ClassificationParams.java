/*
 * Carries the id and display name of three classifications for a knowledge entry: document,
 * technical and equipment category; Lombok @Data generates the accessors.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.createknowledge.model.params;

import java.io.Serializable;

import lombok.Data;

@Data
public class ClassificationParams implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 文档分类id
     */
    private String wdCategoryId;

    /**
     * 文档分类名称
     */
    private String wdCategory;

    /**
     * 技术分类id
     */
    private String techCategoryId;

    /**
     * 技术分类名称
     */
    private String techCategory;

    /**
     * 装备分类id
     */
    private String weaponCategoryId;

    /**
     * 装备分类名称
     */
    private String weaponCategory;


}
