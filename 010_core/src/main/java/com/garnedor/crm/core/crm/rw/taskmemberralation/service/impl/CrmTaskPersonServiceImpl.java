/*
 * Provides the CrmTaskPerson service entirely through the inherited HussarServiceImpl behavior
 * over CrmTaskPersonMapper and adds no methods of its own. It is a Spring bean under the explicit
 * name given in @Service, and like the other implementations here it is tagged
 * @HussarDs("master").
 */
package com.garnedor.crm.core.crm.rw.taskmemberralation.service.impl;

import com.garnedor.crm.core.crm.rw.taskmemberralation.dao.CrmTaskPersonMapper;
import com.garnedor.crm.core.crm.rw.taskmemberralation.model.CrmTaskPerson;
import com.garnedor.crm.core.crm.rw.taskmemberralation.service.CrmTaskPersonService;
import com.garnedor.hussar.support.datasource.annotations.HussarDs;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 人员关系表 服务实现类
 * </p>
 */
@Service("crm.rw.taskmemberralation.CrmTaskPersonServiceImpl")
@HussarDs("master")
public class CrmTaskPersonServiceImpl extends HussarServiceImpl<CrmTaskPersonMapper, CrmTaskPerson> implements CrmTaskPersonService {

    private static final Logger logger = LoggerFactory.getLogger(CrmTaskPersonServiceImpl.class);
    private static final String RETURN_CODE="0";
}
