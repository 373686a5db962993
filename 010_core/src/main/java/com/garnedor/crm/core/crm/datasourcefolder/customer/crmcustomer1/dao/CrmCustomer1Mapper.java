package com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset2;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset3;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset4;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset5;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.dto.CrmCustomer1Crmcustomer1dataset6;
import com.garnedor.crm.core.crm.datasourcefolder.customer.crmcustomer1.model.CrmCustomer1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 客户-BO 数据库操作接口
 * </p>
 *
 */
@Mapper
@Repository("crm.datasourcefolder.customer.crmcustomer1.CrmCustomer1Mapper")
public interface CrmCustomer1Mapper extends HussarMapper<CrmCustomer1>{

    /*根据当前表中组件筛选条件查询表中数据(第一个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_1Page(Page<CrmCustomer1> page, @Param("crmcustomer1dataset1") CrmCustomer1Crmcustomer1dataset1 crmCustomer1Crmcustomer1dataset1);

    /*根据当前表中组件筛选条件排序查询表中数据(第一个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_1crmCustomer1Sort_1Page(Page<CrmCustomer1> page, @Param("crmcustomer1dataset1") CrmCustomer1Crmcustomer1dataset1 crmCustomer1Crmcustomer1dataset1);

    /*根据当前表中组件筛选条件查询表中数据(第二个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_2Page(Page<CrmCustomer1> page, @Param("crmcustomer1dataset2") CrmCustomer1Crmcustomer1dataset2 crmCustomer1Crmcustomer1dataset2);

    /*根据当前表中组件筛选条件查询表中数据(第三个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_3(@Param("crmcustomer1dataset3") CrmCustomer1Crmcustomer1dataset3 customerBoDataset1);

    /*根据当前表中组件筛选条件查询表中数据(第五个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_5(@Param("crmcustomer1dataset4") CrmCustomer1Crmcustomer1dataset4 customerBoDataset1);

    /*根据当前表中组件筛选条件查询表中数据(第四个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_4Page(Page<CrmCustomer1> boPage, @Param("crmcustomer1dataset5") CrmCustomer1Crmcustomer1dataset5 boDatasetDto);

    /*根据当前表中组件筛选条件查询表中数据(第六个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_6Page(Page<CrmCustomer1> boPage, @Param("crmcustomer1dataset6") CrmCustomer1Crmcustomer1dataset6 boDatasetDto);

    /*根据当前表中组件筛选条件排序查询表中数据(第六个查询条件)*/
    List<CrmCustomer1> hussarQuerycrmCustomer1Condition_6crmCustomer1Sort_2Page(Page<CrmCustomer1> boPage, @Param("crmcustomer1dataset6") CrmCustomer1Crmcustomer1dataset6 boDatasetDto);
}
