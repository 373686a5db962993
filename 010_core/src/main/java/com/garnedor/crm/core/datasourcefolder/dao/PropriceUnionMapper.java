/*
 * Declares the MyBatis-Plus mapper for PropriceUnion rows, with two list queries besides
 * BaseMapper CRUD. Unlike the other two mappers shown, it carries no @Component bean name.
 */
package com.garnedor.crm.core.datasourcefolder.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.datasourcefolder.model.PropriceUnion;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据源-价格清单实体基础Mapper
 *
 */
@Mapper
public interface PropriceUnionMapper extends BaseMapper<PropriceUnion> {

    List<PropriceUnion> hussarQuery();

    /**
     * Binds the filter as propriceUnionDataSet_1 and the category id list as productCategoryIds;
     * these are the names the mapped statement must use.
     */
    List<PropriceUnion> hussarQuerypropriceUnionCondition_1(@Param("propriceUnionDataSet_1") PropriceUnionPropriceuniondataset1 propriceUnionPropriceuniondataset1,@Param("productCategoryIds") List<Long> productCategoryIds);


}
