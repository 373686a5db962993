/*
 * Spring service for ConstructionMenu records; every query and save method is inherited from
 * MyBatis-Plus ServiceImpl, which runs them through ConstructionMenuMapper.
 */
package com.garnedor.crm.core.common.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.common.dao.ConstructionMenuMapper;
import com.garnedor.crm.core.common.model.ConstructionMenu;
import com.garnedor.crm.core.common.service.ConstructionMenuService;

import org.springframework.stereotype.Service;

/**
 * Registers this class as the Spring bean injected wherever ConstructionMenuService is requested.
 */
@Service
public class ConstructionMenuServiceImpl extends ServiceImpl<ConstructionMenuMapper, ConstructionMenu> implements ConstructionMenuService {


}
