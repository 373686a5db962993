package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.dao.ScheduledMsgTempMapper;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.ScheduledMsgTemp;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service.IScheduledMsgTempService;

import org.springframework.stereotype.Service;

/**
 * 商机公海池消息推送表 服务实现类
 *
 */
@Service
public class ScheduledMsgTempServiceImpl extends ServiceImpl<ScheduledMsgTempMapper, ScheduledMsgTemp> implements IScheduledMsgTempService {

}
