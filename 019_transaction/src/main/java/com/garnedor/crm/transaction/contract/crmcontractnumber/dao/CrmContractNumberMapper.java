package com.garnedor.crm.transaction.contract.crmcontractnumber.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.BidOrProPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.dto.CrmContractNumberPageDto;
import com.garnedor.crm.transaction.contract.crmcontractnumber.model.CrmContractNumber;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmContractNumberVO;
import com.garnedor.crm.transaction.contract.crmcontractnumber.vo.CrmOpportunityBidVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 合同要号 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("contract.crmcontractnumber.CrmContractNumberMapper")
public interface CrmContractNumberMapper extends HussarMapper<CrmContractNumber> {

    /**
     * 合同要号管理列表查询
     * @param page
     * @param dto
     * @return
     */
    List<CrmContractNumber> conNumberList(@Param("page") Page<CrmContractNumber> page, @Param("dto") CrmContractNumberPageDto dto);

    /**
     * 查询未被应用的合同要号
     * @param page
     * @param dto
     * @return
     */
    List<CrmContractNumberVO> queryUnAppliedContractNum(@Param("page") Page<CrmContractNumberVO> page, @Param("dto") CrmContractNumberPageDto dto);

    /**
     * 查询非标投标/项目信息
     * @param page
     * @param dto
     * @return
     */
    List<CrmOpportunityBidVO> opportunityBidList(@Param("page") Page<CrmOpportunityBidVO> page, @Param("dto") BidOrProPageDto dto);
}
