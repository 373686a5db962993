package com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.dto.CrmContactCharacter11Crmcontactcharacter1dataset1;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.model.CrmContactCharacter11;
import com.garnedor.crm.core.crm.datasourcefolder.lianxiren.crmcontactcharacter11.vo.CrmContactCharacter11PageVO;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 联系人角色11 服务类
 * </p>
 *
 */
public interface CrmContactCharacter11Service extends HussarService<CrmContactCharacter11> {

    /**
    * 表格查询
    *
    * @param page 分页参数
    * @return 查询结果
    */
    ApiResponse<CrmContactCharacter11PageVO> hussarQueryPage(Page<CrmContactCharacter11> page);

    /**
    * 批量物理删除
    *
    * @param ids 删除id
    * @return 是否删除成功
    */
    ApiResponse<Boolean> del(List<String> ids);

    /**
    * 新增或修改
    *
    * @param crmContactCharacter11 实体
    * @return 实体id
    */
    ApiResponse<String> insertOrUpdate(CrmContactCharacter11 crmContactCharacter11);

    /**
    * 表单查询
    *
    * @param id id
    * @return 结果
    */
    ApiResponse<CrmContactCharacter11> formQuery(String id);/**
    * 表格查询
    *
    * @param crmcontactcharacter1dataset1 分页参数
    * @return 查询结果
    */
    ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1Page(CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);
    /**
    * 表格查询
    *
    * @param crmcontactcharacter1dataset1 分页参数
    * @return 查询结果
    */
    ApiResponse<CrmContactCharacter11PageVO> hussarQuerycrmContactCharacter1Condition_1crmContactCharacter1Sort_1Page(CrmContactCharacter11Crmcontactcharacter1dataset1 crmcontactcharacter1dataset1);}
