/*
 * Answers product-price union queries over HTTP by passing through to PropriceUnionService, either
 * with no filter or with a posted condition object. Both handlers return every matching row
 * unpaged, in the same count/data/code map the other controllers use.
 */
package com.garnedor.crm.core.datasourcefolder.controller;

import com.garnedor.crm.core.datasourcefolder.model.PropriceUnion;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.PropriceUnionService;
import com.garnedor.hussar.core.base.controller.BaseController;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品价格-前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.PropriceUnionController")
@RequestMapping("/datasourcefolder/propriceUnion")
public class PropriceUnionController extends BaseController {
    @Autowired
    private PropriceUnionService propriceUnionService;

   /**
    * 联合查询1涉及的查询表查询
    *
     * @return
     */
    @PostMapping("hussarQuery")
    public ApiResponse<Map<String, Object>> hussarQuery() {
        // Mapping paths without a leading slash are joined to the class path, giving
        // /datasourcefolder/propriceUnion/hussarQuery; the folder segment here is all lowercase.
        Map<String, Object> result = new HashMap<>(3);
        List<PropriceUnion> list = propriceUnionService.hussarQuery();
        // count is the size of the returned list since nothing is paged, so the service's list
        // must be non-null.
        result.put("count", list.size());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

   /**
    * 联合查询1自定义联合查询1涉及的查询表查询
    *
     * @param propriceUnionDataSet_1
     * @return
     */
    @PostMapping("hussarQuerypropriceUnionCondition_1")
    public ApiResponse<Map<String, Object>> hussarQuerypropriceUnionCondition_1(@RequestBody PropriceUnionPropriceuniondataset1 propriceUnionDataSet_1) {
        Map<String, Object> result = new HashMap<>(3);
        // The same condition type used by the product and price controllers is accepted here; its
        // paging fields are not read, so all filtered rows come back.
        List<PropriceUnion> list = propriceUnionService.hussarQuerypropriceUnionCondition_1(propriceUnionDataSet_1);
        result.put("count", list.size());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

}
