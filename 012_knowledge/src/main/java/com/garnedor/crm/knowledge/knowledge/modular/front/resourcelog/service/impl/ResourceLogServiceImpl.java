/*
 * Implements the resource log service by turning each param object into a ResourceLog entity
 * through property copying and handing it to the inherited MyBatis-Plus save, update and remove
 * methods or to baseMapper. Counting, collect checks, user pictures and paged lists go straight to
 * custom mapper queries. Paging starts from LayuiPageFactory.defaultPage and wraps the mapper's
 * IPage into a LayuiPageInfo for the front end.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.SearchService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.entity.ResourceLog;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.mapper.ResourceLogMapper;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.params.ResourceLogParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.model.result.ResourceLogResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.resourcelog.service.ResourceLogService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class ResourceLogServiceImpl extends ServiceImpl<ResourceLogMapper, ResourceLog> implements ResourceLogService {

    @Autowired
    private SearchService searchService;

    /**
     * Builds a fresh entity from the param and inserts it; viewAdd follows exactly the same steps.
     */
    @Override
    public void add(ResourceLogParam param){
        ResourceLog entity = getEntity(param);
        this.save(entity);
    }
    @Override
    public void viewAdd(ResourceLogParam param) {
        ResourceLog entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public Integer getCountView(String id) {
        return baseMapper.getCountView(id);
    }



    @Override
    public void delete(ResourceLogParam param){
        // Removes the row whose key is the param's id, via the inherited removeById.
        this.removeById(getKey(param));
    }

    @Override
    public void update(ResourceLogParam param){
        // Loads the stored row by the param's id before building the new entity from the param;
        // updateById then writes the new entity, matched on its id.
        ResourceLog oldEntity = getOldEntity(param);
        ResourceLog newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public ResourceLogResult findBySpec(ResourceLogParam param){
        return null;
    }

    @Override
    public List<ResourceLogResult> findListBySpec(ResourceLogParam param){
        return null;
    }

    @Override
    public LayuiPageInfo findPageBySpec(ResourceLogParam param){
        // The page context comes from LayuiPageFactory.defaultPage, and the mapper's custom paged
        // query fills it using the param as the filter condition.
        Page pageContext = getPageContext();
        IPage page = this.baseMapper.customPageList(pageContext, param);
        return LayuiPageFactory.createPageInfo(page);
    }

    @Override
    public void deleteById(String id) {
        // Goes through the mapper's deleteById directly rather than the service-level removeById
        // that delete uses.
        baseMapper.deleteById(id);
    }

    @Override
    public void isCollect(ResourceLog resourceLog) {
        // Hands the entity to the mapper's isCollect statement and returns nothing to the caller.
        baseMapper.isCollect(resourceLog);
    }

    @Override
    public List<Map> getUserPicture(String userId) {
        return baseMapper.getUserPicture(userId);
    }

    private Serializable getKey(ResourceLogParam param){
        // The param's id serves as the primary key for both removeById and getById.
        return param.getId();
    }

    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private ResourceLog getOldEntity(ResourceLogParam param) {
        return this.getById(getKey(param));
    }

    private ResourceLog getEntity(ResourceLogParam param) {
        ResourceLog entity = new ResourceLog();
        // Copies matching properties from the param onto a new entity, so every write path starts
        // from a detached object rather than a loaded row.
        ToolUtil.copyProperties(param, entity);
        return entity;
    }


}
