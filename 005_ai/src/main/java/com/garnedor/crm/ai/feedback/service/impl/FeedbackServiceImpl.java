/*
 * Keeps one like/dislike row per user and business record, and adds a history row on every click.
 * insertOrUpdate gets the signed-in user and sets empty flags to "0". It then updates the first
 * matching Feedback row, or creates one if none match. Finally it saves a FeedbackHistory row,
 * filled with opportunity or customer details chosen by the event point, inside one @Transactional
 * method. getFeedback and formQuery return the first matching row for the signed-in user. All
 * three methods return false or null when no user is signed in.
 */
package com.garnedor.crm.ai.feedback.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.ai.feedback.dao.FeedbackMapper;
import com.garnedor.crm.ai.feedback.dto.FeedbackDto;
import com.garnedor.crm.ai.feedback.model.Feedback;
import com.garnedor.crm.ai.feedback.model.FeedbackHistory;
import com.garnedor.crm.ai.feedback.service.IFeedbackHistoryService;
import com.garnedor.crm.ai.feedback.service.IFeedbackService;
import com.garnedor.crm.ai.feedback.vo.FeedbackVo;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.customer.vo.CustomerAPIVo;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.api.opportunity.vo.OpportunityAPIVo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class FeedbackServiceImpl extends HussarServiceImpl<FeedbackMapper, Feedback> implements IFeedbackService {
    @Resource
    private ISysDicRefService dicRefService;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private ICustomerAPIService customerAPIService;
    @Resource
    private IFeedbackHistoryService feedbackHistoryService;

    @Override
    @Transactional
    public boolean insertOrUpdate(FeedbackDto feedbackDto) {
        // 获取当前用户
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        if (securityUser == null) {
            return false;
        }

        // 操作名称，点踩状态优先于点赞状态
        String eventOperationName = "";
        // The dislike block runs second, so isLike "1" with isDislike "0" ends as 取消点踩; a value
        // other than "1" or "0" leaves the name as it was, possibly empty.
        if (HussarUtils.isNotEmpty(feedbackDto.getIsLike())) {
            if ("1".equals(feedbackDto.getIsLike())) {
                eventOperationName = "点赞";
            } else if ("0".equals(feedbackDto.getIsLike())) {
                eventOperationName = "取消点赞";
            }
        }
        if (HussarUtils.isNotEmpty(feedbackDto.getIsDislike())) {
            if ("1".equals(feedbackDto.getIsDislike())) {
                eventOperationName = "点踩";
            } else if ("0".equals(feedbackDto.getIsDislike())) {
                eventOperationName = "取消点踩";
            }

        }
        // Defaults are set only after the operation name is worked out, so a missing flag adds no
        // wording but is still stored as "0" in both the feedback and history rows.
        if (HussarUtils.isEmpty(feedbackDto.getIsDislike())) {
            feedbackDto.setIsDislike("0");
        }
        if (HussarUtils.isEmpty(feedbackDto.getIsLike())) {
            feedbackDto.setIsLike("0");
        }

        // 根据当前用户，模块，事件点，数据id查询
        LambdaQueryWrapper<Feedback> queryWrapper = new LambdaQueryWrapper<>();
        // Each condition is added only when its DTO field is non-empty, so a request with none of
        // them matches on the user alone; the user filter is always applied, keeping matches
        // within the caller's own rows.
        queryWrapper.eq(HussarUtils.isNotEmpty(feedbackDto.getFeedbackId()), Feedback::getFeedbackId, feedbackDto.getFeedbackId())
                .eq(HussarUtils.isNotEmpty(feedbackDto.getBusinessType()), Feedback::getBusinessType, feedbackDto.getBusinessType())
                .eq(HussarUtils.isNotEmpty(feedbackDto.getBusinessId()), Feedback::getBusinessId, feedbackDto.getBusinessId())
                .eq(HussarUtils.isNotEmpty(feedbackDto.getEventPoint()), Feedback::getEventPoint, feedbackDto.getEventPoint())
                .eq(Feedback::getUserId, securityUser.getUserId());
        List<Feedback> feedbackList = list(queryWrapper);
        if (CollectionUtil.isNotEmpty((feedbackList))) {
            // Only the first match is updated; its business type and id stay as stored, while both
            // flags and the event point are overwritten from the DTO.
            Feedback feedback = feedbackList.get(0);
            feedback.setIsLike(feedbackDto.getIsLike());
            feedback.setIsDislike(feedbackDto.getIsDislike());
            feedback.setEventPoint(feedbackDto.getEventPoint());
            this.updateById(feedback);
        } else {
            // No match, so a new row is built from the DTO with the signed-in user as owner.
            Feedback feedback = new Feedback();
            feedback.setBusinessType(feedbackDto.getBusinessType());
            feedback.setBusinessId(feedbackDto.getBusinessId());
            feedback.setUserId(securityUser.getUserId());
            feedback.setIsLike(feedbackDto.getIsLike());
            feedback.setIsDislike(feedbackDto.getIsDislike());
            feedback.setEventPoint(feedbackDto.getEventPoint());
            save(feedback);
        }

        // 添加历史记录
        FeedbackHistory feedbackHistory = new FeedbackHistory();
        // The history row is written on every call, whether the feedback row was updated or
        // created.
        feedbackHistory.setBusinessType(feedbackDto.getBusinessType());
        feedbackHistory.setBusinessId(feedbackDto.getBusinessId());
        feedbackHistory.setBusinessName(feedbackDto.getBusinessName());
        feedbackHistory.setUserId(securityUser.getUserId());
        feedbackHistory.setUserName(securityUser.getUserName());
        feedbackHistory.setClickTime(LocalDateTime.now());
        feedbackHistory.setIsLike(feedbackDto.getIsLike());
        feedbackHistory.setIsDislike(feedbackDto.getIsDislike());
        // Event type falls back to "1" only when it is null; an empty string is kept as is.
        feedbackHistory.setEventType(feedbackDto.getEventType()==null?"1":feedbackDto.getEventType());
        // 事件点
        feedbackHistory.setEventPoint(feedbackDto.getEventPoint());
        feedbackHistory.setContent(feedbackDto.getContent());
        // 根据事件点为客户名称、商机名称赋值
        String eventName = dicRefService.getDictLabel("event_point", feedbackDto.getEventPoint());
        // A null event point is switched as "", which reaches default and leaves the opportunity
        // and customer fields unset. Points 1 to 5 look up details by businessId through the
        // opportunity or customer API, while 6, 7, 9 and 10 copy the id and name straight from the
        // DTO.
        switch (feedbackDto.getEventPoint() == null ? "" : feedbackDto.getEventPoint()) {
            case "1": {
                // For event point 1, businessId is read as an opportunity id, and both the
                // opportunity and its customer are recorded.
                OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(feedbackDto.getBusinessId());
                feedbackHistory.setOpportunityId(opportunityAPIVo.getOpportunityId());
                feedbackHistory.setOpportunityName(opportunityAPIVo.getOpportunityName());
                feedbackHistory.setCustomerId(opportunityAPIVo.getCustomerId());
                feedbackHistory.setCustomerName(opportunityAPIVo.getCustomerName());
                break;
            }
            case "2": {
                // For event point 2, businessId is read as a customer id.
                CustomerAPIVo customerAPIVo = customerAPIService.getCustomerListById(feedbackDto.getBusinessId());
                feedbackHistory.setCustomerId(customerAPIVo.getCustomerId());
                feedbackHistory.setCustomerName(customerAPIVo.getCustomerName());
                break;
            }
            case "3":
            case "4":
            case "5": {
                // Points 3, 4 and 5 record only the opportunity, not its customer.
                OpportunityAPIVo opportunityAPIVo = opportunityAPIService.getById(feedbackDto.getBusinessId());
                feedbackHistory.setOpportunityId(opportunityAPIVo.getOpportunityId());
                feedbackHistory.setOpportunityName(opportunityAPIVo.getOpportunityName());
                break;
            }
            case "7":
            case "10":
                // No remote lookup here: the DTO's own id and name are stored as the
                // opportunity's.
                feedbackHistory.setOpportunityId(feedbackDto.getBusinessId());
                feedbackHistory.setOpportunityName(feedbackDto.getBusinessName());
                break;
            case "6":
                //客户
            case "9":
                //客户
                feedbackHistory.setCustomerId(feedbackDto.getBusinessId());
                feedbackHistory.setCustomerName(feedbackDto.getBusinessName());
                break;
            default:break;
        }
        // The dictionary label comes first and the operation second, e.g. label L with 点赞 gives
        // L点赞; when neither flag was sent, the label stands alone.
        eventName = eventName + eventOperationName;
        feedbackHistory.setEventName(eventName);
        feedbackHistoryService.save(feedbackHistory);
        return true;
    }

    /**
     * Returns the first row for the given business type and id that belongs to the user in the
     * security context, or null when there is none or no user is signed in.
     */
    @Override
    public Feedback getFeedback(String businessType, Long businessId, Long userId) {

        LambdaQueryWrapper<Feedback> queryWrapper = new LambdaQueryWrapper<>();
        // Unlike the lookup in insertOrUpdate, these conditions are added unconditionally, so both
        // values always take part in the match.
        queryWrapper.eq(Feedback::getBusinessType, businessType);
        queryWrapper.eq(Feedback::getBusinessId, businessId);
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        if (securityUser == null) {
            return null;
        }
        queryWrapper.eq(Feedback::getUserId, securityUser.getUserId());
        List<Feedback> feedbackList = list(queryWrapper);
        if (CollectionUtil.isNotEmpty((feedbackList))) {
            return feedbackList.get(0);
        } else {
            return null;
        }

    }

    /**
     * All four conditions are always applied, event point included, so a row is found only for
     * that exact business type, id, user and event point; the first match is converted to a
     * FeedbackVo, otherwise null.
     */
    @Override
    public FeedbackVo formQuery(FeedbackDto feedbackDto) {
        // 获取当前用户
        SecurityUser securityUser = BaseSecurityUtil.getUser();
        if (securityUser == null) {
            return null;
        }
        LambdaQueryWrapper<Feedback> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(Feedback::getBusinessType, feedbackDto.getBusinessType());
        queryWrapper.eq(Feedback::getBusinessId, feedbackDto.getBusinessId());
        queryWrapper.eq(Feedback::getUserId, securityUser.getUserId());
        // 事件点
        queryWrapper.eq(Feedback::getEventPoint, feedbackDto.getEventPoint());
        List<Feedback> feedbackList = list(queryWrapper);
        if (CollectionUtil.isNotEmpty((feedbackList))) {
            return (FeedbackVo) HussarUtils.copyProperties(feedbackList.get(0), FeedbackVo.class);
        } else {
            return null;
        }
    }
}
