/*
 * Query parameters for a campaign data set. Beyond the deletion-flag equality filter, paging, sort
 * items and comma-separated allowed values shared with the other campaign data sets, it adds
 * crmCampaign1CampaignNameFullLike, a filter on the campaign name. The page fields default to 0.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;
import lombok.Data;

import java.util.List;

/**
 * <p>
 * CrmCampaign1 查询条件参数类(crmcampaign1dataset6)
 * </p>
 */
@Data
public class CrmCampaign1Crmcampaign1dataset6 implements BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 删除标识
     */
    private String crmCampaign1DelFlagEqual;

    /**
     * 活动名称
     */
    private String crmCampaign1CampaignNameFullLike;

    /**
     * 当前页
     */
    private int current;

    /**
     * 每页条数
     */
    private int size;

    /**
     * 排序
     */
    private List<OrderItem> orders;

    /**
     * 限定值(逗号分隔)
     */
    private String inValues;
}
