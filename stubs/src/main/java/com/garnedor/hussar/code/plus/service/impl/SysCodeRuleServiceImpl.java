/*
 * Stand-in for the maker's platform bean of this name (not served by any registry): the next code of a
 * rule, counted up in sys_code_rule as SysCodeRuleRefServiceImpl does.
 */
package com.garnedor.hussar.code.plus.service.impl;

import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleService;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;

@Service
public class SysCodeRuleServiceImpl implements ISysCodeRuleService {
    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    @Override
    public String getCurrentCode(CodePlusDto codePlusDto) {
        return sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
    }
}
