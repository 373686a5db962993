package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.QualityExpireVo;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 开票信息 Mapper
 *
 */
@Mapper
@Repository("operationsmanage.invoice.crminvoice.CrmInvoiceMapper")
public interface CrmInvoiceMapper extends HussarMapper<CrmInvoice> {

    /**
     * 批量获取开票申请数据
     *
     * @param crmInvoice 查询条件
     * @return 开票申请数据集
     */
    List<CrmInvoice> getByMap(@Param("crmInvoice")CrmInvoice crmInvoice);

    /**
     * 以单表方式批量获取开票申请数据(分页)
     *
     * @param page 分页对象
     * @param crmInvoices 查询条件
     * @param securityLevel 密级
     * @return 开票申请数据集合
     */
    List<CrmInvoice> hussarQueryPage(Page<CrmInvoice> page, @Param("ew")QueryWrapper<CrmInvoice> crmInvoices, @Param("securityLevel")Integer securityLevel);

    /**
     * 开票查询
     * @param invoiceId 开票申请id
     * @return CrmInvoice
     */
    CrmInvoice formQuery(@Param("id")String invoiceId);

    /**
     * 开票明细分页
     * @param page 分页对象
     * @param crmInvoiceDetails 查询条件
     * @return 开票明细集合
     */
    List<CrmInvoiceDetailVO> crmInvoiceDetailSlaveQuery(Page<CrmInvoiceDetail> page, @Param("ew")QueryWrapper<CrmInvoiceDetail> crmInvoiceDetails);
    /**
     * This overload has no page, so it returns every matching detail row. The wrapper is still
     * bound as "ew", the name MyBatis-Plus uses for its condition wrapper, so the same mapped SQL
     * fragment can serve both overloads.
     */
    List<CrmInvoiceDetailVO> crmInvoiceDetailSlaveQuery(@Param("ew")QueryWrapper<CrmInvoiceDetail> crmInvoiceDetails);

    /**
     * 开票申请带条件
     * @param page 分页对象
     * @param crminvoicedataset1 查询条件
     * @param crmInvoices 查询构造器
     * @return 开票申请数据集合
     */
    List<CrmInvoice> hussarQuerycrmInvoiceCondition_1Page(Page<CrmInvoice> page, @Param("crminvoicedataset1")CrmInvoiceCrminvoicedataset1 crminvoicedataset1, @Param("ew")QueryWrapper<CrmInvoice> crmInvoices);

    /**
     * Returns a boxed Double. An SQL SUM over no matching rows yields NULL, so callers must check
     * for null before unboxing. Both ids are boxed, so either can be passed as null.
     */
    Double sumTotalValueTax(@Param("agreementId") Long agreementId, @Param("orderId") Long orderId);

    /**
     * The order id is a boxed Long and is passed straight to the mapped SQL. The result is a list,
     * since one order can carry several invoices.
     */
    List<CrmInvoice> getInvoiceByOrderId(@Param("orderId") Long orderId);

    /**
     * 查询开票质保期到期
     * @param crminvoicedataset1 查询条件
     * @return 开票质保期到期集合
     */
    List<QualityExpireVo> selectQualityExpireVoList(@Param("crminvoicedataset1") CrmInvoiceCrminvoicedataset1 crminvoicedataset1);

    /**
     * 开票统计(分页)
     * @param page 分页对象
     * @param dto 查询条件
     * @return 开票申请数据集合
     */
    List<CrmInvoice> invoiceCount(Page<CrmInvoice> page, @Param("crminvoicedataset1") CrmInvoiceCrminvoicedataset1 dto);
}
