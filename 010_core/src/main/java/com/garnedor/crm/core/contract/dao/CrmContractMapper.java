package com.garnedor.crm.core.contract.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.core.contract.model.CrmContract;
import com.garnedor.crm.core.contract.vo.CrmContractVo;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 合同管理Mapper接口
 * </p>
 */
@Mapper
public interface CrmContractMapper extends BaseMapper<CrmContract> {


    /**
     * 查询最后同步维护的合同
     * @return
     */
    LocalDateTime selectLastContract();


    /**
     * 获取合同产品信息
     * @param date
     * @param opportunityIds
     * @return
     */
    List<CrmContractVo> selectContractProductList(@Param("date") LocalDateTime date, @Param("opportunityIds") List<Long> opportunityIds, @Param("opportunityFromList") List<String> opportunityFromList);

    /**
     * 根据ID获取合同产品信息
     * @return
     */
    CrmContractVo selectContractProductListByYyzcContractId(@Param("yid") String yid);

    /**
     * 查询已签约的商机ID
     * @param date
     * @param productIdList
     * @return
     */
    List<Long> selectOpportunityIdSigned(@Param("date") LocalDateTime date, @Param("productIdList") List<Long> productIdList);
}
