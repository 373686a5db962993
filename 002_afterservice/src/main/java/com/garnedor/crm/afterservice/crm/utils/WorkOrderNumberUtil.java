/*
 * Turns a service type into a work order number by mapping it to a letter, using that letter as
 * the code rule key, and asking the code rule service for the rule's current code.
 */
package com.garnedor.crm.afterservice.crm.utils;

import com.garnedor.crm.afterservice.crm.fwgd.crmWorkOrder.enums.ServiceTypeEnum;
import com.garnedor.hussar.code.plus.dto.CodePlusDto;
import com.garnedor.hussar.code.plus.service.ISysCodeRuleRefService;
import com.garnedor.hussar.code.plus.service.impl.SysCodeRuleRefServiceImpl;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

public class WorkOrderNumberUtil {

    public static String getOrderNumber(String serviceType) {
        String prefix = ServiceTypeEnum.getLetterByStatus(serviceType);
        CodePlusDto codePlusDto = new CodePlusDto();
        codePlusDto.setRuleCode(prefix);
        // Looked up from the Spring context on every call because this static method has no
        // injected fields.
        ISysCodeRuleRefService sysCodeRuleRefService = SpringUtils.getBean(SysCodeRuleRefServiceImpl.class);
        return sysCodeRuleRefService.getCurrentCodeByCache(codePlusDto);
    }

}
