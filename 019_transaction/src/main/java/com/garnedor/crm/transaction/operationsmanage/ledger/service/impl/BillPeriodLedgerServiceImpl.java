/*
 * Builds the bill-period receivable ledger and its keyword suggestions.
 * billPeriodReceiveLedgerList reads the current user's permissions and id and forces delFlag "0".
 * It then collects the query conditions: a saved custom scene's conditions, if one applies,
 * followed by the request's own, each with its date flags turned into concrete date ranges. Next
 * it runs the paged mapper query and totals the amounts for each invoice. Finally each row is
 * passed through a Drools session to obtain termOfPayment. The Page passed in is shared with the
 * mapper, and its total is read back as totalCount.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.common.api.associativeQuery.dto.AssociativeKeyword;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAPIService;
import com.garnedor.crm.common.api.associativeQuery.service.IAssociativeQueryAdapterService;
import com.garnedor.crm.common.api.associativeQuery.vo.AssociativeQueryVo;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.DroolsUtil;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.common.api.util.entity.PermissionDto;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.scene.model.CrmScene;
import com.garnedor.crm.core.scene.service.CrmSceneService;
import com.garnedor.crm.transaction.api.service.IInvoiceDataRightModuleService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.model.CrmInvoiceDetailMerge;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.BillPeriodLedgerMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerAssociativeQueryDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IBillPeriodLedgerAssociativeQueryService;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IBillPeriodLedgerService;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.kie.api.runtime.KieSession;
import org.kie.api.runtime.rule.FactHandle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * @className: BillPeriodLedgerServiceImpl
 * @description: 账期台账实现类
 */
@Service
@Component("BillPeriodLedgerServiceImpl")
public class BillPeriodLedgerServiceImpl implements IBillPeriodLedgerService {

    private static final Logger log = LoggerFactory.getLogger(BillPeriodLedgerServiceImpl.class);
    @Resource
    private CommonService commonService;
    @Resource
    private CrmCommonProperties crmProperties;

    @Resource
    private CrmSceneService crmSceneService;
    @Resource
    private IAssociativeQueryAPIService associativeQueryService;

    @Resource
    private BillPeriodLedgerMapper baseMapper;
    @Resource
    private IBillPeriodLedgerAssociativeQueryService  billPeriodLedgerAssociativeQueryService;
    @Resource
    private IInvoiceDataRightModuleService invoiceDataRightModuleService;

    /**
     * 智能关键字快速应答查询
     *
     * @param dto 查询参数
     * @return 查询结果
     */
    @Override
    public List<AssociativeQueryVo> associativeQuery(BillPeriodLedgerAssociativeQueryDto dto) {
        // keyword is the text being typed; queryScreening comes from the nested dto's keyWord and
        // stays null when no nested dto is sent.
        String keyWord = dto.getKeyword();
        String queryScreening = null;
        if (dto.getDto() != null) {
            queryScreening = dto.getDto().getKeyWord();
        }
        // The ledger-specific adapter and the label built below are handed to the shared
        // associativeQuery call.
        IAssociativeQueryAdapterService adapterService = billPeriodLedgerAssociativeQueryService;
        // Describes one single-choice label bound to the keyWord field, with an empty dictionary
        // type name.
        AssociativeKeyword associativeKeyword = new AssociativeKeyword();
        associativeKeyword.setLabelName("关键字");
        associativeKeyword.setDataName("keyWord");
        associativeKeyword.setDictTypeName("");
        associativeKeyword.setMultiOption(false);
        return associativeQueryService.associativeQuery(dto, keyWord,
                queryScreening,
                adapterService,
                associativeKeyword);
    }

