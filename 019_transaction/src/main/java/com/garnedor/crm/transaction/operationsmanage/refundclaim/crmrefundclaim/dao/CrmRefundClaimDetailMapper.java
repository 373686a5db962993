/*
 * Declares the MyBatis mapper for refund claim detail rows. The inherited HussarMapper operations
 * are typed to CrmRefundClaimDetail. Three query methods take their filters either from
 * CrmRefundClaimDetailDto or from plain id lists. Each method is bound by name to a mapped
 * statement, whose SQL sits outside this interface, and the @Param names are the keys that
 * statement uses.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 回款认领明细 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimDetailMapper")
public interface CrmRefundClaimDetailMapper extends HussarMapper<CrmRefundClaimDetail> {


    /**
     * 回款认领明细查询列表
     *
     * @param page 参数1
     * @param dto  参数2
     * @return List<CrmRefundClaimDetail>
     */
    List<CrmRefundClaimDetail> selectCrmRefundClaimDetailList(Page<CrmRefundClaimDetail> page, @Param("dto") CrmRefundClaimDetailDto dto);

    /**
     * Five filters arrive as separately named parameters. Null or empty lists reach the statement
     * unchanged, so how they are handled is decided by its SQL.
     */
    List<CrmRefundClaimDetailVO> selectCrmRefundClaimDetailVoList(@Param("invoiceDetailIdList") List<Long> invoiceDetailIdList,@Param("flowStatusList") List<String> flowStatusList,@Param("claimDetailIdList") List<Long> claimDetailIdList,@Param("agreementId")Long agreementId, @Param("invoiceDetailMergeIdList")List<Long> invoiceDetailMergeIdList);

    /**
     * Paged variant: passing a Page as the first argument lets the MyBatis-Plus pagination
     * interceptor, when registered, limit the rows and fill in the total.
     */
    List<CrmRefundClaimDetailVO> selectCrmRefundClaimDetailByAgreement(Page<CrmRefundClaimDetailVO> page,@Param("dto") CrmRefundClaimDetailDto dto);


}
