package com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.dao;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.product5.model.Product5;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 产品价格手册主子表5 mapper接口
 * </p>
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.product5.Product5Mapper")
public interface Product5Mapper {

    /**
     * 数据源文件夹--产品价格手册主子表5--主子表5：产品价格手册表单查询
     *
     * @return
     */
    Product5 formQuery(@Param("id") String id);
}
