package com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service;

import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model.SysFileInfo1;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p>
 * 附件信息表 服务类
 * </p>
 *
 */
public interface SysFileInfo1Service extends HussarService<SysFileInfo1> {

}
