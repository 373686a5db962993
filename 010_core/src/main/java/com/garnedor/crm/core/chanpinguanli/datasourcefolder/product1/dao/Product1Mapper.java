package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product1.model.Product1;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 产品价格手册主子表 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.product1.Product1Mapper")
public interface Product1Mapper{

    /**
     * 产品价格手册主子表表单查询方法
     *
     * @param id 查询Id
     * @return 查询到的数据
     */
    Product1 formQuery(@Param("id") String id);
}
