/*
 * Declares the MyBatis mapper for refund claims, adding reads on top of the HussarMapper
 * operations typed to CrmRefundClaim. Lookups take a filled CrmRefundClaim, an id, a QueryWrapper
 * passed under the name ew, or the CrmRefundClaimCrmrefundclaimdataset1 filter object. Paged
 * variants take a MyBatis-Plus Page as their first argument. Detail rows are also read through
 * this mapper and come back as CrmRefundClaimDetailVO.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimCrmrefundclaimdataset1;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaim;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 回款认领 Mapper 接口
 * </p>
 *
 */
@Mapper
@Repository("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimMapper")
public interface CrmRefundClaimMapper extends HussarMapper<CrmRefundClaim> {


    /**
     * 回款认领按条件查询列表
     *
     * @param crmRefundClaim 参数
     * @return List<CrmRefundClaim>
     */
   List<CrmRefundClaim> getByMap (@Param(value = "crmRefundClaim") CrmRefundClaim crmRefundClaim);
    /**
     * 回款认领查询单条数据
     *
     * @param id 参数id
     * @return CrmRefundClaim
     */
    CrmRefundClaim formQuery(@Param("id") String id);

    /**
     * 回款认领明细查询列表
     *
     * @param page         分页参数
     * @param queryWrapper 查询条件
     * @return List<CrmRefundClaimDetailVO>
     */
   List<CrmRefundClaimDetailVO> crmRefundClaimDetailSlaveQuery(Page<CrmRefundClaimDetail> page, @Param(value = "ew") QueryWrapper<CrmRefundClaimDetail> queryWrapper);

    /**
     * Overload without a Page. MyBatis keys statements by method name, so this runs the same
     * statement as the paged version but returns every matching row.
     */
    List<CrmRefundClaimDetailVO> crmRefundClaimDetailSlaveQuery(@Param(value = "ew") QueryWrapper<CrmRefundClaimDetail> queryWrapper);
    /**
     * 回款认领查询列表
     *
     * @param page 分页参数
     * @return List<CrmRefundClaim>
     */
   List<CrmRefundClaim> hussarQueryPage(Page<CrmRefundClaim> page, @Param(value = "ew") QueryWrapper<CrmRefundClaim> queryWrapper,@Param(value = "securityLevel") Integer securityLevel);

    List<CrmRefundClaim> hussarQuerycrmRefundClaimCondition_1Page(Page<CrmRefundClaim> page,@Param(value = "crmrefundclaimdataset1") CrmRefundClaimCrmrefundclaimdataset1 crmrefundclaimdataset1, @Param(value = "ew") QueryWrapper<CrmRefundClaim> queryWrapper);

    /**
     * Returns a boxed Double, so a null can come back, for example when a SQL SUM matches no rows.
     * Callers must check for null before unboxing.
     */
    Double sumClaimAmount(@Param("agreementId") Long agreementId, @Param("orderId") Long orderId);
}
