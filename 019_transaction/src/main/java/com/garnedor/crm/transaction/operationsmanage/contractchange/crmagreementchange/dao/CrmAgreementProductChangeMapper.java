package com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.dao;

import com.garnedor.crm.transaction.operationsmanage.contractchange.crmagreementchange.model.CrmAgreementProductChange;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 *  Mapper 接口
 * <p>
 */
@Mapper
@Repository("operationsmanage.contractchange.crmagreementchange.CrmAgreementProductChangeMapper")
public interface CrmAgreementProductChangeMapper extends HussarMapper<CrmAgreementProductChange> {

    /**
     * 根据合同产品ID，查询最大变更版本号
     * @param agreementProductId 合同产品ID
     * @return 最大变更版本号
     */
    Integer selectVersionByProductId(@Param("agreementProductId") Long agreementProductId);

    /**
     * 根据合同变更ID 查询变更的删除合同产品信息列表
     * @param agreementChangeId 合同变更ID
     * @param agreementId 合同ID
     * @param changeVersion 合同产品信息变更版本号
     * @return 合同产品信息列表
     */
    List<CrmAgreementProductChange> selectAgreementProductChangeDelList(@Param("agreementChangeId") Long agreementChangeId,
                                                                        @Param("agreementId") Long agreementId,
                                                                        @Param("changeVersion") Integer changeVersion);
}
