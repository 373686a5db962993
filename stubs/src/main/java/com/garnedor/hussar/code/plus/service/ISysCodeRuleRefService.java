/*
 * Stand-in for the maker's platform class of this name (not served by any registry): hands out the next
 * code of a code rule kept in the table sys_code_rule.
 */
package com.garnedor.hussar.code.plus.service;

import com.garnedor.hussar.code.plus.dto.CodePlusDto;

public interface ISysCodeRuleRefService {
    /** the next code of the rule dto.ruleCode: prefix, date (if the rule has a pattern) and serial number */
    String getCurrentCodeByCache(CodePlusDto codePlusDto);
}
