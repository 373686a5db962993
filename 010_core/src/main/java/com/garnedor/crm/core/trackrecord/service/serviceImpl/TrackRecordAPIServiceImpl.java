/*
 * Answers the pop-up follow-up record query. It first rewrites the time range of every date
 * filter, then switches on popUpSign to run the customer, opportunity or lead mapper query. Each
 * branch builds its page through pageHandlingBehavior, passes that page to the mapper as the
 * paging argument, and stores the returned list as the page's records. A missing or unrecognised
 * sign returns an empty default Page and no mapper query runs.
 */
package com.garnedor.crm.core.trackrecord.service.serviceImpl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.trackrecord.dao.TrackRecordMapper;
import com.garnedor.crm.core.trackrecord.dto.TrackRecordAPIDto;
import com.garnedor.crm.common.api.trackrecord.dto.TrackRecordQueryDateDto;
import com.garnedor.crm.core.trackrecord.service.ITrackRecordAPIService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordRelationService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordService;
import com.garnedor.crm.core.trackrecord.service.TrackRecordVisitorsService;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordCusVo;
import com.garnedor.crm.common.api.trackrecord.vo.TrackRecordLeadVo;
import com.garnedor.crm.core.trackrecord.vo.TrackRecordOppVo;
import com.garnedor.hussar.authorization.permit.service.ISysUsersService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 跟进记录api
 */
@Service
public class TrackRecordAPIServiceImpl implements ITrackRecordAPIService {
    @Resource
    private TrackRecordMapper trackRecordMapper;
    @Resource
    private TrackRecordService trackRecordService;
    @Resource
    private IOpportunityAPIService opportunityAPIService;
    @Resource
    private ICustomerAPIService customerAPIService;
    @Resource
    private TrackRecordRelationService recordRelationService;

    @Resource
    private TrackRecordVisitorsService trackRecordVisitorsService;

    @Resource
    private ISysDicRefService sysDicRefService;
    @Resource
    private ISysUsersService userService;
    /**
     * 销售目标篇穿透查询跟进记录
     */
    @Override
    public Page selectTrackRecordList(TrackRecordAPIDto dto) {
        // Every supplied date filter has its time range forced to "6", which overwrites whatever
        // the client sent. A null or empty list skips this step.
        if (ToolUtil.isNotEmpty(dto.getCreateTimeList())) {
            for (TrackRecordQueryDateDto dateDto : dto.getCreateTimeList()) {
                dateDto.setTimeRange("6");
            }
        }
        String popUpSign = dto.getPopUpSign();
        if (HussarUtils.isNotEmpty(popUpSign)) {
            // A switch on a null String would throw NullPointerException, but the isNotEmpty check
            // above rules that case out.
            switch (popUpSign) {
                //客户
                case "1":
                    Page< TrackRecordCusVo > pageCus = pageHandlingBehavior(dto);
                    // The same page object is given to the mapper and then receives the mapper's
                    // list, so the current and size set in pageHandlingBehavior apply to this
                    // query.
                    pageCus.setRecords(trackRecordMapper.getFollowUpCusPopUp(dto,pageCus));
                    return pageCus;
                //商机
                case "2":
                    Page< TrackRecordOppVo > pageOpp = pageHandlingBehavior(dto);
                    pageOpp.setRecords(trackRecordMapper.getFollowUpOppPopUp(dto, pageOpp));
                    return pageOpp;
                //线索
                case "4":
                    Page< TrackRecordLeadVo > pageLead = pageHandlingBehavior(dto);
                    pageLead.setRecords(trackRecordMapper.getFollowUpLeadPopUp(dto, pageLead));
                    return pageLead;
                // Any other sign, such as "3", gets an empty page instead of an error.
                default:
                    return new Page();
            }
        } else {
            return new Page();
        }
    }

    /**
     * 分页处理行为
     */

    private Page pageHandlingBehavior(TrackRecordAPIDto dto){
        // A null current becomes page 1 and a null size becomes 10. For example, current=3 with
        // size=null gives page 3 holding up to 10 rows. Non-null values are narrowed with intValue
        // before they are set.
        Page page = new Page();
        if(dto.getCurrent()!=null){
            page.setCurrent(dto.getCurrent().intValue());
        }else{
            page.setCurrent(1L);
        }
        if(dto.getSize()!=null){
            page.setSize(dto.getSize().intValue());
        }else{
            page.setSize(10L);
        }
        return page;
    }


}
