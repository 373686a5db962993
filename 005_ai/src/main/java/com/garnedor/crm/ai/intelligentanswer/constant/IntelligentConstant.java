package com.garnedor.crm.ai.intelligentanswer.constant;

/**
 * <p>
 * crm-ai-server常量类
 * </p>
 */
public interface IntelligentConstant {
    /**
     * 遇到一些问题，请换一个问题试试
     */
    String ENCOUNTER_PROBLEM = "遇到一些问题，请换一个问题试试";
    /**
     * 暂时没有结果，请换一个问题试试
     */
    String NO_RESULT ="暂时没有结果，请换一个问题试试";
    /**
     * 查询结果为0条
     */
    String RESULT_ZERO = "查询结果为0条";
}
