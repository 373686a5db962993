/*
 * Carries the JSON body for the view queries, with a required department name and an optional
 * parent id.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 我的记录查询参数实体类（主要是部门）
 * </p>
 */
@Data
public class QueryParam implements Serializable {
    private static final long serialVersionUID=1L;

    /**
     * 所属部门
     */
    @NotBlank(message = "departmentName未填写")
    private String departmentName;

    /**
     * Has no validation rule, so it may be absent.
     */
    private String parentid;
}
