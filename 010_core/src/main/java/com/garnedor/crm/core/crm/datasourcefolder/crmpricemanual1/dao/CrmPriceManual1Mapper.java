package com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.dto.CrmPriceManual1Crmpricemanual1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmpricemanual1.model.CrmPriceManual1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 价格手册1 Mapper 接口
 */
@Mapper
@Repository("crm.datasourcefolder.crmpricemanual1.CrmPriceManual1Mapper")
public interface CrmPriceManual1Mapper extends HussarMapper<CrmPriceManual1> {

    /**
     * 表格查询条件
     *
     * @param page 分页参数
     * @param crmpricemanual1dataset1 查询条件
     */
    List<CrmPriceManual1> hussarQuerycrmPriceManual1Condition_1Page(Page<CrmPriceManual1> page, @Param("crmpricemanual1dataset1") CrmPriceManual1Crmpricemanual1dataset1 crmpricemanual1dataset1);

    /**
     * 表格查询条件2
     *
     * @param page 分页参数
     * @param crmpricemanual1dataset2 查询条件
     */
    List<CrmPriceManual1> hussarQuerycrmPriceManual1Condition_2Page(Page<CrmPriceManual1> page, @Param("crmpricemanual1dataset2") CrmPriceManual1Crmpricemanual1dataset2 crmpricemanual1dataset2);
}
