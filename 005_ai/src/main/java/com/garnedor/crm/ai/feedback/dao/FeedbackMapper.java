package com.garnedor.crm.ai.feedback.dao;

import com.garnedor.crm.ai.feedback.model.Feedback;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * 互动反馈 数据层
 */
public interface FeedbackMapper extends HussarMapper<Feedback> {
}
