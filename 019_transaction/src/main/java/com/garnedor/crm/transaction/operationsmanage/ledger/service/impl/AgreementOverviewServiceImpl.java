/*
 * Assembles one contract's overview: header figures from the agreement API, plus order totals,
 * invoice amount, products, an invoice/collection timeline and warranty expiry counts from the
 * mappers. It also adds the first page of the contract's receivable bill-period ledger from the
 * bill-period ledger service. After copying the API result, it derives collection, invoicing and
 * receivable ratios, filling null amounts with zero before any subtraction. billPeriod relabels
 * payment terms in place before the list is attached, and the whole object is returned in a
 * success ApiResponse.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.scene.dao.CrmSceneMapper;
import com.garnedor.crm.transaction.api.service.IAgreementAPIService;
import com.garnedor.crm.transaction.api.vo.AgreementAPIVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.AgreementOverviewMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.WarrantyLedgerMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IAgreementOverviewService;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IBillPeriodLedgerService;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.AgreementOverviewVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.CockpitQueryVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.InvoiceCollectDateVo;
import com.garnedor.crm.transaction.operationsmanage.ledger.vo.SaleProductVo;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.platform.core.utils.BeanUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 *
 * 合同概况接口
 *
 */
@Service
@Component("AgreementOverviewServiceImpl")
public class AgreementOverviewServiceImpl implements IAgreementOverviewService {

    private static final Logger log = LoggerFactory.getLogger(AgreementOverviewServiceImpl.class);

    @Resource
    private CommonService commonService;
    @Resource
    private CrmCommonProperties crmProperties;
    @Resource
    private CrmSceneMapper crmSceneMapper;
    @Resource
    private IAgreementAPIService agreementAPIService;
    /**
     * Supplies order count and contract amount, invoice amount, sold products and the
     * invoice/collection date line for a contract id.
     */
    @Resource
    private AgreementOverviewMapper agreementOverviewMapper;
    @Resource
    private IBillPeriodLedgerService billPeriodLedgerService;
    @Resource
    private WarrantyLedgerMapper warrantyLedgerMapper;

