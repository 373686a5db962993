/*
 * Declares the marketing activity operations beyond the CRUD methods inherited from the
 * MyBatis-Plus IService for MarketingActivityEntity. These cover paged listing, associative
 * lookup, create, detail, delete, transfer, Excel export, template download and import, conversion
 * statistics, permission checks and parent-activity lookup for a customer. Export and template
 * methods write to the servlet response they are given and also return a String.
 */
package com.garnedor.crm.core.marketingactivity.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.core.api.marketingactivity.vo.MarketingActivityAPIVo;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityAssociativeQueryDto;
import com.garnedor.crm.core.marketingactivity.dto.MarketingActivityDto;
import com.garnedor.crm.core.marketingactivity.model.MarketingActivityEntity;
import com.garnedor.crm.core.marketingactivity.vo.MarketingActivityEntityVo;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 市场活动服务类
 */
public interface MarketingActivityService extends IService<MarketingActivityEntity> {
    /**
     * All filter and paging input arrives in one DTO, and the result is a MyBatis-Plus Page of
     * entities rather than view objects.
     */
    Page<MarketingActivityEntity> selectCrmCampaignList(MarketingActivityDto marketingActivityDto);

    List<AssociativeQueryVo> associativeQuery(MarketingActivityAssociativeQueryDto associativeQueryDto);

    Long insertMarketingActivity(MarketingActivityEntity tbCrmCampaign);

    MarketingActivityEntityVo getContactDetailById(Long mid);

    /**
     * Ids arrive as strings, not Long, and the outcome is reported as a String rather than a
     * count.
     */
    String deleteCrmCampaignByCampaignIds(List<String> campaignIds);

    /**
     * Takes a list of DTOs, so one call can cover several activities, and returns an Integer
     * result.
     */
    Integer marketActivityTransfer(List<MarketingActivityDto> marketingActivityDto);

    String marketActivityExport(HttpServletResponse response, MarketingActivityDto marketingActivityDto);

    String marketActivityExportTemplate(HttpServletResponse response);

    /**
     * Reads activities from an uploaded multipart file and reports the outcome as a String.
     */
    String marketActivityImport(MultipartFile file);


    /**
     * 活动转化率返回
     *
     * @param campaignId
     * @return
     */
    MarketingActivityEntityVo markActivityEffect(String campaignId);

    /**
     * Takes a single activity id and answers with an OperateVo describing what may be done with
     * that activity.
     */
    OperateVo isOperate(Long campaignId);

    /**
     * 查找客户所有上级市场活动
     *
     * @param customerId 客户id
     * @return List<MarketingActivityEntity>
     */
    List<MarketingActivityEntity> selectAllCampaignByCustomerId(Long customerId);

    /**
     * 通过活动名称获取市场活动
     * @param activityName
     * @return
     */
    List<MarketingActivityAPIVo> getMarketingActivityList(String activityName, List<Long> excludeIds);
}
