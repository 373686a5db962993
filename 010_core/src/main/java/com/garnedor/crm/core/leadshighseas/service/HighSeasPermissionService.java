package com.garnedor.crm.core.leadshighseas.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.core.leadshighseas.model.CrmHighSeasPermission;

/**
 * <p>
 * 公海权限表 服务类
 * </p>
 */
public interface HighSeasPermissionService extends IService<CrmHighSeasPermission> {

}
