/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the request for the
 * next code of a code rule (sys_code_rule), named by its rule code.
 */
package com.garnedor.hussar.code.plus.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CodePlusDto implements Serializable {
    private String ruleCode;
    /** the rule level the caller asks for (not used by the stand-in's counter) */
    private String level;
    /** values of the rule's variables (not used by the stand-in's counter) */
    private java.util.Map<String, Object> variableMap;
}
