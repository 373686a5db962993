/*
 * Exposes the SysFileInfo1 entity over HTTP under /crm/datasourceFolder/sysFileInfo1 by extending
 * HussarBaseController with the entity and its service type. It declares no endpoints of its own,
 * so whatever it offers comes from that base class, under the class-level AuditLog module name.
 */
package com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.controller;

import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model.SysFileInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.hussar.support.audit.core.annotations.AuditLog;
import com.garnedor.hussar.support.mp.base.controller.HussarBaseController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 附件信息表 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.sysfileinfo1.SysFileInfo1Controller")
@AuditLog(moduleName = "附件信息表1")
@RequestMapping("/crm/datasourceFolder/sysFileInfo1")
public class SysFileInfo1Controller extends HussarBaseController<SysFileInfo1, SysFileInfo1Service> {
    /**
     * Class-scoped logger; no method in this class writes to it.
     */
    private static final Logger logger = LoggerFactory.getLogger(SysFileInfo1Controller.class);

}