    @Override
    public Map<String, Object> billPeriodReceiveLedgerList(BillPeriodLedgerDto queryDto) {
        // Permissions are fetched before the query because the mapper takes them as a separate
        // argument next to the condition list.
        PermissionDto permissionDto = invoiceDataRightModuleService.getCurrentUserRolePermissions();
        queryDto.setCurrentUserId(BaseSecurityUtil.getUser().getUserId().toString());
        // Forced to "0" on every list call, overriding any delFlag sent in the request.
        queryDto.setDelFlag("0");
        // Holds one or two condition DTOs: a saved scene's conditions first, when present, then
        // the request DTO itself.
        List<BillPeriodLedgerDto> queryDtoList = getBillPeriodLedgerDtoList(queryDto);
        // The same Page instance goes to the mapper and is read afterwards for totalCount, so it
        // must not be replaced in between.
        Page<BillPeriodLedger> page = queryDto.getPage();
        List<BillPeriodLedger> list = getReceiveLedgerList(queryDtoList, page, permissionDto);
        // 通过规则引擎计算账期
        list = billPeriod(list);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("billPeriodReceiveLedgerList", list);
        resultMap.put("totalCount", page.getTotal());
        return resultMap;
    }

    /**
     * 查询账期台账
     *
     * @param dtoList      查询条件
     * @param page         分页对象
     * @param permissionDto 权限
     * @return 账期台账列表
     */
    @Override
    public List<BillPeriodLedger> getReceiveLedgerList(List<BillPeriodLedgerDto> dtoList, Page<BillPeriodLedger> page,
                                                       PermissionDto permissionDto) {
        // Every condition DTO, the page and the permissions go to the mapper in one call.
        List<BillPeriodLedger> list = baseMapper.receiveLedgerList(dtoList, page, permissionDto);
        // 无数据时返回空列表
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        // Every row must carry an invoiceId, because Collectors.groupingBy throws
        // NullPointerException on a null key.
        Map<Long, List<BillPeriodLedger>> invoiceIdMap = list.stream().collect(Collectors.groupingBy(BillPeriodLedger::getInvoiceId));
        for (Long invoiceId : invoiceIdMap.keySet()) {
            List<BillPeriodLedger> itemList = invoiceIdMap.get(invoiceId);

            if (CollectionUtil.isNotEmpty(itemList)) {
                // Only the first row of each invoice group receives the date, day count, totals
                // and status. The other rows of that invoice stay in the returned list with their
                // mapper values.
                BillPeriodLedger billPeriodLedger = itemList.get(0);
                // "0" takes the invoice date and "1" the receivable date; any other value leaves
                // confirmReceivableDate as the mapper loaded it.
                if ("0".equals(billPeriodLedger.getWhetherQualityAmount())) {
                    billPeriodLedger.setConfirmReceivableDate(billPeriodLedger.getInvoiceDate());
                } else if ("1".equals(billPeriodLedger.getWhetherQualityAmount())) {
                    billPeriodLedger.setConfirmReceivableDate(billPeriodLedger.getReceivableDate());
                }
                if (billPeriodLedger.getConfirmReceivableDate() != null) {
                    // Counts whole days from the confirmation date to today: a date 30 days back
                    // gives 30, and a future date gives a negative count.
                    Duration duration = Duration.between(billPeriodLedger.getConfirmReceivableDate().atStartOfDay(), LocalDate.now().atStartOfDay());
                    billPeriodLedger.setDaysDifference(duration.toDays());
                }

                // 已回款金额
                BigDecimal receivableAmount = itemList.stream().map(BillPeriodLedger::getReceivableAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Each amount column is summed across all rows of the invoice; a null amount in
                // any row makes BigDecimal::add throw.
                billPeriodLedger.setReceivableAmount(receivableAmount);
                BigDecimal refundAmount = itemList.stream().map(BillPeriodLedger::getRefundAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal qualityReduceAmount = itemList.stream().map(BillPeriodLedger::getQualityReduceAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal qualityAmount = itemList.stream().map(BillPeriodLedger::getQualityAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal accountsReceivable = itemList.stream().map(BillPeriodLedger::getAccountsReceivable).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Amount due is receivable plus quality amount minus quality reduction, e.g. 1000
                // + 100 − 20 = 1080.
                accountsReceivable = accountsReceivable.add(qualityAmount).subtract(qualityReduceAmount);
                // With 1080 due, a refund of 500 is partial and a refund of 1080 or more is full.
                // Nothing refunded yet is 未回款; when the amount due is not positive and something
                // has been refunded, no status is set.
                if (accountsReceivable.compareTo(BigDecimal.ZERO) > 0 && accountsReceivable.compareTo(refundAmount) > 0
                        && refundAmount.compareTo(BigDecimal.ZERO) != 0) {
                    billPeriodLedger.setCollectionStatus("部分回款");
                } else if (accountsReceivable.compareTo(BigDecimal.ZERO) > 0 && accountsReceivable.compareTo(refundAmount) <= 0) {
                    billPeriodLedger.setCollectionStatus("完全回款");
                } else if (refundAmount.compareTo(BigDecimal.ZERO) == 0) {
                    billPeriodLedger.setCollectionStatus("未回款");
                }
            }
        }
        // Returns the mapper's list with the first row of each invoice group changed in place.
        return list;
    }

    /**
     * Runs each row through the rule session and copies the resulting termOfPayment onto it; the
     * same list instance is returned with its rows changed in place.
     */
    public List<BillPeriodLedger> billPeriod(List<BillPeriodLedger> billPeriodLedger) {
        // Obtained before the try, so the outer finally disposes it even on the empty-input
        // return.
        KieSession kieSession = DroolsUtil.getKieSession("myKbase1", "ksession-rule");
        try {
            // 空数据直接返回
            if (billPeriodLedger == null || billPeriodLedger.isEmpty()) {
                System.out.println("账期数据为空，无需处理");
                return billPeriodLedger;
            }

            for (BillPeriodLedger item : billPeriodLedger) {
                // A fresh holder for each row serves as the rule output; its termOfPayment is read
                // back after the rules fire.
                CrmInvoiceDetailMerge warrantyLedger = new CrmInvoiceDetailMerge(); // 初始化对象
                // Collects this row's handles so the inner finally can remove them. This stops one
                // row's day count from meeting the next row's holder in the shared session.
                List<FactHandle> factHandles  = new ArrayList<>();
                try {
                    // 未设置付款条款时，约定付款日期取应收款日期
                    if (ToolUtil.isNotEmpty(item.getConfirmReceivableDate()) && ToolUtil.isEmpty(item.getPayProvision())) {
                        item.setAgreementConventPaymentDate(item.getConfirmReceivableDate());
                    }

                    Long days = item.getDaysDifference();

                    // Rules fire only for items that have a refund date and a day count. For other
                    // items termOfPayment stays as loaded.
                    if (item.getRefundDate() != null && days != null) {
                        // The day count is inserted as a plain Long fact beside the holder.
                        FactHandle daysHandle = kieSession.insert(days); // 日期差
                        FactHandle warrantyLedgerHandle = kieSession.insert(warrantyLedger);

                        factHandles.add(daysHandle);
                        factHandles.add(warrantyLedgerHandle);
                        // Only the current row's two facts are in the session at this point,
                        // because the previous row's facts were deleted.
                        kieSession.fireAllRules(); // 触发规则引擎
                        // Copied even when no rule matched, in which case the row takes whatever
                        // the fresh holder carries.
                        item.setTermOfPayment(warrantyLedger.getTermOfPayment());
                    }
                } finally {
                    // 移除已插入的事实
                    for (FactHandle factHandle : factHandles ) {
                        // Runs even if insert or fireAllRules throws, so no facts are left behind
                        // for the next row.
                        kieSession.delete(factHandle);
                    }
                }
            }
        } finally {
            // 销毁 KieSession
            DroolsUtil.disposeKieSession("myKbase1", "ksession-rule");
        }
        return billPeriodLedger;
    }

    /**
     * 处理时间查询条件
     *
     * @param dto 查询参数
     * @return 处理时间查询条件后的查询参数
     */
    private BillPeriodLedgerDto queryCondition(BillPeriodLedgerDto dto) {
        // billPeriodFlag turns into yyyy-MM-dd start and final dates counted back from today.
        if (ToolUtil.isNotEmpty(dto.getBillPeriodFlag())) {
            // 账期时间标识
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate now = LocalDate.now();
            // minusMonths clamps to the last valid day: going back three months from the 31st of a
            // month lands on the last day of the shorter target month.
            LocalDate threeMonthAgo = now.minusMonths(3);
            LocalDate sixMonthAgo = now.minusMonths(6);
            LocalDate nineMonthAgo = now.minusMonths(9);
            LocalDate twelveMonthAgo = now.minusMonths(12);
            LocalDate yearsAgo = now.minusYears(1);
            // Adjacent windows share a boundary date: flag "0" ends today and starts three months
            // ago, where flag "1" ends. Flag "6" sets only a final date one year back, and any
            // other flag leaves both dates untouched.
            switch (dto.getBillPeriodFlag()) {
                // 账期时间标识：前3个月
                case "0":
                    dto.setBillPeriodStartDate(dtf.format(threeMonthAgo));
                    dto.setBillPeriodFinalDate(dtf.format(now));
                    break;
                // 账期时间标识：4-6个月
                case "1":
                    dto.setBillPeriodStartDate(dtf.format(sixMonthAgo));
                    dto.setBillPeriodFinalDate(dtf.format(threeMonthAgo));
                    break;
                // 账期时间标识：7-9个月
                case "2":
                    dto.setBillPeriodStartDate(dtf.format(nineMonthAgo));
                    dto.setBillPeriodFinalDate(dtf.format(sixMonthAgo));
                    break;
                // 账期时间标识：10-12个月
                case "3":
                    dto.setBillPeriodStartDate(dtf.format(twelveMonthAgo));
                    dto.setBillPeriodFinalDate(dtf.format(nineMonthAgo));
                    break;
                //账期时间标识：超过1年
                case "6":
                    dto.setBillPeriodFinalDate(dtf.format(yearsAgo));
                    break;
                // 账期时间标识：其他
                default:
                    break;
            }
        }

        // Sign-date flag "6" is skipped, so any sign dates already on the DTO stay as sent. A null
        // conversion result also leaves them unchanged.
        if (ToolUtil.isNotEmpty(dto.getSignDateFlag()) && !"6".equals(dto.getSignDateFlag())) {
            // 转换时间标识:无限制、自定义
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(dto.getSignDateFlag());
            if (dateConvertVo != null) {
                //签订日期开始时间
                dto.setSignStartDate(dateConvertVo.getStartDate());
                //签订日期结束时间
                dto.setSignFinalDate(dateConvertVo.getEndDate());
            }
        }
        // The argument is changed in place and returned, not copied.
        return dto;
    }

    /**
     * 账期台账
     */
    private List<BillPeriodLedgerDto> getBillPeriodLedgerDtoList(BillPeriodLedgerDto billPeriodLedgerDto) {
        List<BillPeriodLedgerDto> queryDtoList = new ArrayList<>();
        // queryType may be empty, "preview" or a numeric scene id; any other text makes
        // Long.parseLong throw NumberFormatException.
        String view = billPeriodLedgerDto.getQueryType();
        if (StringUtil.isNotEmpty(view) && !"preview".equals(view)) {
            long queryType = Long.parseLong(view);
            CrmScene crmScene = crmSceneService.getById(queryType);
            // Only scenes whose isSystem is "0" add saved conditions; any other scene, or a
            // missing one, adds nothing.
            if (crmScene != null && "0".equals(crmScene.getIsSystem())) {
                try {
                    String query = crmScene.getQuery();
                    if (StringUtil.isNotBlank(query)) {
                        // The scene's query JSON must hold a queryValue key whose text is itself a
                        // serialized BillPeriodLedgerDto. A missing key makes toString throw, and
                        // that exception is rethrown below.
                        String queryValue = JSONObject.parseObject(query).get("queryValue").toString();
                        BillPeriodLedgerDto queryDto = JSONObject.parseObject(queryValue, BillPeriodLedgerDto.class);
                        queryDtoList.add(queryCondition(queryDto));
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing queryValue, is rethrown unchecked
                    // with the original as its cause.
                    throw new RuntimeException(e);
                }
            }
        }
        // 添加查询条件
        queryDtoList.add(queryCondition(billPeriodLedgerDto));
        return queryDtoList;
    }
}
