/*
 * Declares the invoice operations on top of the generic HussarService for CrmInvoice. They cover
 * paged and single-record queries, detail-row queries, saving, workflow submit and reject, draft
 * abandon and delete, associative search, tax totals, and Word generation written straight to an
 * HttpServletResponse. Most results come wrapped in ApiResponse, while the query helpers further
 * down return pages, lists, a Double or a view object directly. Within this module,
 * InvoiceDetailAPIServiceImpl calls invoiceDetailListByWbsVo to serve its per-WBS query.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.dataRightManage.vo.OperateVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDetailIncrementDTO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceDto;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoice;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetail;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailByWbsVo;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceDetailVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoicePageVO;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.CrmInvoiceSlavePageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 开票信息管理 服务类
 * </p>
 */
public interface CrmInvoiceService extends HussarService<CrmInvoice> {

    /**
     * 前端显示使用
     */
    ApiResponse<CrmInvoicePageVO> hussarQueryPage(Page<CrmInvoice> page);

    /**
     * 根据id查询开票信息管理
     *
     * @param id 开票信息管理id
     * @return
     */
    ApiResponse<CrmInvoice> formQuery(String id);

    /**
     * 查询CrmInvoiceDetail的从表数据
     *
     * @return
     */
    ApiResponse<CrmInvoiceSlavePageVO<CrmInvoiceDetailVO>> crmInvoiceDetailSlaveQuery(CrmInvoiceDetailIncrementDTO crmInvoiceDetailIncrementDTO);

    /**
     * 新增或修改单据
     *
     * @param crmInvoice 开票信息管理实例对象
     * @return 新增或修改后的开票信息管理对象
     */
    ApiResponse<String> insertOrUpdate(CrmInvoice crmInvoice);

    /**
     * 流程表单提交
     *
     * @param crmInvoiceDto - 开票信息管理
     * @param id -     开票信息管理 id
     */
    void formsubmit(CrmInvoiceDto crmInvoiceDto, String id);

    /**
     * 流程表单提交
     * @param crmInvoiceDto -    开票信息管理
     * @return -   发起流程成功失败信息
     */
    ApiResponse<String> flowFormSubmit(CrmInvoiceDto crmInvoiceDto);

    /**
     * 流程流转至初始驳回
     * @param crmInvoiceDto 开票信息管理实体
     * @return 信息
     */
    ApiResponse<String> initialNodeReject(CrmInvoiceDto crmInvoiceDto);

    /**
     * 流程驳回
     *
     * @param taskId - 任务ID用于办结任务
     * @param comment - 审批意见
     */
    ApiResponse<String> initialnodereject(String taskId, String comment);

    /**
     * Takes the CrmInvoiceCrminvoicedataset1 filter set, the same type that carries the
     * associative-search filters, and returns a CrmInvoicePageVO wrapped in ApiResponse.
     */
    ApiResponse<CrmInvoicePageVO> hussarQuerycrmInvoiceCondition_1Page(CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1);

    /**
     *  insertOrUpdatePlus
     * @param crmInvoice
     * @return
     */
    ApiResponse<String> insertOrUpdatePlus(CrmInvoice crmInvoice);

    /**
     * Its argument is the DTO type that
     * CrmInvoiceAssociativeQueryServiceImpl.getAssociativeQueryVo casts its query to, so both
     * sides of the associative search share one filter shape.
     */
    List<AssociativeQueryVo> associativeQuery(CrmInvoiceAssociativeQueryDto crmInvoiceAssociativeQueryDto);

    /**
     * Takes both an agreement id and an order id, and returns the boxed Double type rather than a
     * primitive.
     */
    Double sumTotalValueTax(Long agreementId, Long orderId);

    /**
     * Uses the same DTO as CrmInvoiceDetailService.selectInvoiceDetailList, so paging is driven by
     * that DTO's current and size.
     */
    Page<CrmInvoiceDetail> getInvoiceDetailList(CrmInvoiceDetailIncrementDTO invoiceDetailIncrementDTO);

    /**
     * 废弃草稿修改字段并更新单据
     *
     * @param crmInvoiceCrminvoicedataset1
     * @return
     */
    Boolean invoiceAbandon(CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1);

    /**
     * 删除草稿
     *
     * @param id 对象id
     * @return
     */
    Boolean invoiceDelete(Long id);

    /**
     * 根据订单id获取开票信息
     *
     * @param orderId
     * @return List<CrmInvoice>
     */
    List<CrmInvoice> selectInvoiceByOrderId(Long orderId);

    /**
     * 根据客户获取未开票的开票明细
     *
     * @param crmInvoiceCrminvoicedataset1
     * @return CrmInvoiceDetailMerge
     */
    Page<CrmInvoiceDetailMerge> selectInvoiceDetailByCustomer(CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1);

    /**
     * Answers an OperateVo for one invoice id, given as a Long here while formQuery takes a String
     * id.
     */
    OperateVo operate(Long id);

    /**
     * 根据模板生成Word文档
     *
     * @param invoiceId    开票信息管理id
     * @param response     响应对象，用于输出生成的文档
     * @throws Exception 可能的异常
     */
    public void generateWordFromTemplate(String invoiceId, HttpServletResponse response) throws Exception;

    /**
     * InvoiceDetailAPIServiceImpl.getInvoiceDetailByWbs calls this after copying its API DTO into
     * CrmInvoiceCrminvoicedataset1, and then copies the result into API view objects.
     */
    List<CrmInvoiceDetailByWbsVo> invoiceDetailListByWbsVo(CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1);

    /**
     * Returns CrmInvoicePageVO directly, unlike hussarQuerycrmInvoiceCondition_1Page, which takes
     * the same filter type but wraps its result in ApiResponse.
     */
    CrmInvoicePageVO invoiceCount(CrmInvoiceCrminvoicedataset1 crmInvoiceCrminvoicedataset1);
}
