/*
 * Declares the MyBatis-Plus mapper for CrmProduct1 rows. It adds a full list query, a paged query
 * and a filtered query to the inherited BaseMapper CRUD.
 */
package com.garnedor.crm.core.datasourcefolder.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datasourcefolder.model.CrmProduct1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component("datasourcefolder.CrmProduct1Mapper")
@Mapper
public interface CrmProduct1Mapper extends BaseMapper<CrmProduct1> {

    /**
     * The Page argument lets the MyBatis-Plus pagination interceptor, if registered, limit this
     * query to one page.
     */
    List<CrmProduct1> hussarQueryPage(Page page);

    List<CrmProduct1> hussarQuery();

    /**
     * This query is not paged: the filter is bound as crmProduct1DataSet_1, and the matches come
     * back in one list.
     */
    List<CrmProduct1> hussarQuerycrmProduct1Condition_1(@Param("crmProduct1DataSet_1") PropriceUnionPropriceuniondataset1 propriceUnionPropriceuniondataset1);

}
