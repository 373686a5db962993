/*
 * Serves dictionary entries to the mobile client by type name, but only for types on the list from
 * AfterServiceDictEnum.getDictCodeList(). A GET request's query parameters are bound into a
 * DicType, its typeName is checked against that list, and names that match are passed to the
 * injected ISysDicRefService.
 */
package com.garnedor.crm.afterservice.crm.userClient.dict.controller;

import com.garnedor.crm.afterservice.crm.utils.AfterServiceDictEnum;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.model.DicType;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *<p>
 * 字典管理 控制器
 *</p>
 */
@RestController
@RequestMapping("/crm/mobile/userClient/dict")
public class MobileDictController {

    @Resource
    private ISysDicRefService sysDicRefService;

    /**
     * <p>
     * 根据TypeName查询集合
     * </p>
     *
     * @param dicType 数据字典类型实体
     * @return 数据字典信息集合
     */
    @GetMapping("/selectListByTypeName")
    @ApiOperation(value = "根据TypeName查询集合", notes = "根据TypeName查询集合")
    public ApiResponse<List<DicSingle>> selectListByTypeName(@ApiParam("数据字典类型实体") DicType dicType) {
        // A name not on the list is never passed to the service, so no lookup happens for it.
        if (AfterServiceDictEnum.getDictCodeList().contains(dicType.getTypeName())) {
            return ApiResponse.success(sysDicRefService.getDictByType(dicType.getTypeName()));
        }else {
            // Success with no payload, so clients get no error for an unknown type and must treat
            // missing data as no entries.
            return ApiResponse.success();
        }
    }
}
