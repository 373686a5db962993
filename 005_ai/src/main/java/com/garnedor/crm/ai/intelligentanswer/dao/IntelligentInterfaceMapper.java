package com.garnedor.crm.ai.intelligentanswer.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 智能问答接口mapper类
 * </p>
 */

@Mapper
public interface IntelligentInterfaceMapper{
    /**
     * 获取智能问答答案
     * @param question 问题文本
     * @param page 分页条件
     * @return 智能问答答案
     */
    Page<Map<String, Object>> getAnswer(@Param("question") String question,
                                        Page<Map<String, Object>> page);

}
