/*
 * Carries the input for checking for duplicate knowledge: a title together with a main type.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 重复知识查询参数
 * </p>
 */
@Data
public class DuplicateParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 标题
     */
    private String title;

    /**
     * 知识主类型
     */
    private String typeMain;
}
