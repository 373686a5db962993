package com.garnedor.crm.core.leads.service.impl;

import com.garnedor.crm.core.leads.dao.CrmProductAssignedRecordMapper;
import com.garnedor.crm.core.leads.model.CrmProductAssignedRecord;
import com.garnedor.crm.core.leads.service.CrmProductAssignedRecordService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 记录实时管理员分配顺序/成员分配顺序/平均累计来记录序号 服务实现类
 * </p>
 */
@Service
public class CrmProductAssignedRecordServiceImpl extends HussarServiceImpl<CrmProductAssignedRecordMapper, CrmProductAssignedRecord> implements CrmProductAssignedRecordService {

}
