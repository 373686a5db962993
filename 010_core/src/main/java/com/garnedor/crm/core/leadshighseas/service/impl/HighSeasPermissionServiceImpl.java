package com.garnedor.crm.core.leadshighseas.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.leadshighseas.dao.HighSeasPermissionMapper;
import com.garnedor.crm.core.leadshighseas.model.CrmHighSeasPermission;
import com.garnedor.crm.core.leadshighseas.service.HighSeasPermissionService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 公海权限表 服务实现类
 * </p>
 */
@Service
public class HighSeasPermissionServiceImpl extends ServiceImpl<HighSeasPermissionMapper, CrmHighSeasPermission> implements HighSeasPermissionService {

}
