package com.garnedor.crm.knowledge.knowledge.knowledgepermission;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 * 知识权限 服务类
 * </p>
 */
public interface IKnowledgePermissionService extends IService<KnowledgePermission> {
}
