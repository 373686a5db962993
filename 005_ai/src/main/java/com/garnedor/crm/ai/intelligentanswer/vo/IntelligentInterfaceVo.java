package com.garnedor.crm.ai.intelligentanswer.vo;

import java.util.Map;

import lombok.Data;

/**
 * <p>
 * 智能问答：AI 转 SQL 接口的返回
 * </p>
 */
@Data
public class IntelligentInterfaceVo {

    /**
     * 生成的SQL
     */
    private String en_answer;

    /**
     * 结果字段名 - 字段注释
     */
    private Map<String, String> trans_map;
}
