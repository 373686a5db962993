package com.garnedor.crm.ai.intelligentanswer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.ai.intelligentanswer.model.IntelligentQuestion;

/**
 * <p>
 * 智能问答问题表 服务类
 * </p>
 */
public interface IntelligentQuestionService extends IService<IntelligentQuestion> {
    /**
     * 保存智能问答问题表
     *
     * @param question 问题文本
     * @param answer 答案文本
     * @param sqlResult 检索条件
     * @return 是否成功
     */
    boolean saveQuestion(String question, Object answer, Object sqlResult);

}
