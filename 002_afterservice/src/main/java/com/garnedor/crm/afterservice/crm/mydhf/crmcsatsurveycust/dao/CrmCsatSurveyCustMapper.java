/*
 * Declares the two custom queries the service uses besides the inherited single-table operations:
 * one paged row query and one aggregate query. MyBatis binds each method to a mapped statement of
 * the same name, with the query wrapper exposed under the name "ew".
 */
package com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustCrmcsatsurveycustdataset1;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.dto.CrmCsatSurveyCustTotalQuery;
import com.garnedor.crm.afterservice.crm.mydhf.crmcsatsurveycust.model.CrmCsatSurveyCust;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

 /**
* <p>
* 满意度回访调查对象表 Mapper 接口
* </p>
*/
@Mapper
@Repository("crm.mydhf.crmcsatsurveycust.CrmCsatSurveyCustMapper")
public interface CrmCsatSurveyCustMapper  extends HussarMapper<CrmCsatSurveyCust> {
    /**
     * The unannotated Page argument is what MyBatis-Plus pagination detects. It limits the result
     * to the requested page and stores the total row count back into that Page, which the service
     * then reads.
     */
    List<CrmCsatSurveyCust> hussarQuerycrmCsatSurveyCustCondition_1Page(Page<CrmCsatSurveyCust> page, @Param("crmcsatsurveycustdataset1") CrmCsatSurveyCustCrmcsatsurveycustdataset1 crmcsatSurveyCustCrmcsatsurveycustdataset1, @Param("ew") QueryWrapper<CrmCsatSurveyCust> crmcsatSurveyCustCrmcsatsurveycustdataset1QueryWrapper);

    /**
     * Takes no Page, so it runs over every row matching the wrapper and returns a single row as a
     * map from result column name to value.
     */
    Map<String, Object> totalCalculateValue(@Param("crmCsatSurveyCustTotalQuery") CrmCsatSurveyCustTotalQuery crmCsatSurveyCustTotalQuery, @Param("ew") QueryWrapper<CrmCsatSurveyCust> queryWrapper);
}
