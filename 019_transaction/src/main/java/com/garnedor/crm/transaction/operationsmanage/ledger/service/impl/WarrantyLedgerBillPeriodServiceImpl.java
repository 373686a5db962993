/*
 * Works out payment term and warranty expiry status for warranty ledger rows. Each row gets its
 * own Drools session from the classpath container. A row with a receivable date, no quality refund
 * date and an unsettled balance has its day count and the row itself inserted, and then the rules
 * fire. Rows with no receivable date or with a refund date have termOfPayment cleared instead. One
 * timestamp taken at the start is used for every row's day count and expiry check.
 */
package com.garnedor.crm.transaction.operationsmanage.ledger.service.impl;

import com.garnedor.crm.transaction.operationsmanage.ledger.model.WarrantyLedger;
import com.garnedor.crm.transaction.operationsmanage.ledger.service.IWarrantyLedgerBillPeriodService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.kie.api.KieServices;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

/**
 * @className: WarrantyLedgerBillPeriodServiceImpl
 * @description: 质保台账账期信息实现类
 */

@Service
@Component("WarrantyLedgerBillPeriodServiceImpl")
public class WarrantyLedgerBillPeriodServiceImpl implements IWarrantyLedgerBillPeriodService {

    private static final Logger log = LoggerFactory.getLogger(WarrantyLedgerBillPeriodServiceImpl.class);

    @Override
    public List<WarrantyLedger> billPeriod(List<WarrantyLedger> warrantyLedger) {
        // 1. 参数校验
        if (warrantyLedger == null || warrantyLedger.isEmpty()) {
            return warrantyLedger;
        }

        // 2. 初始化Drools引擎
        KieServices kieServices = KieServices.Factory.get();
        KieContainer kieContainer = kieServices.getKieClasspathContainer("myKbase1");
        // Taken once, so every row in a call is measured against the same moment.
        LocalDateTime now = LocalDateTime.now();
        // 3. 处理每个台账项
        for (WarrantyLedger item : warrantyLedger) {
            KieSession kieSession = null;
            try {
                // 4. 为每个台账项创建新的Session
                kieSession = kieContainer.newKieSession("ksession-rule");
                if (item.getReceivableDate() != null && item.getQualityRefundDate() == null) {
                    // 确保质保回款金额和扣减金额不为null
                    if (item.getQualityReduceAmount() == null) {
                        item.setQualityReduceAmount(BigDecimal.ZERO);
                    }
                    if (item.getRefundAmount() == null) {
                        item.setRefundAmount(BigDecimal.ZERO);
                    }

                    // Settled balances skip the rules: refund 800 plus reduction 200 equals
                    // quality amount 1000, so termOfPayment stays as loaded. A null qualityAmount
                    // throws here and is caught below.
                    if (item.getRefundAmount().add(item.getQualityReduceAmount()).compareTo(item.getQualityAmount()) != 0) {
                        // 计算应收日期与当前的天数差
                        Long days = calculateDaysBetween(item.getReceivableDate(), now);
                        // 插入规则引擎
                        kieSession.insert(days);
                        // The row itself is inserted so the rules can write their results straight
                        // onto it.
                        kieSession.insert(item);
                        // 触发规则
                        kieSession.fireAllRules();
                    }
                } else {
                    // Rows with no receivable date, or with a quality refund date, lose any loaded
                    // term.
                    item.setTermOfPayment(null);
                }
                // 5. 设置到期状态
                setExpireStatus(item, now);
            } catch (Exception e) {
                // A failure is logged and the loop moves on. A row that failed before
                // setExpireStatus keeps its previous expireStatus.
                log.error("Error processing WarrantyLedger: {}", e.getMessage(), e);
            } finally {
                // 6. 确保session被释放
                if (kieSession != null) {
                    // Dispose runs in finally for every row, including rows that threw.
                    kieSession.dispose();
                }
            }
        }

        return warrantyLedger;
    }

    /**
     * 计算两个日期之间的天数差
     */
    private Long calculateDaysBetween(LocalDateTime receivableDate, LocalDateTime now) {
        if (receivableDate == null) {
            return null;
        }
        // Counts whole 24-hour periods, so a receivable date at 18:00 yesterday with now at 10:00
        // today gives 0. A future date gives a negative count.
        return ChronoUnit.DAYS.between(receivableDate, now);
    }

    /**
     * 设置到期状态
     */
    private void setExpireStatus(WarrantyLedger item, LocalDateTime now) {
        // With no expiry date, expireStatus is left as it was.
        if (item.getQualityExpireDate() != null) {
            LocalDate nowDate = now.toLocalDate();
            LocalDate expireDate = item.getQualityExpireDate().toLocalDate();
            // An expiry date equal to today counts as 已到期, because only strictly later dates are
            // 未到期.
            if (expireDate.isAfter(nowDate)) {
                item.setExpireStatus("未到期");
            } else {
                item.setExpireStatus("已到期");
            }
        }
    }
}
