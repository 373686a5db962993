package com.garnedor.crm.knowledge.knowledge.knowledgepermission;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.dao.KnowledgePermissionMapper;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 知识权限 服务实现类
 * </p>
 */
@Service
public class KnowledgePermissionServiceImpl extends ServiceImpl<KnowledgePermissionMapper, KnowledgePermission> implements IKnowledgePermissionService {
}
