package com.garnedor.crm.core.label.service.impl;

import com.garnedor.crm.core.label.dao.LabelPermissionMapper;
import com.garnedor.crm.core.label.model.LabelPermissionEntity;
import com.garnedor.crm.core.label.service.LabelPermissionService;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import org.springframework.stereotype.Service;

/**
 * <p> 标签、标签分组的查看/管理权限 服务实现类 </p>
 */
@Service
public class LabelPermissionServiceImpl extends HussarServiceImpl<LabelPermissionMapper, LabelPermissionEntity> implements LabelPermissionService {
}
