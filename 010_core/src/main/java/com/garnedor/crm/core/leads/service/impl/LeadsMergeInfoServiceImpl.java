/*
 * Exposes the generic MyBatis-Plus ServiceImpl CRUD operations for LeadsMergeInfo through
 * LeadsMergeInfoMapper as a Spring service, with no logic of its own.
 */
package com.garnedor.crm.core.leads.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.leads.dao.LeadsMergeInfoMapper;
import com.garnedor.crm.core.leads.model.LeadsMergeInfo;
import com.garnedor.crm.core.leads.service.ILeadsMergeInfoService;

import org.springframework.stereotype.Service;

@Service
public class LeadsMergeInfoServiceImpl  extends ServiceImpl<LeadsMergeInfoMapper, LeadsMergeInfo> implements ILeadsMergeInfoService{
}
