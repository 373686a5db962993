/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one condition of
 * a form page's advanced query, as the page sends it: the entity field, the rule (_eq, _like, ...),
 * the value and how it joins the conditions before it (AND / OR).
 */
package com.garnedor.hussar.support.mp.base.query.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class SuperQueryConditionDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /** entity field (property name) or column name */
    private String field;
    /** rule: _eq, _ne, _gt, _ge, _lt, _le, _like, _left_like, _right_like, _in, _not_in, _empty, _not_empty */
    private String rule;
    /** value compared with */
    private Object val;
    /** AND / OR: how this condition joins the ones before it */
    private String match;
}
