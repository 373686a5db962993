package com.garnedor.crm.core.leads.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.leads.dao.LeadsMergeRecordMapper;
import com.garnedor.crm.core.leads.model.LeadsMergeRecord;
import com.garnedor.crm.core.leads.service.ILeadsMergeRecordService;

import org.springframework.stereotype.Service;

/**
 * 线索合并表实现类
 */
@Service
public class LeadsMergeRecordServiceImpl extends ServiceImpl<LeadsMergeRecordMapper, LeadsMergeRecord> implements ILeadsMergeRecordService {

}
