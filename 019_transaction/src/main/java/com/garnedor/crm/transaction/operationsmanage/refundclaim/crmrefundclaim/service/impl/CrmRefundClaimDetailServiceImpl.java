/*
 * Serves the detail rows of refund claims. Two methods build a MyBatis-Plus Page from the DTO's
 * current and size, pass it to a custom mapper query and set the returned rows as the page's
 * records. countClaimInProgressAmount joins two data sets by invoice detail merge id. One is the
 * claim details loaded with a fixed status filter, summed per id; the other is the customer's
 * merged invoice rows, which give the unrefunded amount. It returns one result per distinct
 * requested id. getByMap runs an equality query built from a map of property values.
 */
package com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dao.CrmRefundClaimDetailMapper;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.dto.CrmRefundClaimDetailDto;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.model.CrmRefundClaimDetail;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.service.CrmRefundClaimDetailService;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.ClaimInProgressVo;
import com.garnedor.crm.transaction.operationsmanage.refundclaim.crmrefundclaim.vo.CrmRefundClaimDetailVO;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * 退款认领申请单详细信息 服务实现类
 *
 */
@Service("operationsmanage.refundclaim.crmrefundclaim.CrmRefundClaimDetailServiceImpl")
@HussarTokenDs
public class CrmRefundClaimDetailServiceImpl extends HussarServiceImpl<CrmRefundClaimDetailMapper, CrmRefundClaimDetail> implements CrmRefundClaimDetailService {
    /**
     * None of these constants are referenced in the code shown for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmRefundClaimDetailServiceImpl.class);
    private static final String RETURN_CODE = "0";
    private static final String ORDER_RULE = "orderRule";
    private static final String DEFAULT_ORDER_RULE = "defaultOrderRule";
    private static final String ASC = ",asc;";
    private static final String DESC = ",desc;";

    /**
     * Mapper for the custom detail queries, in addition to the base mapper inherited from
     * HussarServiceImpl.
     */
    @Resource
    private CrmRefundClaimDetailMapper crmRefundClaimDetailMapper;

    /**
     * Supplies the customer's merged invoice rows to countClaimInProgressAmount.
     */
    @Resource
    private CrmInvoiceDetailMapper crmInvoiceDetailMapper;

    /**
     * The map keys must match CrmRefundClaimDetail property names to be copied. The entity-based
     * LambdaQueryWrapper turns each non-null property into an equality condition, so an empty map
     * yields no conditions and lists every row.
     */
    public List<CrmRefundClaimDetail> getByMap(Map<String, Object> map) {
        CrmRefundClaimDetail model = BeanUtil.copy(map, CrmRefundClaimDetail.class);
        return this.list(new LambdaQueryWrapper<>(model));
    }

    @Override
    public Page<CrmRefundClaimDetail> pageCrmRefundClaimDetail(CrmRefundClaimDetailDto crmRefundClaimDetailDto) {

        // The DTO must carry current and size; these set the page offset and length.
        Page<CrmRefundClaimDetail> page = new Page<>(crmRefundClaimDetailDto.getCurrent(),crmRefundClaimDetailDto.getSize());

        // The page is passed into the mapper so MyBatis-Plus pagination can limit the query.
        List<CrmRefundClaimDetail> list = crmRefundClaimDetailMapper.selectCrmRefundClaimDetailList(page, crmRefundClaimDetailDto);

        // The mapper returns a plain list, so the records are set on the page explicitly.
        page.setRecords(list);

        return page;
    }

