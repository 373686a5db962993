package com.garnedor.crm.ai.intelligentanswer.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.ai.intelligentanswer.model.IntelligentQuestion;

/**
 * <p>
 * 智能问答问题表 Mapper 接口
 * </p>
 */
public interface IntelligentQuestionMapper extends BaseMapper<IntelligentQuestion> {

}
