package com.garnedor.crm.ai.feedback.service;

import com.garnedor.crm.ai.feedback.model.FeedbackHistory;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
* <p>
*  服务类
* </p>
*/
public interface IFeedbackHistoryService extends HussarService<FeedbackHistory> {

}
