package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.controller;

import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.model.CrmProductManager1;
import com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmproductmanager1.service.CrmProductManager1Service;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@RestController("chanpinguanli.datasourcefolder.crmproductmanager1.CrmProductManager1Controller")
@AuditLog(moduleName = "产品管理人员1")
@RequestMapping("/chanpinguanli/datasourceFolder/crmProductManager1")
public class CrmProductManager1Controller extends HussarBaseController<CrmProductManager1,CrmProductManager1Service>  {
    /**
     * 日志管理器
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmProductManager1Controller.class);
}
