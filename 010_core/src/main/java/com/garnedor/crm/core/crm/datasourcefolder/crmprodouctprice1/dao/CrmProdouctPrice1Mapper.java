package com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.dto.CrmProdouctPrice1Crmprodouctprice1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.crmprodouctprice1.model.CrmProdouctPrice1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 价格手册详情表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.crmprodouctprice1.CrmProdouctPrice1Mapper")
public interface CrmProdouctPrice1Mapper extends HussarMapper<CrmProdouctPrice1> {

    /**
     *
     * 描述: 分页列表查询
     *
     * @param page : Page<CrmProdouctPrice1>
     * @param crmprodouctprice1Dataset1
     * @return List<CrmProdouctPrice1>
     */
    List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_1Page(Page<CrmProdouctPrice1> page,
            @Param("crmprodouctprice1dataset1") CrmProdouctPrice1Crmprodouctprice1dataset1 crmprodouctprice1Dataset1);
    /**
     *
     * 描述: 查询
     *
     * @param crmprodouctprice1Dataset2
     * @return List<CrmProdouctPrice1>
     */
    List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_2(@Param("crmprodouctprice1dataset2") CrmProdouctPrice1Crmprodouctprice1dataset2 crmprodouctprice1Dataset2);
    /**
     *
     * 描述: 查询
     *
     * @param crmprodouctprice1Dataset3
     * @return List<CrmProdouctPrice1>
     */
    List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_3(@Param("crmprodouctprice1dataset3") CrmProdouctPrice1Crmprodouctprice1dataset3 crmprodouctprice1Dataset3);
}
