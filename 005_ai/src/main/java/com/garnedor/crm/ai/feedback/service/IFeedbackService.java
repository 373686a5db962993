/*
 * Declares the feedback service contract: record a like or dislike for the current user, and read
 * back that user's stored feedback for one business record.
 */
package com.garnedor.crm.ai.feedback.service;

import com.garnedor.crm.ai.feedback.dto.FeedbackDto;
import com.garnedor.crm.ai.feedback.model.Feedback;
import com.garnedor.crm.ai.feedback.vo.FeedbackVo;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 服务类
 * </p>
 */
public interface IFeedbackService extends HussarService<Feedback> {

    boolean insertOrUpdate(FeedbackDto feedbackDto);

    Feedback getFeedback(String businessType, Long businessId, Long userId);

    FeedbackVo formQuery(FeedbackDto feedbackDto);
}
