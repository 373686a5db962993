/*
 * Data access for resource operation log rows. Basic CRUD comes from MyBatis-Plus BaseMapper over
 * ResourceLog. The added methods cover filtered lists, paged lists, a delete by log id, a user
 * picture lookup and a view count, returning either ResourceLogResult rows or raw column maps.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.entity.ResourceLog;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.params.ResourceLogParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.result.ResourceLogResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 资源操作日志表 Mapper 接口
 * </p>
 *
 */
public interface ResourceLogMapper extends BaseMapper<ResourceLog> {

    List<ResourceLogResult> customList(@Param("paramCondition") ResourceLogParam paramCondition);

    List<Map<String, Object>> customMapList(@Param("paramCondition") ResourceLogParam paramCondition);

    /**
     * The Page argument carries the page number and size wanted. The filter is reachable in
     * statements as paramCondition, so its fields read as paramCondition.userId and so on.
     */
    Page<ResourceLogResult> customPageList(@Param("page") Page page, @Param("paramCondition") ResourceLogParam paramCondition);

    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") ResourceLogParam paramCondition);

    boolean deleteByResourceLogId(String resourceLogId);

    void isCollect(ResourceLog resourceLog);

    List<Map> getUserPicture(@Param("userId") String userId);

    Integer getCountView(@Param("id") String id);

}
