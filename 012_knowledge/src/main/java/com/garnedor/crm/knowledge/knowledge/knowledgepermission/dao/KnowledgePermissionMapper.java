package com.garnedor.crm.knowledge.knowledge.knowledgepermission.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.KnowledgePermission;

/**
 * <p>
 * 知识权限 Mapper 接口
 * </p>
 */
public interface KnowledgePermissionMapper extends BaseMapper<KnowledgePermission> {
}
