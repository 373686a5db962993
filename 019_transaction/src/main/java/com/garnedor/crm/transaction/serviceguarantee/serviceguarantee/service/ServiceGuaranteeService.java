package com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeDto;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.dto.ServiceGuaranteeTotalQuery;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.model.ServiceGuarantee;
import com.garnedor.crm.transaction.serviceguarantee.serviceguarantee.vo.ServiceGuaranteePageVO;
import com.garnedor.hussar.common.dto.Increment;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.mp.base.service.HussarService;

import java.util.List;

/**
 * <p>
 * 服务接口
 * </p>
 */
public interface ServiceGuaranteeService extends HussarService<ServiceGuarantee> {

    /**
     * <p>
     * 表格查询
     * </p>
     *
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    ApiResponse<ServiceGuaranteePageVO> hussarQuery();


    /**
     * <p>
     * 服务保障总计数据
     * </p>
     *
     * @param serviceGuaranteeTotalQuery 服务保障总数查询类
     * @return ApiResponse<ServiceGuaranteePageVO>
     */
    ApiResponse<ServiceGuaranteePageVO> totalCalculate(ServiceGuaranteeTotalQuery serviceGuaranteeTotalQuery);


    /**
     * <p>
     * 新增或修改
     * </p>
     *
     * @param serviceGuarantee entity实体
     * @return ApiResponse<String>
     */
    ApiResponse<String> insertOrUpdate(ServiceGuarantee serviceGuarantee);

    /**
     * <p>
     * 表单查询
     * </p>
     *
     * @param id
     * @return ApiResponse<ServiceGuarantee>
     */
    ApiResponse<ServiceGuarantee> formQuery(String id);


    /**
     * <p>
     * 批量物理删除
     * </p>
     *
     * @param ids [id集合]
     * @return ApiResponse<Boolean>
     */
    ApiResponse<Boolean> deleteCascade(List<String> ids);

    /**
     * <p>
     * 表格导入
     * </p>
     *
     * @param tableData 前端json数据
     * @return ApiResponse<Boolean>返回导入是否成功信息
     */
    ApiResponse<Boolean> tableSave(JSONObject tableData);

    /**
     * <p>
     * 可编辑表格数据更新
     * </p>
     *
     * @param tableData 前端json数据
     * @return ApiResponse<Boolean>返回导入是否成功信息
     */
    ApiResponse<Boolean> editTableSave(Increment<ServiceGuarantee> tableData);



    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    ApiResponse<Boolean> flagDelete(List<String> ids);

    /**
     * 服务保障列表
     *
     * @param page
     * @return
     */
    ApiResponse<ServiceGuaranteePageVO> hussarQueryPage(Page<ServiceGuarantee> page);


    /**
     * 查看服务保障列表
     * @param dto
     * @return
     */
    Page<ServiceGuarantee> selectGuaranteeList(ServiceGuaranteeDto dto);

    /**
     * 查询是否本人创建或负责 true:是本人  false：不是本人
     * @param id
     * @return
     */
    ApiResponse<Boolean> isOwner(String id);
}
