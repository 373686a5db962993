package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset2;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.dto.CrmProduct1Crmproduct1dataset3;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproduct1.model.CrmProduct1;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>CRM_PRODUCT Mapper</p>
 */
@Mapper
@Repository("chanpinguanli.datasourcefolder.crmproduct1.CrmProduct1Mapper")
public interface CrmProduct1Mapper extends HussarMapper<CrmProduct1> {
    /**
     *
     * @param crmproduct1dataset1 crmproduct1dataset1
     * @return List<CrmProduct1>
     */
    List<CrmProduct1> hussarQuerycrmProduct1Condition_1(@Param(value = "crmproduct1dataset1") CrmProduct1Crmproduct1dataset1 crmproduct1dataset1);

    /**
     *
     * @param page page
     * @param crmproduct1dataset2 crmproduct1dataset2
     * @return List<CrmProduct1>
     */
    List<CrmProduct1> hussarQuerycrmProduct1Condition_2Page(Page<CrmProduct1> page,@Param(value = "crmproduct1dataset2") CrmProduct1Crmproduct1dataset2 crmproduct1dataset2);

    /**
     *
     * @param page page
     * @param crmproduct1dataset3 crmproduct1dataset3
     * @return List<CrmProduct1>
     */
    List<CrmProduct1> hussarQuerycrmProduct1Condition_3Page(Page<CrmProduct1> page,@Param(value = "crmproduct1dataset3") CrmProduct1Crmproduct1dataset3 crmproduct1dataset3);

    /**
     *
     * @param crmproduct1dataset3 crmproduct1dataset3
     * @return List<CrmProduct1>
     */
    List<CrmProduct1> hussarQuerycrmProduct1Condition_3(@Param(value = "crmproduct1dataset3") CrmProduct1Crmproduct1dataset3 crmproduct1dataset3);

    /**
     *
     * @param productId productId
     * @return CrmProduct1
     */
    CrmProduct1 querycrmProduct1ById(@Param(value = "productId") String productId);


}
