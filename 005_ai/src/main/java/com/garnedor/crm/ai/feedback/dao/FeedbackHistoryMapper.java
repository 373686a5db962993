package com.garnedor.crm.ai.feedback.dao;

import com.garnedor.crm.ai.feedback.model.FeedbackHistory;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

/**
 * 互动历史 数据层
 */
public interface FeedbackHistoryMapper extends HussarMapper<FeedbackHistory> {
}
