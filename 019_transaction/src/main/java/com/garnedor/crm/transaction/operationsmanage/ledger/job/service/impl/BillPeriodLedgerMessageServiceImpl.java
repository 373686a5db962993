/*
 * Sends agreed-repayment reminders for ledger rows whose receivable amount is zero, once per
 * scheduled run. It loads ledgers through the mapper and keeps those that have a
 * confirm-receivable date and a payment-provision day count. From these two values it derives the
 * agreed repayment date and two trigger days. On a trigger day it pushes a message to the unified
 * message centre, with a link to the agreement detail page. No state is kept between runs.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.job.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.garnedor.crm.common.api.config.CrmCommonProperties;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.index.dto.SalesStatisticsDto;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.BillPeriodLedgerMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.job.service.IBillPeriodLedgerMessageService;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 台账期限提醒
 * </p>
 */
@Service
public class BillPeriodLedgerMessageServiceImpl implements IBillPeriodLedgerMessageService {

    @Resource
    private CrmCommonProperties            crmProperties;
    @Resource
    private BillPeriodLedgerMapper         billPeriodLedgerMapper;
    /**
     * Supplies the CRM base URL that starts the agreement link in each message.
     */
    @Resource
    private UnifyProperties                unifyProperties;


    /**
     * 协议开票消息
     * @return 执行处理结果
     */
    @Override
    public ProcessResult agreementInvoiceProcess() {
        SalesStatisticsDto salesStatisticsDto = new SalesStatisticsDto();
        // 查询条件
        BillPeriodLedgerDto billPeriodLedgerDto = new BillPeriodLedgerDto();
        // Only query type "1" and delete flag "0" are set for the mapper; the two trailing mapper
        // arguments are null. The amount and date checks run in memory afterwards.
        billPeriodLedgerDto.setQueryType("1");
        //是否删除
        billPeriodLedgerDto.setDelFlag("0");

        List<BillPeriodLedger> list = billPeriodLedgerMapper.receiveLedgerList(Collections.singletonList(billPeriodLedgerDto),null,null);

        // 筛选符合条件的记录
        List<BillPeriodLedger> filteredList = list.stream().filter(ledger ->
                ledger.getReceivableAmount() != null && ledger.getReceivableAmount().compareTo(BigDecimal.ZERO) == 0
        ).filter(ledger ->
                (ledger.getConfirmReceivableDate() != null && ledger.getPayProvision() != null)
        ).collect(Collectors.toList());

        if (CollectionUtils.isNotEmpty(filteredList)) {
            LocalDate now = LocalDate.now();
            for (BillPeriodLedger li : filteredList) {
                if (ToolUtil.isNotEmpty(li.getConfirmReceivableDate())) {
                    LocalDate proInvoiceTime = null;
                    // Payment provision is a day count held as text. With confirm date D and "7",
                    // the first trigger is D+6, while the stated due date is D+7. Any other value
                    // triggers on the due date itself.
                    if("7".equals(li.getPayProvision())){
                        proInvoiceTime = li.getConfirmReceivableDate().plusDays(6);
                    }else{
                        proInvoiceTime = li.getConfirmReceivableDate().plusDays(Integer.valueOf(li.getPayProvision()));
                    }
                    // payProvision must be a decimal integer string, because Integer.valueOf
                    // throws otherwise and ends the run. Example: D with "30" gives due date D+30
                    // and an early trigger at D+27; with "7", due date D+7 and triggers at D+4 and
                    // D+6.
                    LocalDate date = li.getConfirmReceivableDate().plusDays(Integer.valueOf(li.getPayProvision()));
                    LocalDate xDaysBefore = date.minusDays(3);
                    // Only an exact day match sends, so if no run happens on a trigger day, that
                    // reminder is never sent.
                    if(now.equals(proInvoiceTime) || now.equals(xDaysBefore)) {
                        String contentUnify = "您的合同【" + li.getAgreementNumber() + li.getAgreementName() + "】下的发票";
                        // The apply number is added only when present. The date prints as
                        // yyyy-MM-dd through LocalDate.toString.
                        if(HussarUtils.isNotEmpty(li.getApplyNumber())) {
                            contentUnify = contentUnify + "：【" + li.getApplyNumber() + "】将于" + date + "约定回款，请及时跟进";
                        } else {
                            contentUnify = contentUnify + "将于" + date + "约定回款，请及时跟进";
                        }

                        //推送统一消息中心
                        AddSysMessageType addSysMessageType = new AddSysMessageType();
                        // The agreement id is wrapped in literal double quotes inside the row
                        // parameter.
                        String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/contractDetails?row=" + "\""+li.getAgreementId()+"\"";
                        addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                        addSysMessageType.setMessageContent(contentUnify);
                        addSysMessageType.setReleaseDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        // The recipients are the charge persons that are set, joined with commas; otherwise the creator.
                        List<Long> pushPersonIds = Arrays.asList(li.getAgreementChargePerson(),li.getInvoiceChargePerson()).stream().filter(Objects::nonNull).collect(Collectors.toList());
                        String userIds = String.valueOf(li.getCreator());
                        if(CollectionUtils.isNotEmpty(pushPersonIds)){
                            // Null ids are dropped before joining. If both charge persons hold the
                            // same id, it appears twice, as in "12,12".
                            userIds = pushPersonIds.stream().map(String::valueOf).collect(Collectors.joining(","));
                        }
                        addSysMessageType.setUserId(userIds);
                        addSysMessageType.setCreator(li.getCreator());
                        addSysMessageType.setCreatoeDepartmentId(String.valueOf(li.getCreateDepartment()));
                        addSysMessageType.setLastEditor(li.getCreator());
                        addSysMessageType.setMessageIssue("超级管理员");
                        addSysMessageType.setBusinessAddress(unifyWebUrl);
                        addSysMessageType.setMobileBusinessAddress("");
                        addSysMessageType.setOpenWay("1");
                        // Each qualifying ledger is sent on its own. An exception from this call
                        // is not caught, so it stops the remaining ledgers.
                        UnifyUtil.sendMessage(addSysMessageType);
                    }
                }
            }
        }
        // Success is reported however many messages went out, including none.
        return new ProcessResult(true);
    }

}
