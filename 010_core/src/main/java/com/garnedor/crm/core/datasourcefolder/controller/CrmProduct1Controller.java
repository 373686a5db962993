/*
 * Serves product rows over HTTP through CrmProduct1Service: one paged query, two unpaged queries,
 * a single-row lookup by id and a bulk delete. Query handlers return a map with count, data and a
 * code of "0" wrapped in ApiResponse.success. The paged handler takes its count from the pager
 * total, while the unpaged ones use the size of the returned list.
 */
package com.garnedor.crm.core.datasourcefolder.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datasourcefolder.model.CrmProduct1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.CrmProduct1Service;
import com.garnedor.hussar.core.base.controller.BaseController;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品表-联合查询1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.CrmProduct1Controller")
@RequestMapping("/datasourceFolder/crmProduct1")
public class CrmProduct1Controller extends BaseController {
    @Autowired
    private CrmProduct1Service crmProduct1Service;

    /**
    * 联合查询1涉及的查询单表查询
    *
     * @param page
     * @return
     */
    @PostMapping("/hussarQueryPage")
    public ApiResponse<Map<String, Object>> hussarQueryPage(@RequestBody Page page) {
        Map<String, Object> result = new HashMap<>(3);
        // A fresh pager is built from current and size only; its total stays 0 until the service
        // has run the paged query.
        Page<CrmProduct1> pager = new Page<>(page.getCurrent(), page.getSize());
        List<CrmProduct1> list = crmProduct1Service.hussarQueryPage(pager);
        result.put("count", pager.getTotal());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

    /**
    * 联合查询1获取表单
    *
     * @param id
     * @return
     */
    @GetMapping("/formQuery")
    public ApiResponse<CrmProduct1> formQuery(@RequestParam("id") String id) {
        // The id is passed to the service as a string and the service's result is wrapped as
        // success as it is.
        return ApiResponse.success(crmProduct1Service.formQuery(id));
    }

   /**
    * 联合查询1涉及的查询表查询
    *
     * @return
     */
    @PostMapping("/hussarQuery")
    public ApiResponse<Map<String, Object>> hussarQuery() {
        Map<String, Object> result = new HashMap<>(3);
        List<CrmProduct1> list = crmProduct1Service.hussarQuery();
        // Nothing is paged here, so count is the number of rows returned, and the service's list
        // must be non-null.
        result.put("count", list.size());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

   /**
    * 联合查询1自定义联合查询1涉及的查询表查询
    *
     * @param crmProduct1DataSet_1
     * @return
     */
    @PostMapping("/hussarQuerycrmProduct1Condition_1")
    public ApiResponse<Map<String, Object>> hussarQuerycrmProduct1Condition_1(@RequestBody PropriceUnionPropriceuniondataset1 crmProduct1DataSet_1) {
        Map<String, Object> result = new HashMap<>(3);
        // Unlike the paged handlers, this one does not read the condition object's current and
        // size; the full filtered list is returned.
        List<CrmProduct1> list = crmProduct1Service.hussarQuerycrmProduct1Condition_1(crmProduct1DataSet_1);
        result.put("count", list.size());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

    /**
    * 联合查询1删除表单
    *
     * @param ids
     * @return
     */
    @PostMapping("/del")
    public ApiResponse<Boolean> del(@RequestParam("ids") String[] ids) {
        // Converts the id array to a list for the service and returns its Boolean as the response
        // data.
        return ApiResponse.success(crmProduct1Service.del(Arrays.asList(ids)));
    }

}
