/*
 * Declares the MyBatis-Plus mapper for CrmProdouctPrice1 rows. BaseMapper supplies single-table
 * CRUD, and three extra queries return lists of the entity, two of them paged through a Page
 * argument.
 */
package com.garnedor.crm.core.datasourcefolder.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datasourcefolder.model.CrmProdouctPrice1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * 价格清单实体基础Mapper
 *
 */
@Component("datasourcefolder.CrmProdouctPrice1Mapper")
@Mapper
public interface CrmProdouctPrice1Mapper extends BaseMapper<CrmProdouctPrice1> {

    List<CrmProdouctPrice1> hussarQuery();

    /**
     * When the pagination interceptor is registered, it applies the Page's size and current page
     * to this query and writes the total count back into the Page.
     */
    List<CrmProdouctPrice1> hussarQueryPage(Page page);

    /**
     * The filter object is bound as crmProdouctPrice1DataSet_1, so the statement reads its fields
     * through that name; the Page stays unnamed.
     */
    List<CrmProdouctPrice1> hussarQuerycrmProdouctPrice1Condition_1Page(Page page,
                                                                     @Param("crmProdouctPrice1DataSet_1")PropriceUnionPropriceuniondataset1 propriceUnionPropriceuniondataset1);

}
