package com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.dto.CrmLeads1Crmleads1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmleads1.model.CrmLeads1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmleads1.CrmLeads1Mapper")
public interface CrmLeads1Mapper extends HussarMapper<CrmLeads1> {

    /**
     * <p>查询方法    </p>
     *
     * @param page page
     * @param crmleads1dataset1 crmleads1dataset1
     * @return List<CrmLeads1>
     */
    List<CrmLeads1> hussarQuerycrmLeads1Condition_1Page(Page<CrmLeads1> page,@Param("crmleads1dataset1") CrmLeads1Crmleads1dataset1 crmleads1dataset1);

    /**
     * <p>查询方法    </p>
     *
     * @param crmleads1dataset2 crmleads1dataset2
     * @return List<CrmLeads1>
     */
    List<CrmLeads1> hussarQuerycrmLeads1Condition_2(@Param("crmleads1dataset2") CrmLeads1Crmleads1dataset2 crmleads1dataset2);

    /**
     * <p>查询方法    </p>
     *
     * @param crmleads1dataset3 crmleads1dataset3
     * @return List<CrmLeads1>
     */
    List<CrmLeads1> hussarQuerycrmLeads1Condition_3(@Param("crmleads1dataset3") CrmLeads1Crmleads1dataset3 crmleads1dataset3);

    /**
     * <p>查询方法    </p>
     *
     * @param page page
     * @param crmleads1dataset1 crmleads1dataset1
     * @return List<CrmLeads1>
     */
    List<CrmLeads1> hussarQuerycrmLeads1Condition_1crmLeads1Sort_1Page(Page<CrmLeads1> page,@Param("crmleads1dataset1") CrmLeads1Crmleads1dataset1 crmleads1dataset1);
}
