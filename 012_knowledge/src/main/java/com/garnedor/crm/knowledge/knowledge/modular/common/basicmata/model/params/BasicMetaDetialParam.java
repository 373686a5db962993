/*
 * Carries the input for finding knowledge related to a given item: the current item's ID and its
 * main type.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.params;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 关联知识查询参数：当前知识ID与知识主类型
 * </p>
 */
@Data
public class BasicMetaDetialParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String typeMain;
}
