/*
 * Provides the POST endpoints for data-permission configuration: listing, adding, setting,
 * deleting by id, and changing the modify permission. Every handler delegates to the injected
 * DataRightManageService. The list handler returns the page as success. The write handlers turn
 * the service's boolean or row count into a success or failure ApiResponse with a fixed message.
 */
package com.garnedor.crm.core.datarightmanage.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datarightmanage.dto.DataRightManageDto;
import com.garnedor.crm.core.datarightmanage.model.DataRightManageEntity;
import com.garnedor.crm.core.datarightmanage.service.DataRightManageService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 数据权限配置表 前端控制器
 * </p>
 *
 */
@RestController
public class DataRightManageController {
    @Resource
    private DataRightManageService dataRightManageService;
    /**
     *
     * 获取数据权限配置信息列表
     *
     */
    @PostMapping("/datarightmanage/selectDataRightManageList")
    public ApiResponse<Page> selectDataRightManageList(@RequestBody DataRightManageDto dto) {
        // The service builds the page from the DTO's values, and the result is returned as success
        // even when it is empty.
        Page<DataRightManageEntity> page = dataRightManageService.selectDataRightManageList(dto);
        return ApiResponse.success(page);
    }
    /**
     * 数据权限配置--新增
     *
     */
    @PostMapping("/datarightmanage/addCrmDataRightManage")
    public ApiResponse<Object> addCrmDataRightManage(@RequestBody Map<String,Object> map){
        // The body arrives as a raw map, so field names and types are not checked here. Only the
        // service's boolean picks the message.
        if(dataRightManageService.addCrmDataRightManage(map)){
            return ApiResponse.success("保存成功");
        }
        else{
            return ApiResponse.fail("保存失败");
        }
    }
    /**
     * 数据权限配置--设置
     *
     */
    @PostMapping("/datarightmanage/saveCrmDataRightManage")
    public ApiResponse<Object> saveCrmDataRightManage(@RequestBody DataRightManageEntity dataRightManageEntity){
        if(dataRightManageService.saveCrmDataRightManage(dataRightManageEntity)){
            return ApiResponse.success("保存成功");
        }
        else{
            return ApiResponse.fail("保存失败");
        }
    }
    /**
     * 数据权限配置--删除
     *
     */
    @PostMapping("/datarightmanage/updateDelFlagByIds")
    public ApiResponse<Object> updateDelFlagByIds(@RequestBody DataRightManageDto dataRightManageDto){
        // Only dataRightManageId is read from the body. It is wrapped in a one-element list so the
        // bulk service call can be reused.
        List<Long> ids = new ArrayList<>();
        ids.add(dataRightManageDto.getDataRightManageId());
        int num = dataRightManageService.updateDelFlagByIds(ids);
        // A count above zero means at least one row changed. Zero, for example an unknown id,
        // gives the failure response.
        if(num > 0 ){
            return ApiResponse.success("删除成功");
        }
        return ApiResponse.fail("删除失败");
    }
    /**
     * 数据权限配置--更新修改权限
     *
     */
    @PostMapping("/datarightmanage/updateModifyPowerById")
    public ApiResponse<Object> updateModifyPowerById(@RequestBody DataRightManageEntity dto){
        // Spring's isEmpty treats a null id as empty, so a body without an id fails before any
        // lookup.
        if (StringUtils.isEmpty(dto.getDataRightManageId())) {
            return ApiResponse.fail("更新修改权限失败");
        }
        // The stored row is loaded first, so only modifyPower comes from the request and every
        // other column keeps its saved value.
        DataRightManageEntity dataRightManageEntity = dataRightManageService.getById(dto.getDataRightManageId());
        if (dataRightManageEntity == null) {
            return ApiResponse.fail("更新修改权限失败");
        }
        dataRightManageEntity.setDataRightManageId(dto.getDataRightManageId());
        dataRightManageEntity.setModifyPower(dto.getModifyPower());
        // The loaded entity carries an id, so MyBatis-Plus saveOrUpdate updates that row.
        boolean flag = dataRightManageService.saveOrUpdate(dataRightManageEntity);
        if (flag) {
            return ApiResponse.success("更新修改权限成功");
        }
        return ApiResponse.fail("更新修改权限失败");
    }
}
