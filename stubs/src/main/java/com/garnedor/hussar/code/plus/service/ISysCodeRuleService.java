/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): the code
 * rules of sys_code_rule.
 */
package com.garnedor.hussar.code.plus.service;

import com.garnedor.hussar.code.plus.dto.CodePlusDto;

public interface ISysCodeRuleService {
    /** the next code of the rule dto.ruleCode */
    String getCurrentCode(CodePlusDto codePlusDto);

    /** the next code of the rule dto.ruleCode (same as getCurrentCode) */
    default String getCurrentCodeByCache(CodePlusDto codePlusDto) {
        return getCurrentCode(codePlusDto);
    }
}
