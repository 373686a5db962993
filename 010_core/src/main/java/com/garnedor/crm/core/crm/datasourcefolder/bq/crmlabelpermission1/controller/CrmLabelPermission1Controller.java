package com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.model.CrmLabelPermission1;
import com.garnedor.crm.core.crm.datasourcefolder.bq.crmlabelpermission1.service.CrmLabelPermission1Service;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * crmLabelPermission1表控制器
 */
@RestController("crm.datasourcefolder.bq.crmlabelpermission1.CrmLabelPermission1Controller")
@AuditLog(moduleName = "标签权限1")
@RequestMapping("/crm/datasourceFolder/bq/crmLabelPermission1")
public class CrmLabelPermission1Controller extends HussarBaseController<CrmLabelPermission1, CrmLabelPermission1Service> {

    /**
     * 日志类
     */
    private static final Logger logger = LoggerFactory.getLogger(CrmLabelPermission1Controller.class);

}
