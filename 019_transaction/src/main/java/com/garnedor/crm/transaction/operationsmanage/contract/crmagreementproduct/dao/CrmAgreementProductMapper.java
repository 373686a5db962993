/*
 * MyBatis mapper for the crm_agreement_product entity; besides the generic operations inherited
 * from HussarMapper it declares a paged, filtered query and a parameterless list of effective
 * rows, each bound to mapped SQL by its method name.
 */
package com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.dto.CrmAgreementProductCrmagreementproductdataset1;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.model.CrmAgreementProduct;
import com.garnedor.crm.transaction.operationsmanage.contract.crmagreementproduct.vo.CrmEffectiveAgreementProductVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 合同标的物 Mapper 接口
 * </p>
 *
 */
@Repository("operationsmanage.contract.crmagreementproduct.CrmAgreementProductMapper")
@Mapper
public interface CrmAgreementProductMapper extends HussarMapper<CrmAgreementProduct> {
    List<CrmAgreementProduct> hussarQuerycrmAgreementProductCondition_1Page(Page<CrmAgreementProduct> page, @Param("crmagreementproductdataset1") CrmAgreementProductCrmagreementproductdataset1 crmagreementproductdataset1, @Param("ew") QueryWrapper<CrmAgreementProduct> queryWrapper);

    /**
     * 有效合同标的物列表
     */
    List<CrmEffectiveAgreementProductVo> effectiveAgreementProductList();
}
