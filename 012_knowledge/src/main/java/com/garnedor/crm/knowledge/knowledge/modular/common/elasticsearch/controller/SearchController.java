/*
 * Exposes the search endpoints under /search. Each one hands its request straight to SearchService
 * and wraps the result with ResponseData.success. The two query endpoints and the recommendation
 * endpoint take a validated JSON body. updateHot and deletFile read plain request parameters and
 * reject a blank id before reaching the service.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.controller;

import com.garnedor.crm.knowledge.knowledge.config.NoWrapApiResponse;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.ComplexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.SearchIndexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response.ESResponse;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.SearchService;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/search")
public class SearchController {

    @Autowired
    private SearchService searchService;

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/searchIndex")
    public ResponseData searchIndex(@Validated @RequestBody SearchIndexParam searchIndexParam) {
        Map<String, Object> response = searchService.searchIndex(searchIndexParam.getSearchKeys(), searchIndexParam.getPage(),
              searchIndexParam.getPageSize(), searchIndexParam.getTypeMain());
        return ResponseData.success(response);
    }

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/index")
    public ResponseData search(@Validated @RequestBody ComplexParam complexParam) {
        ESResponse<Map<String, Object>>  response = searchService.search(complexParam);
        return ResponseData.success(response);
    }

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/getRecommend")
    public ResponseData getRecommend(@Validated @RequestBody ComplexParam complexParam) {
       ESResponse<Map<String, Object>> response = searchService.getRecommend(complexParam);
       return ResponseData.success(response);
    }

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/updateHot")
    public ResponseData updateHot(String id, Long hot) {
        if (StringUtils.isBlank(id)) {
            return ResponseData.error("浏览量更新失败");
        }
        searchService.updateHot(id, hot);
        return ResponseData.success();
    }

    @ResponseBody
    @NoWrapApiResponse
    @RequestMapping("/deletFile")
    public ResponseData deletFile(String id) {
        if (StringUtils.isBlank(id)) {
            return ResponseData.error("删除失败");
        }
        searchService.deletFile(id);
        return ResponseData.success();
    }

}
