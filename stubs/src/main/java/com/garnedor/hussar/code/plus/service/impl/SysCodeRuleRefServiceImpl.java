/*
 * Stand-in for the maker's platform class of this name (not served by any registry): counts each code
 * rule up in the table sys_code_rule (row locked while it counts) and builds the code from the rule's
 * prefix, date pattern and serial length.
 */
package com.garnedor.hussar.code.plus.service.impl;

import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.core.exception.HussarException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import javax.annotation.Resource;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

@Service
public class SysCodeRuleRefServiceImpl implements ISysCodeRuleRefService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public String getCurrentCodeByCache(CodePlusDto codePlusDto) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT rule_prefix, date_pattern, serial_length, "
                + "current_value FROM sys_code_rule WHERE rule_code = ? FOR UPDATE", codePlusDto.getRuleCode());
        if (rows.isEmpty()) {
            throw new HussarException("编码规则不存在：" + codePlusDto.getRuleCode());
        }
        Map<String, Object> rule = rows.get(0);
        long next = (rule.get("current_value") == null ? 0L : ((Number) rule.get("current_value")).longValue()) + 1;
        jdbcTemplate.update("UPDATE sys_code_rule SET current_value = ? WHERE rule_code = ?", next, codePlusDto.getRuleCode());
        StringBuilder code = new StringBuilder();
        if (rule.get("rule_prefix") != null) {
            code.append(rule.get("rule_prefix"));
        }
        if (rule.get("date_pattern") != null && !rule.get("date_pattern").toString().isEmpty()) {
            code.append(LocalDate.now().format(DateTimeFormatter.ofPattern(rule.get("date_pattern").toString())));
        }
        int length = rule.get("serial_length") == null ? 0 : ((Number) rule.get("serial_length")).intValue();
        String serial = String.valueOf(next);
        for (int i = serial.length(); i < length; i++) {
            code.append('0');
        }
        return code.append(serial).toString();
    }
}
