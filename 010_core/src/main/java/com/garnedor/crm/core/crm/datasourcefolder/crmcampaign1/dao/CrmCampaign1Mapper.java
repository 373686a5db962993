/*
 * Declares the MyBatis mapper for CrmCampaign1 rows. HussarMapper supplies the inherited base
 * operations, and each method here is a custom query bound by its name to a mapped statement.
 * Every query returns CrmCampaign1 entities and takes one filter object; all but one also take a
 * Page.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset7;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.dto.CrmCampaign1Crmcampaign1dataset8;
import com.garnedor.crm.core.crm.datasourcefolder.crmcampaign1.model.CrmCampaign1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 活动管理数据表 Mapper 接口
 */
@Mapper
@Repository("crm.datasourcefolder.crmcampaign1.CrmCampaign1Mapper")
public interface CrmCampaign1Mapper extends HussarMapper<CrmCampaign1> {


    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_1Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset1") CrmCampaign1Crmcampaign1dataset1 crmcampaign1dataset1);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_2Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset3") CrmCampaign1Crmcampaign1dataset3 crmcampaign1dataset3);

    /**
     * Takes no Page, so the whole matching result comes back in one list.
     */
    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_4(@Param("crmcampaign1dataset5") CrmCampaign1Crmcampaign1dataset5 crmcampaign1dataset5);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_5Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset6") CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_6Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset7") CrmCampaign1Crmcampaign1dataset7 crmcampaign1dataset7);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_7Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset8") CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_7crmCampaign1Sort_2Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset8") CrmCampaign1Crmcampaign1dataset8 crmcampaign1dataset8);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_3Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset6") CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6);

    List<CrmCampaign1> hussarQuerycrmCampaign1Condition_5crmCampaign1Sort_4Page(Page<CrmCampaign1> page, @Param("crmcampaign1dataset6") CrmCampaign1Crmcampaign1dataset6 crmcampaign1dataset6);
}