    @Override
    public List<ClaimInProgressVo> countClaimInProgressAmount(CrmRefundClaimDetailDto crmRefundClaimDetailDto) {
        // 获取认领中退款认领数据
        List<String> status = Arrays.asList("2");
        // Only claims matching the single listed status are loaded. They are also limited by the
        // DTO's claim detail ids and merge ids; the other two filters are passed as null.
        List<CrmRefundClaimDetailVO> refundClaimDetailVOList = crmRefundClaimDetailMapper.selectCrmRefundClaimDetailVoList(null, status, crmRefundClaimDetailDto.getClaimDetailIdList(), null, crmRefundClaimDetailDto.getInvoiceDetailMergeIdList());
        // 根据客户id获取可退款金额数据
        CrmInvoiceCrminvoicedataset1 crminvoicedataset1 = new CrmInvoiceCrminvoicedataset1();
        crminvoicedataset1.setCustomerId(crmRefundClaimDetailDto.getCustomerId());
        // No page is passed, so all of the customer's merged invoice rows are loaded.
        List<CrmInvoiceDetailMerge> invoiceDetailByCustomerVoList = crmInvoiceDetailMapper.selectInvoiceDetailByCustomer(null, crminvoicedataset1);
        // 使用纳管明细id将退款数据归类
        Map<Long, List<CrmRefundClaimDetailVO>> invoiceMap = new HashMap<>();
        Map<Long, List<CrmInvoiceDetailMerge>> invoiceDetailMap = new HashMap<>();
        // The emptiness guards leave the maps empty rather than grouping a null list. groupingBy
        // throws if any row has a null merge id.
        if (CollectionUtil.isNotEmpty(refundClaimDetailVOList)) {
            invoiceMap = refundClaimDetailVOList.stream().collect(Collectors.groupingBy(CrmRefundClaimDetailVO::getInvoiceDetailMergeId));
        }
        if (CollectionUtil.isNotEmpty(invoiceDetailByCustomerVoList)) {
            invoiceDetailMap = invoiceDetailByCustomerVoList.stream().collect(Collectors.groupingBy(CrmInvoiceDetailMerge::getInvoiceDetailMergeId));
        }
        // 将同一个id的数据合并在一起
        List<Long> invoiceDetailMergeIdList = crmRefundClaimDetailDto.getInvoiceDetailMergeIdList().stream().distinct().collect(Collectors.toList());
        List<ClaimInProgressVo> claimInProgressVoList = new ArrayList<>();
        // One result is added for each distinct requested id, even when neither map has data for
        // it. That result then has every field null, including the id. For ids [5, 5, 7], where id
        // 5 has claims of 100.0 and 50.5, the output is two entries: id 5 with 150.5 in progress,
        // then id 7.
        for (Long invoiceDetailMergeId : invoiceDetailMergeIdList) {
            // 获取退款认领id数据
            ClaimInProgressVo claimInProgressVo = new ClaimInProgressVo();
            List<CrmRefundClaimDetailVO> crmRefundClaimDetailVOList = invoiceMap.get(invoiceDetailMergeId);
            // Summing unboxes each claim amount, so a row with a null amount throws
            // NullPointerException.
            if (CollectionUtil.isNotEmpty(crmRefundClaimDetailVOList)) {
                // 初始化合并认领中数据
                Double claimAmountSum = crmRefundClaimDetailVOList.stream().mapToDouble(CrmRefundClaimDetailVO::getClaimAmount).sum();
                claimInProgressVo.setInvoiceDetailMergeId(invoiceDetailMergeId);
                claimInProgressVo.setClaimInProgressAmount(claimAmountSum);
            }
            // 获取客户可退款相关数据
            List<CrmInvoiceDetailMerge> crmInvoiceDetailByCustomerVoList = invoiceDetailMap.get(invoiceDetailMergeId);
            if (CollectionUtil.isNotEmpty(crmInvoiceDetailByCustomerVoList)) {
                // Only the first invoice row for the id is used for the unrefunded amount.
                CrmInvoiceDetailMerge crmInvoiceDetailByCustomerVo = crmInvoiceDetailByCustomerVoList.get(0);
                claimInProgressVo.setInvoiceDetailMergeId(invoiceDetailMergeId);
                claimInProgressVo.setUnRefundAmount(crmInvoiceDetailByCustomerVo.getNotRefundAmount());
            }
            claimInProgressVoList.add(claimInProgressVo);
        }
        return claimInProgressVoList;
    }

    /**
     * 通过开票协议明细id查询退款申请单
     *
     *
     */
    @Override
    public Page<CrmRefundClaimDetailVO> selectCrmRefundClaimDetailByAgreement(CrmRefundClaimDetailDto crmRefundClaimDetailDto) {

        Page<CrmRefundClaimDetailVO> page = new Page<>(crmRefundClaimDetailDto.getCurrent(), crmRefundClaimDetailDto.getSize());

        List<CrmRefundClaimDetailVO> list = crmRefundClaimDetailMapper.selectCrmRefundClaimDetailByAgreement(page, crmRefundClaimDetailDto);

        page.setRecords(list);

        return page;
    }
}
