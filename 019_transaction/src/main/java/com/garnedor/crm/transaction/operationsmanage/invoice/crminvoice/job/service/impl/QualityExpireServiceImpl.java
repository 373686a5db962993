/*
 * Finds invoices whose retention deposit is nearing its expiry date and sends each responsible
 * person a system message. The query gets its day offsets through a dataset object. Each returned
 * row becomes one message, which links back to that invoice's detail page. The run always reports
 * success once the loop ends.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.job.service.impl;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.garnedor.crm.common.api.util.constant.common.CommonConstant;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.unify.dto.AddSysMessageType;
import com.garnedor.crm.core.unify.util.UnifyUtil;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dao.CrmInvoiceMapper;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.dto.CrmInvoiceCrminvoicedataset1;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.job.service.QualityExpireService;
import com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.vo.QualityExpireVo;
import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>Description: 工作类serviceImpl </p>
 */
@Service
public class QualityExpireServiceImpl implements QualityExpireService {

    @Resource
    private CrmInvoiceMapper crmInvoiceMapper;

    @Resource
    private UnifyProperties unifyProperties;

    @Override
    public ProcessResult QualityExpireProcess() {
        // Offsets of 3 and 7 days are handed to the query as its days-difference filter, so rows
        // are selected at two points before expiry.
        List<Long> daysDifferenceList = Arrays.asList(3L,7L);
        CrmInvoiceCrminvoicedataset1 crminvoicedataset1 = new CrmInvoiceCrminvoicedataset1();
        crminvoicedataset1.setDaysDifferenceList(daysDifferenceList);
        List<QualityExpireVo> qualityExpireVoList = crmInvoiceMapper.selectQualityExpireVoList(crminvoicedataset1);
        // A null or empty result skips sending and still reports success.
        if(CollectionUtils.isNotEmpty(qualityExpireVoList)){
            for (QualityExpireVo qualityExpireVo : qualityExpireVoList){
                // Message text names the agreement, its number, the invoice apply number and the
                // expiry date, and asks for the receivable to be confirmed. A null field would
                // print as "null".
                String  contentUnify ="您的客户【"+qualityExpireVo.getAgreementName()+"】的合同【"+qualityExpireVo.getAgreementNumber()+"】下发票【"+qualityExpireVo.getApplyNumber()+"】计提的质保金即将于【"+qualityExpireVo.getQualityExpireDate()+"】到期，请及时确认应收";
                AddSysMessageType addSysMessageType = new AddSysMessageType();
                // The link is the configured CRM base URL plus the detail path with the id in
                // quotes. For example, invoice 42 gives base + /crm/invoiceDetails?row="42".
                String  unifyWebUrl = unifyProperties.getCrmUrl()+"/crm/invoiceDetails?row="+"\""+qualityExpireVo.getInvoiceId()+"\"";
                addSysMessageType.setMessageTypeId(CommonConstant.MESSAGE_TYPE_OTHER);
                addSysMessageType.setMessageContent(contentUnify);
                // The release time is the local time at sending, formatted as yyyy-MM-dd HH:mm:ss.
                addSysMessageType.setReleaseDate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                // The recipient is the row's charge person, not the creator.
                addSysMessageType.setUserId(qualityExpireVo.getChargePerson());
                // The creator value is converted to Long for both the creator and the last-editor
                // fields.
                addSysMessageType.setCreator(Long.valueOf(qualityExpireVo.getCreator()));
                addSysMessageType.setCreatoeDepartmentId(String.valueOf(qualityExpireVo.getCreateDepartment()));
                addSysMessageType.setLastEditor(Long.valueOf(qualityExpireVo.getCreator()));
                addSysMessageType.setMessageIssue("超级管理员");
                addSysMessageType.setBusinessAddress(unifyWebUrl);
                addSysMessageType.setMobileBusinessAddress("");
                addSysMessageType.setOpenWay("1");
                // Messages are sent one by one. If a send throws, the loop stops, later rows get
                // no message and the exception leaves the method.
                UnifyUtil.sendMessage(addSysMessageType);
            }
        }

        // Success is returned no matter how many rows were found.
        return new ProcessResult(true);
    }
}
