/*
 * Maps CrmRefund rows through MyBatis, inheriting generic single-table operations from
 * HussarMapper and adding two custom queries. The paged query receives the filter objects, the
 * current user, a QueryWrapper and permission data, and returns CrmRefund rows. getRefundDate
 * returns RefundAPIVo rows filtered by a RefundAPIDto.
 */
package com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.transaction.api.dto.RefundAPIDto;
import com.garnedor.crm.transaction.api.vo.RefundAPIVo;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.dto.CrmRefundCrmrefunddataset1;
import com.garnedor.crm.transaction.operationsmanage.refund.crmrefund.model.CrmRefund;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository("operationsmanage.refund.crmrefund.CrmRefundMapper")
public interface CrmRefundMapper extends HussarMapper<CrmRefund> {
    /**
    * @Description 分页查询回款表
    * @param page
    * @param dtoList
    * @param currentUserId
    * @param ew
    * @param permissionDto
    * @Return List<CrmRefund>
    */
    List<CrmRefund> hussarQuerycrmRefundCondition_1crmRefundSort_1Page(Page<CrmRefund> page ,@Param("dtoList")List<CrmRefundCrmrefunddataset1> dtoList,@Param("currentUserId") Long currentUserId,@Param("ew") QueryWrapper<CrmRefund> ew, @Param("permissionDto") PermissionDto permissionDto);

    /**
     * 查询回款信息
     *
     * @param page         page
     * @param refundAPIDto refundAPIDto
     * @return 回款表
     */
    List<RefundAPIVo> getRefundDate(@Param("page") Page<RefundAPIVo> page, @Param("refundAPIDto") RefundAPIDto refundAPIDto);

}
