/*
 * Exposes paged queries and deletion of product price rows over HTTP, each handler passing its
 * input to CrmProdouctPrice1Service and wrapping the answer. Both query handlers build a new pager
 * from the request's current and size and let the service run the query. They then return a map of
 * the total, the rows and a code of "0" inside ApiResponse.success.
 */
package com.garnedor.crm.core.datasourcefolder.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.datasourcefolder.model.CrmProdouctPrice1;
import com.garnedor.crm.core.datasourcefolder.qo.PropriceUnionPropriceuniondataset1;
import com.garnedor.crm.core.datasourcefolder.service.CrmProdouctPrice1Service;
import com.garnedor.hussar.core.base.controller.BaseController;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 产品价格表-联合查询1 前端控制器
 * </p>
 *
 */
@RestController("crm.datasourcefolder.CrmProdouctPrice1Controller")
@RequestMapping("/datasourceFolder/crmProdouctPrice1")
public class CrmProdouctPrice1Controller extends BaseController {
    @Autowired
    private CrmProdouctPrice1Service crmProdouctPrice1Service;

    /**
    * 联合查询1涉及的查询单表查询
    *
     * @param page
     * @return
     */
    @PostMapping("/hussarQueryPage")
    public ApiResponse<Map<String, Object>> hussarQueryPage(@RequestBody Page page) {
        Map<String, Object> result = new HashMap<>(3);
        // Only current and size are copied from the posted page; other paging fields sent by the
        // client are not passed on.
        Page<CrmProdouctPrice1> pager = new Page<>(page.getCurrent(), page.getSize());
        List<CrmProdouctPrice1> list = crmProdouctPrice1Service.hussarQueryPage(pager);
        // Read after the service call, because a new Page starts with a total of 0 and the paged
        // query is what sets it; this is the overall total, not the size of this page.
        result.put("count", pager.getTotal());
        result.put("data", list);
        result.put("code", "0");
        return ApiResponse.success(result);
    }

   /**
    * 联合查询1自定义联合查询1涉及的查询单表查询
    *
     * @param crmProdouctPrice1DataSet_1
     * @return
     */
    @PostMapping("/hussarQuerycrmProdouctPrice1Condition_1Page")
    public ApiResponse<Map<String, Object>> hussarQuerycrmProdouctPrice1Condition_1Page(@RequestBody PropriceUnionPropriceuniondataset1 crmProdouctPrice1DataSet_1) {
        Map<String, Object> result = new HashMap<>(3);
        // Paging values come from the condition object itself, which carries both the filters and
        // current/size.
        Page<CrmProdouctPrice1> pager = new Page<>(crmProdouctPrice1DataSet_1.getCurrent(), crmProdouctPrice1DataSet_1.getSize());
        List<CrmProdouctPrice1> list = crmProdouctPrice1Service.hussarQuerycrmProdouctPrice1Condition_1Page(pager, crmProdouctPrice1DataSet_1);
        result.put("count", pager.getTotal());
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
        // The ids arrive as a repeated or comma-separated request parameter and are handed to the
        // service as a list; the Boolean it returns is sent back unchanged.
        return ApiResponse.success(crmProdouctPrice1Service.del(Arrays.asList(ids)));
    }

}
