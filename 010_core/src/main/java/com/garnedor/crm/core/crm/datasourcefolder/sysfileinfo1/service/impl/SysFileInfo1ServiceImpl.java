/*
 * Service bean for SysFileInfo1 that binds SysFileInfo1Mapper and the entity to HussarServiceImpl
 * and carries the HussarDs annotation naming the master datasource. It declares no methods, so
 * every operation the service offers is the inherited one.
 */
package com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.impl;

import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.dao.SysFileInfo1Mapper;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.model.SysFileInfo1;
import com.garnedor.crm.core.crm.datasourcefolder.sysfileinfo1.service.SysFileInfo1Service;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 附件信息表 服务实现类
 * </p>
 *
 */
@Service("crm.datasourcefolder.sysfileinfo1.SysFileInfo1ServiceImpl")
@HussarDs("master")
public class SysFileInfo1ServiceImpl extends HussarServiceImpl<SysFileInfo1Mapper, SysFileInfo1> implements SysFileInfo1Service {
    private static final Logger logger = LoggerFactory.getLogger(SysFileInfo1ServiceImpl.class);
    private static final String RETURN_CODE = "0";

}
