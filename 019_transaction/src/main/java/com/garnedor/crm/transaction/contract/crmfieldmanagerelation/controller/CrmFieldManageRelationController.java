/*
 * Exposes the field-relation entity under the /contract/crmFieldManageRelation route prefix
 * without declaring any handler methods of its own. Whatever endpoints this path serves come from
 * HussarBaseController, which is typed here with the CrmFieldManageRelation entity and the
 * CrmFieldManageRelationService. Audit records for this class are grouped under the module name
 * crmFieldManageRelation.
 */
package com.garnedor.crm.transaction.contract.crmfieldmanagerelation.controller;

import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.model.CrmFieldManageRelation;
import com.garnedor.crm.transaction.contract.crmfieldmanagerelation.service.CrmFieldManageRelationService;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 字段关联关系表 前端控制器
 * </p>
 */
@RestController("contract.crmfieldmanagerelation.CrmFieldManageRelationController")
@AuditLog(moduleName = "crmFieldManageRelation")
@RequestMapping("/contract/crmFieldManageRelation")
public class CrmFieldManageRelationController extends HussarBaseController<CrmFieldManageRelation, CrmFieldManageRelationService> {
    private static final Logger logger = LoggerFactory.getLogger(CrmFieldManageRelationController.class);
}
