/*
 * Implements the operation-record service on top of MyBatis-Plus ServiceImpl, which supplies save,
 * removeById, getById, updateById and baseMapper. add, viewAdd and update each build a fresh
 * entity from the incoming param by copying matching properties, then hand it to an inherited
 * persistence call. viewAdd first stamps the param with the current user, the current time and a
 * valid flag of "1". Paging goes through the mapper's customPageList with a page built by
 * LayuiPageFactory.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.entity.OperationRecord;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.mapper.OperationRecordMapper;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.params.OperationRecordParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.result.OperationRecordResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.service.OperationRecordService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 操作记录 服务实现类
 * </p>
 *
 */
@Service
public class OperationRecordServiceImpl extends ServiceImpl<OperationRecordMapper, OperationRecord> implements OperationRecordService {

    @Override
    public void add(OperationRecordParam param){
        OperationRecord entity = getEntity(param);
		this.save(entity);
    }

    @Override
    public void viewAdd(OperationRecordParam param){
        // With no logged-in user the param is saved as passed, so userId, operateTime and
        // validFlag keep whatever the caller set, which may be null.
        SecurityUser user = BaseSecurityUtil.getUser();
        if(user!=null) {
            param.setUserId(user.getId().toString());
            param.setOperateTime(new Date());
            param.setValidFlag("1");
        }
        OperationRecord entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public void delete(OperationRecordParam param){
        this.removeById(getKey(param));
    }

    @Override
    public void update(OperationRecordParam param){
        OperationRecord oldEntity = getOldEntity(param);
        OperationRecord newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public OperationRecordResult findBySpec(OperationRecordParam param){
        return null;
    }

    @Override
    public List<OperationRecordResult> findListBySpec(OperationRecordParam param){
        return null;
    }

	@Override
    public LayuiPageInfo findPageBySpec(OperationRecordParam param){
		// defaultPage takes no arguments, so the page is not derived from the param; the param
		// goes to customPageList alongside the page, and the filled IPage is wrapped for the Layui
		// table.
		Page pageContext = getPageContext();
		IPage page = this.baseMapper.customPageList(pageContext, param);
		return LayuiPageFactory.createPageInfo(page);
    }

    /**
     * Only the param's id serves as the primary key, for both delete and getOldEntity.
     */
    private Serializable getKey(OperationRecordParam param){
        return param.getId();
    }

    private Page getPageContext() {
		return LayuiPageFactory.defaultPage();
	}

    private OperationRecord getOldEntity(OperationRecordParam param) {
        return this.getById(getKey(param));
    }

    /**
     * Properties are copied by matching name from param to entity, so any field the param leaves
     * unset stays at the entity's default.
     */
    private OperationRecord getEntity(OperationRecordParam param) {
        OperationRecord entity = new OperationRecord();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }
}
