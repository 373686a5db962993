/*
 * Declares the resource log service contract on top of MyBatis-Plus IService, so implementations
 * get the generic save, remove and lookup operations by entity type alongside the param-based
 * operations declared here. Parameter objects carry the input for add, update, delete and the
 * queries, while view counts, collect checks and user pictures each have their own method.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.entity.ResourceLog;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.params.ResourceLogParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.result.ResourceLogResult;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ResourceLogService extends IService<ResourceLog> {

    /**
     * 新增
     *
     */
	void add(ResourceLogParam param);

    /**
     * 浏览新增
     *
     */
    void viewAdd(ResourceLogParam param);

    /**
     * Returns a view count for the given id; the implementation passes the id straight to the
     * mapper.
     */
    Integer getCountView(String id);

    /**
     * 删除
     *
     */
	void delete(ResourceLogParam param);

    /**
     * 更新
     *
     */
	void update(ResourceLogParam param);

    /**
     * 查询单条数据，Specification模式
     *
     */
	ResourceLogResult findBySpec(ResourceLogParam param);

    /**
     * 查询列表，Specification模式
     *
     */
	List<ResourceLogResult> findListBySpec(ResourceLogParam param);

    /**
     * 查询分页数据，Specification模式
     *
     */
	LayuiPageInfo findPageBySpec(ResourceLogParam param);

	/**
	 * Deletes by raw id rather than through a param object.
	 */
	void deleteById(String id);

	//判断文件是否被收藏
	void isCollect(ResourceLog resourceLog);

	//获取用户头像
	List<Map> getUserPicture(String userId);
}
