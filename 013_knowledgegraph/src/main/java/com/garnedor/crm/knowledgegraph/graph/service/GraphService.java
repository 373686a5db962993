/*
 * Declares the graph operations: a full rebuild that may throw checked exceptions, customer
 * filtering into a map, customer recommendations, a node's tree path, a default-graph check, the
 * current config and a per-version list.
 */
package com.garnedor.crm.knowledgegraph.graph.service;

import com.garnedor.crm.knowledgegraph.graph.dto.CustomerRecommendVo;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;
import java.util.Map;

public interface GraphService {

    void buildGraph() throws Exception;

    //客群画像筛选
    Map<String, Object> customerFilter(Object filter);

    List<CustomerRecommendVo> customerRecommend(Object filter);

    ApiResponse getTreePathByNode(String id,String currentLabel);
    ApiResponse checkDefaultGraph(String id);

    ApiResponse getCurrentConfig();

    ApiResponse list(String version);
}
