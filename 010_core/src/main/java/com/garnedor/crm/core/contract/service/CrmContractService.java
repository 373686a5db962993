package com.garnedor.crm.core.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.contract.model.CrmContract;
import com.garnedor.crm.core.contract.vo.CrmContractVo;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 合同 服务类
 * </p>
 */
public interface CrmContractService extends IService<CrmContract> {


    /**
     * 新增运营支撑下推的合同数据
     */
    void saveYyzcContracts();


    /**
     * 合同信息获取
     * @param date
     * @param opportunityIds
     * @return
     */
    List<CrmContractVo> selectContractProductList(LocalDateTime date, List<Long> opportunityIds, List<String> opportunityFromList);

    /**
     * 根据商机查询合同信息
     * @param dateNow
     * @param productIdList
     * @return
     */
    List<Long> selectOpportunityIdSigned(LocalDateTime dateNow, List<Long> productIdList);

    /**
     * 根据ID获取合同产品信息
     * @return
     */
    CrmContractVo selectContractProductListByYyzcContractId(@Param("yid") String yid);

}
