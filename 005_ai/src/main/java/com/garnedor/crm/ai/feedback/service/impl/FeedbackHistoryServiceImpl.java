package com.garnedor.crm.ai.feedback.service.impl;

import com.garnedor.crm.ai.feedback.dao.FeedbackHistoryMapper;
import com.garnedor.crm.ai.feedback.model.FeedbackHistory;
import com.garnedor.crm.ai.feedback.service.IFeedbackHistoryService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class FeedbackHistoryServiceImpl extends HussarServiceImpl<FeedbackHistoryMapper, FeedbackHistory> implements IFeedbackHistoryService {

}
