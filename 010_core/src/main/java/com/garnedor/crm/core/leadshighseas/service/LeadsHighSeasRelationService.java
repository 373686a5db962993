package com.garnedor.crm.core.leadshighseas.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;

/**
 * <p>
 * 线索公海关联关系表 服务类
 * </p>
 */
public interface LeadsHighSeasRelationService extends IService<LeadsHighSeasRelation> {

}