    /**
     * 合同概况接口
     *
     * @param agreementId 合同id
     * @return 合同概况接口
     */
    @Override
    public ApiResponse<?> agreementOverview(String agreementId) {
        // BeanUtil.copy fills the overview from this agreement result before any figures below are
        // derived.
        AgreementAPIVo agreementAPIVo = agreementAPIService.formQuery(agreementId.toString());
        AgreementOverviewVo agreementOverviewVo = new AgreementOverviewVo();
        BeanUtil.copy(agreementAPIVo, agreementOverviewVo);

        // 回款率
        if (ToolUtil.isNotEmpty(agreementOverviewVo.getCollectedAmount())) {
            // Collection rate is collected divided by invoiced at 2 decimals, rounding mode 4
            // being HALF_UP; e.g. 30000 / 40000 gives 0.75. With invoiced null or zero the rate is
            // left unchanged, while a missing collected amount sets it to zero.
            if (agreementOverviewVo.getInvoicedAmount() != null && agreementOverviewVo.getInvoicedAmount().compareTo(BigDecimal.ZERO) != 0) {
                // 回款率
                BigDecimal collectionRate = agreementOverviewVo.getCollectedAmount().divide(agreementOverviewVo.getInvoicedAmount(), 2, 4);
                agreementOverviewVo.setCollectionRate(collectionRate);
            }
        } else {
            agreementOverviewVo.setCollectionRate(BigDecimal.ZERO);
        }
        // 产品订单信息
        AgreementOverviewVo orderItem = agreementOverviewMapper.selectContractAmount(agreementId);
        // Order count and tax-inclusive contract amount from the mapper row overwrite whatever the
        // copy put there.
        agreementOverviewVo.setOrderCount(orderItem.getOrderCount());
        agreementOverviewVo.setContractAmountTax(orderItem.getContractAmountTax());
        // For agreement category "1" the total amount is replaced by the order amount.
        if (agreementOverviewVo.getAgreementCategory().equals("1")) {
            agreementOverviewVo.setTotalAmountTax(BigDecimal.valueOf(agreementOverviewVo.getOrderAmountTax().doubleValue()));
        }
        // 查询开票金额
        String saleInvoiceAmount = agreementOverviewMapper.selectInvoiceAmount(agreementId);
        agreementOverviewVo.setSaleInvoiceAmount(saleInvoiceAmount);

        // 开票率
        if (ToolUtil.isNotEmpty(agreementOverviewVo.getInvoicedAmount())) {
            // Invoice rate is invoiced divided by total at 2 decimals HALF_UP, e.g. 40000 / 100000
            // gives 0.40; this runs before the zero defaults below, so null amounts are judged as
            // they came in.
            if (agreementOverviewVo.getTotalAmountTax() != null && agreementOverviewVo.getTotalAmountTax().compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal invoiceRate = agreementOverviewVo.getInvoicedAmount().divide(agreementOverviewVo.getTotalAmountTax(), 2, 4);
                agreementOverviewVo.setInvoiceRate(invoiceRate);
            }
        } else {
            agreementOverviewVo.setInvoiceRate(BigDecimal.ZERO);
        }

        // 开票应收余额
        if (ToolUtil.isEmpty(agreementOverviewVo.getCollectedAmount())) {
            agreementOverviewVo.setCollectedAmount(BigDecimal.ZERO);
        }
        if (ToolUtil.isEmpty(agreementOverviewVo.getInvoicedAmount())) {
            agreementOverviewVo.setInvoicedAmount(BigDecimal.ZERO);
        }
        // Invoice balance is invoiced minus collected, e.g. 40000 - 30000 = 10000; it goes
        // negative when more was collected than invoiced.
        agreementOverviewVo.setInvoiceBalance(agreementOverviewVo.getInvoicedAmount().subtract(agreementOverviewVo.getCollectedAmount()));

        // 开票应收余额占比
        if (agreementOverviewVo.getInvoicedAmount().compareTo(BigDecimal.ZERO) != 0) {
            // Unpaid share of the invoiced amount, e.g. 10000 / 40000 = 0.25 at 2 decimals; zero
            // when nothing was invoiced, which avoids dividing by zero.
            BigDecimal invoiceReceivableRatio = agreementOverviewVo.getInvoiceBalance().divide(agreementOverviewVo.getInvoicedAmount(), 2, RoundingMode.HALF_UP);
            agreementOverviewVo.setInvoiceReceivableRatio(invoiceReceivableRatio);
        } else {
            agreementOverviewVo.setInvoiceReceivableRatio(BigDecimal.ZERO);
        }

        // 合同应收余额
        if (ToolUtil.isEmpty(agreementOverviewVo.getTotalAmountTax())) {
            // Total is defaulted only here, after the invoice rate step has already read it.
            agreementOverviewVo.setTotalAmountTax(BigDecimal.ZERO);
        }
        // Contract receivable is total minus collected, e.g. 100000 - 30000 = 70000.
        agreementOverviewVo.setContractReceivable(agreementOverviewVo.getTotalAmountTax().subtract(agreementOverviewVo.getCollectedAmount()));

        // 合同应收钱占比
        if (agreementOverviewVo.getTotalAmountTax().compareTo(BigDecimal.ZERO) != 0) {
            // Unlike the other ratios this one keeps 4 decimals: 70000 / 100000 gives 0.7000.
            BigDecimal contractReceivableRatio = agreementOverviewVo.getContractReceivable().divide(agreementOverviewVo.getTotalAmountTax(), 4, RoundingMode.HALF_UP);
            agreementOverviewVo.setContractReceivableRatio(contractReceivableRatio);
        } else {
            agreementOverviewVo.setContractReceivableRatio(BigDecimal.ZERO);
        }

        // 查询到期台账数量
        CockpitQueryVo warrantyExpireData = warrantyLedgerMapper.warrantyExpireData(agreementId);
        agreementOverviewVo.setWarrantyExpireData(warrantyExpireData);

        // 账期台账数据
        BillPeriodLedgerDto billPeriodLedgerDto = new BillPeriodLedgerDto();
        billPeriodLedgerDto.setAgreementNumber(agreementOverviewVo.getAgreementNumber());
        // Requests page 1 with 100 rows, filtered by this contract's agreement number.
        billPeriodLedgerDto.setCurrent(1);
        billPeriodLedgerDto.setSize(100);
        Map<String, Object> resultMap = billPeriodLedgerService.billPeriodReceiveLedgerList(billPeriodLedgerDto);
        // Rows are read from the returned map under the key billPeriodReceiveLedgerList through an
        // unchecked cast.
        List<BillPeriodLedger> list = (List<BillPeriodLedger>) resultMap.get("billPeriodReceiveLedgerList");

        // The return value is not needed because billPeriod rewrites each item's term in place.
        billPeriod(list);
        agreementOverviewVo.setBillPeriodLedgerList(list);

        //产品信息与数量
        List<SaleProductVo> saleProductVo = agreementOverviewMapper.selectSaleProduct(agreementId);
        agreementOverviewVo.setSaleProductVo(saleProductVo);

        //开票回款统计时间线
        List<InvoiceCollectDateVo> invoiceCollectDateVo = agreementOverviewMapper.selectDateLine(agreementId);
        agreementOverviewVo.setInvoiceCollectDateVo(invoiceCollectDateVo);

        return ApiResponse.success(agreementOverviewVo);
    }

    /**
     * 计算账期时间
     *
     * @param billPeriodLedger 账期台账数据
     * @return 计算结果
     */
    public List<BillPeriodLedger> billPeriod(List<BillPeriodLedger> billPeriodLedger) {
        // Null or empty input is returned as is.
        if (billPeriodLedger == null || billPeriodLedger.isEmpty()) {
            System.out.println("账期数据为空，无需处理");
            return billPeriodLedger;
        }
        for (BillPeriodLedger item : billPeriodLedger) {
            String stage = item.getTermOfPayment();
            // Items with an empty term keep it unchanged.
            if (ToolUtil.isNotEmpty(stage)) {
                // Maps a month phrase to a day range, e.g. 两个月内 becomes 31-60天; any other
                // non-empty text, including an already converted range, becomes ≥120天, so the
                // relabelling must run only once per list.
                switch (stage) {
                    case "一个月内":
                        item.setTermOfPayment("0-30天");
                        break;
                    case "两个月内":
                        item.setTermOfPayment("31-60天");
                        break;
                    case "三个月内":
                        item.setTermOfPayment("61-90天");
                        break;
                    case "四个月内":
                        item.setTermOfPayment("91-120天");
                        break;
                    default:
                        item.setTermOfPayment("≥120天");
                        break;
                }
            }
        }
        // Returns the same list instance it was given.
        return billPeriodLedger;
    }
}
