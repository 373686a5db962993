package com.garnedor.crm.core.label.service;

import com.garnedor.crm.core.label.model.LabelPermissionEntity;
import com.garnedor.hussar.support.mp.base.service.HussarService;

/**
 * <p> 标签、标签分组的查看/管理权限 服务类 </p>
 */
public interface LabelPermissionService extends HussarService<LabelPermissionEntity> {
}
