/*
 * Implements the search service on top of EsUtilNew. Keyword searches first record each
 * space-separated keyword through HistorySearchService and then run a multi-match query.
 * Recommendations, deletion and view-count updates go straight to the index. The home search
 * combines several small per-type queries with one paged query over all types. The view-count
 * update is a read-modify-write: it loads the stored document, copies it into an EsParam, changes
 * only hot and writes it back.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.impl;

import com.garnedor.crm.knowledge.knowledge.config.DateConverter;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.ComplexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.EsParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response.ESResponse;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.service.SearchService;
import com.garnedor.crm.knowledge.knowledge.modular.common.utils.EsUtilNew;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.service.HistorySearchService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SearchServiceImpl implements SearchService {

    @Autowired
    private EsUtilNew esUtil;

    @Autowired
    private HistorySearchService historySearchService;

    @Override
    public Map<String, Object> searchIndex(String searchKeys, Integer page, Integer pageSize, String typeMain) {
        // 添加搜索历史信息
        if (StringUtils.isNotBlank(searchKeys)) {
            // Splitting on a single space keeps empty pieces between repeated spaces, e.g. "a  b"
            // yields "a", "", "b", and each piece, including the empty one, is passed to
            // addHistory.
            String[] keywords = searchKeys.split(" ");
            for (String keyword : keywords) {
                historySearchService.addHistory(keyword);
            }
        }
        Map<String, Object> map = new HashMap<>();
        List<String> type = new ArrayList<>();
        // type包括百科、视频、图集 新闻
        if (page == 1) {
            type.add("encyclopedia");
            // 百科结果集
            ComplexParam complexParam = new ComplexParam(searchKeys, 1, 1, type);
            ESResponse<Map<String, Object>> encyclopedia = esUtil.multiMatchQuery(complexParam);
            // Only the item list is stored for the typed results, whereas "all" below keeps the
            // whole ESResponse.
            map.put("encyclopedia", encyclopedia.getItems());
            // The list is reused across queries, so the previous type is removed before the next
            // is added, keeping exactly one type per query.
            type.remove(0);
            // 图集结果集
            type.add("picture_collection");
            complexParam = new ComplexParam(searchKeys, 1, 3, type);
            ESResponse<Map<String, Object>> picture = esUtil.multiMatchQuery(complexParam);
            map.put("picture_collection", picture.getItems());
            type.remove(0);
            // 视频结果集
            type.add("video");
            complexParam = new ComplexParam(searchKeys, 1, 3, type);
            ESResponse<Map<String, Object>> video = esUtil.multiMatchQuery(complexParam);
            map.put("video", video.getItems());
            type.remove(0);
            // 新闻结果集
            type.add("headline");
            complexParam = new ComplexParam(searchKeys, 1, 5, type);
            ESResponse<Map<String, Object>> headline = esUtil.multiMatchQuery(complexParam);
            map.put("headline", headline.getItems());
        }
        // 全部结果集
        ComplexParam complexParam = new ComplexParam(searchKeys, page, pageSize);
        ESResponse<Map<String, Object>> all = esUtil.multiMatchQuery(complexParam);
        map.put("all", all);
        return map;
    }

    @Override
    public ESResponse<Map<String, Object>> search(ComplexParam complexParam) {
        String searchKeys = complexParam.getSearchKeys();
        // 添加搜索历史信息
        if (StringUtils.isNotBlank(searchKeys)) {
            String[] keywords = searchKeys.split(" ");
            for (String keyword : keywords) {
                historySearchService.addHistory(keyword);
            }
        }
        return esUtil.multiMatchQuery(complexParam);
    }

    @Override
    public ESResponse<Map<String, Object>> getRecommend(ComplexParam complexParam) {
        // No search history is recorded for recommendations.
        return esUtil.recommendMultiMatchQuery(complexParam);
    }

    @Override
    public int deletFile(String fileId) {
        return esUtil.deleteDoc(fileId);
    }

    @Override
    public void updateHot(String fileInfoId, Long hot) {
        EsParam esParam;
        // A blank id or a null hot makes this method do nothing.
        if (StringUtils.isNotBlank(fileInfoId) && hot != null) {
            Map<String, Object> doc = esUtil.getDoc(fileInfoId);
            esParam = new EsParam();
            // 注册转换器用于将map转为实体类
            ConvertUtils.register(new DateConverter(), Date.class);
            try {
                BeanUtils.populate(esParam, doc);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // 设置浏览量
            esParam.setHot(hot);
            esUtil.updateDoc(esParam);
        }
    }
}
