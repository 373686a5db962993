package com.garnedor.crm.ai.intelligentanswer.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Map;

/**
 * <p>
 * 智能问答接口service类
 * </p>
 */
public interface IntelligentInterfaceService {
    /**
     * 获取智能问答答案
     * @param question 问题文本
     * @param sql SQL文本
     * @param page 分页条件
     * @return 智能问答答案
     */
    Map<String, Object> getAnswer(String question, String sql, Page page);
}
