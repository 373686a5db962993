/*
 * Sends payment-term milestone reminders to agreement charge persons once per scheduled run.
 * getPushDateList turns each configured day offset into the date that many days before today, and
 * the mapper query is filtered by those dates. Each returned ledger with a confirm date and a day
 * difference gets a message that names the confirm date plus that difference, with a label for the
 * milestone it approaches. Messages go to the unified message centre with a link to the agreement
 * detail page.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.job.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.transaction.operationsmanage.ledger.constant.BillPeriodLedgerConstant;
import com.garnedor.crm.transaction.operationsmanage.ledger.dao.BillPeriodLedgerMapper;
import com.garnedor.crm.transaction.operationsmanage.ledger.dto.BillPeriodLedgerDto;
import com.garnedor.crm.transaction.operationsmanage.ledger.job.service.ConfirmReceivableService;
import com.garnedor.crm.transaction.operationsmanage.ledger.model.BillPeriodLedger;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 确认应收款通知服务类
 * </p>
 *
 */
@Service
public class ConfirmReceivableServiceImpl implements ConfirmReceivableService {

    @Resource
    private BillPeriodLedgerMapper billPeriodLedgerMapper;
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * 确认应收款通知
     * @return 执行处理结果
     */
    @Override
    public ProcessResult confirmReceivableProcess() {
        // 查询针对确认日期的合同
        List<String> pushDateList = getPushDateList();
        BillPeriodLedgerDto dateQueryDto = new BillPeriodLedgerDto();
        dateQueryDto.setPushDateList(pushDateList);
        // Only pushDateList is set on this query dto, and the two trailing mapper arguments are
        // null.
        List<BillPeriodLedger> list = billPeriodLedgerMapper.receiveLedgerList(Collections.singletonList(dateQueryDto), null,null);

        if (CollectionUtils.isNotEmpty(list)) {
            // Maps a ledger's day difference to the label shown in the text. Each label covers two
            // day counts four apart; for example, 83 and 87 both read "3月". For any other count,
            // get returns null.
            Map<Long, String> daysMessageMap = new HashMap<>();
            daysMessageMap.put(83l, "3月");
            daysMessageMap.put(87l, "3月");
            daysMessageMap.put(143l, "5月");
            daysMessageMap.put(147l, "5月");
            daysMessageMap.put(203l, "7月");
            daysMessageMap.put(207l, "7月");
            daysMessageMap.put(263l, "9月");
            daysMessageMap.put(267l, "9月");
            daysMessageMap.put(323l, "11月");
            daysMessageMap.put(327l, "11月");
            daysMessageMap.put(358l, "一年期以上");
            daysMessageMap.put(362l, "一年期以上");

            for (BillPeriodLedger li : list) {
                // A ledger missing either value is skipped without a message.
                if (ToolUtil.isNotEmpty(li.getConfirmReceivableDate()) && ToolUtil.isNotEmpty(li.getDaysDifference())) {
                    // Example: confirm date D with day difference 87 gives D+87 in the text,
                    // labelled "3月".
                    LocalDate date = li.getConfirmReceivableDate().plusDays(li.getDaysDifference());
                    String contentUnify = "您的客户【" + li.getCustomerName() + "】的合同【" + li.getAgreementNumber() + li.getAgreementName() + "】下的账期将于【" + date + "】即将超过【" + daysMessageMap.get(li.getDaysDifference()) + "】，请及时关注";
                    //推送统一消息中心
                    AddSysMessageType addSysMessageType = new AddSysMessageType();
                    String unifyWebUrl = unifyProperties.getCrmUrl() + "/crm/contractDetails?row=" + "\"" + li.getAgreementId() + "\"";
                    addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                    addSysMessageType.setMessageContent(contentUnify);
                    addSysMessageType.setReleaseDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    // Only the agreement charge person receives this reminder, with no fallback to
                    // the creator.
                    addSysMessageType.setUserId(String.valueOf(li.getAgreementChargePerson()));
                    addSysMessageType.setCreator(li.getCreator());
                    addSysMessageType.setCreatoeDepartmentId(String.valueOf(li.getCreateDepartment()));
                    addSysMessageType.setLastEditor(li.getCreator());
                    addSysMessageType.setMessageIssue("超级管理员");
                    addSysMessageType.setBusinessAddress(unifyWebUrl);
                    addSysMessageType.setMobileBusinessAddress("");
                    addSysMessageType.setOpenWay("1");
                    // One message goes out per ledger. An exception here is not caught and stops
                    // the loop for the remaining ledgers.
                    UnifyUtil.sendMessage(addSysMessageType);
                }
                }
        }
         // Success is returned whether or not any ledger matched.
         return new ProcessResult(true);
    }

    /**
     * Builds one yyyy-MM-dd string per entry of addDateList, in list order; a value of 87 yields
     * the date 87 days before today. LocalDate.now() is read again on each iteration.
     */
    List<String> getPushDateList(){
        List<String> pushDateList = new ArrayList<>();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        for (Long days : BillPeriodLedgerConstant.addDateList) {
            LocalDate pushDate = LocalDate.now().minusDays(days);
            pushDateList.add(dtf.format(pushDate));
        }
        return pushDateList;
    }
}
