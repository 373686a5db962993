package com.garnedor.crm.core.leadshighseas.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.leadshighseas.dao.LeadsHighSeasRelationMapper;
import com.garnedor.crm.core.leadshighseas.model.LeadsHighSeasRelation;
import com.garnedor.crm.core.leadshighseas.service.LeadsHighSeasRelationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 线索公海关联关系表 服务实现类
 * </p>
 */
@Service
public class LeadsHighSeasRelationServiceImpl extends ServiceImpl<LeadsHighSeasRelationMapper, LeadsHighSeasRelation> implements LeadsHighSeasRelationService {

}
