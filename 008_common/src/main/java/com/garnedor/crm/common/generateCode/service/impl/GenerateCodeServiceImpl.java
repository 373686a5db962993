/*
 * Implements IGenerateCodeService by wrapping the rule code in a CodePlusDto and returning the
 * current code that ISysCodeRuleRefService produces through its cache-based lookup for that rule.
 */
package com.garnedor.crm.common.generateCode.service.impl;

import com.garnedor.crm.common.generateCode.service.IGenerateCodeService;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 描述：编码服务实现类
 * </p>
 *
 */
@Service
public class GenerateCodeServiceImpl implements IGenerateCodeService {

    @Resource
    private ISysCodeRuleRefService sysCodeRuleRefService;

    @Override
    public String getNumber(String prefix) {
        CodePlusDto codePlusDto = new CodePlusDto();
        // Only the rule code is set on the DTO; its other fields keep their defaults.
        codePlusDto.setRuleCode(prefix);
        return sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
    }
}
