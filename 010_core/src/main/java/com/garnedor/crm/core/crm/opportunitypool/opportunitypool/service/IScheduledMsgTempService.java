package com.garnedor.crm.core.crm.opportunitypool.opportunitypool.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.crm.opportunitypool.opportunitypool.model.ScheduledMsgTemp;

/**
 * 商机公海池消息推送表 服务类
 *
 */
public interface IScheduledMsgTempService extends IService<ScheduledMsgTemp> {

}
