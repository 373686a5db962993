/*
 * Wraps an Elasticsearch RestHighLevelClient to index, read, update, delete and copy knowledge
 * documents in one configured index, and to run paged, highlighted searches. Searches enter
 * through matchQuery or multiMatchQuery, which build a query and hand it to doQuery to choose
 * paging, highlighting and sort order. Then handleHits turns the hits into maps with the hit id, a
 * formatted size and highlight fragments merged into the source fields. IOExceptions from the
 * client are rethrown as RuntimeException. getAggList turns terms-aggregation buckets into
 * labelled entries, translating some keys through the dictionary service.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.ComplexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.EsParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.SortParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response.ESResponse;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.action.update.UpdateRequest;
import org.elasticsearch.action.update.UpdateResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.MatchQueryBuilder;
import org.elasticsearch.index.query.MultiMatchQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.rest.RestStatus;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortOrder;
import org.elasticsearch.xcontent.XContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * es工具类
 */
@Service
public class EsUtil {

    private static final Logger log = LoggerFactory.getLogger(EsUtil.class);

    /**
     * Every request in this class targets this single index, read from the
     * elasticsearch.es-index-name property.
     */
    @Value("${elasticsearch.es-index-name}")
    private String INDEX_OF_KNOWLEDGEBASE;

    /**
     * Fields that searchKeys are matched against in multiMatchQuery.
     */
    private final String[] FIELDS_OF_DOC = {"title"};

    /**
     * Fields that doQuery asks Elasticsearch to highlight; only title is listed, so matches in
     * other fields come back without highlight markup.
     */
    private final String[] RED_LINE = {"title"};

    /**
     * Fields that the content parameter is matched against in multiMatchQuery.
     */
    private final String[] FIELDS_OF_CONTENT = {"content"};

    @Autowired
    private RestHighLevelClient client;

    /**
     * Used only by getAggList to turn type and level-type bucket keys into dictionary
     * descriptions.
     */
    @Autowired
    private ISysDicRefService dictService;

    /**
     * 利用Es添加
     *
     * @return 200
     */
    public int addDoc(EsParam esParam) {
        // The document id comes from esParam.getId(), and indexing under an id that already exists
        // replaces that document.
        IndexRequest indexRequest = new IndexRequest(INDEX_OF_KNOWLEDGEBASE).id(esParam.getId());
        indexRequest.source(JSON.toJSONString(esParam), XContentType.JSON);

        IndexResponse response = null;
        try {
            client.index(indexRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Returns 200 whatever status the index response carried; a failure shows up only as a
        // RuntimeException.
        return 200;
    }

    /**
     * 利用id查询文本
     *
     * @return
     */
    public Map<String, Object> getDoc(String docId) {
        GetRequest request = new GetRequest(INDEX_OF_KNOWLEDGEBASE).id(docId);
        GetResponse response = null;
        try {
            response = client.get(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // A missing document yields null rather than an empty map, so callers must null-check.
        if (response.isExists()) {
            return response.getSourceAsMap();
        }
        return null;
    }

    /**
     * 删除文档
     *
     * @return 200
     */
    public int deleteDoc(String docId) {
        DeleteRequest deleteRequest = new DeleteRequest(INDEX_OF_KNOWLEDGEBASE).id(docId);
        DeleteResponse response = null;
        try {
            response = client.delete(deleteRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        RestStatus status = response.status();

        // Returns the status from the response itself rather than a fixed code, so callers can
        // tell a deletion from a missing document.
        return status.getStatus();
    }

    /**
     * 更新文档
     *
     * @return 200
     */
    public int updateDoc(EsParam esParam) {
        // This is a partial update that merges fields into the stored document; fastjson leaves
        // null properties out by default, so null fields in EsParam keep their stored values.
        UpdateRequest request = new UpdateRequest(INDEX_OF_KNOWLEDGEBASE, esParam.getId())
                .doc(JSON.toJSONString(esParam), XContentType.JSON);

        UpdateResponse response = null;
        try {
            response = client.update(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        RestStatus status = response.status();
        return status.getStatus();
    }

    /**
     * 复制
     *
     * @param oldDocId
     * @param newDocId
     * @return
     */
    public int copyDoc(String oldDocId, String newDocId) {
        GetRequest request = new GetRequest(INDEX_OF_KNOWLEDGEBASE).id(oldDocId);
        GetResponse response = null;
        try {
            response = client.get(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (!response.isExists()) {
            // Returns 404 when the source document is missing, without indexing anything.
            return RestStatus.NOT_FOUND.getStatus();
        }
        Map<String, Object> sourceMap = response.getSourceAsMap();
        log.info("****************************************************************************秒传时输出的文档：" + sourceMap);
        // 添加到回收站
        sourceMap.put("recycle", "1");
        sourceMap.put("folderId", "");

        // Indexing under newDocId replaces any document that already has that id.
        IndexRequest indexRequest = new IndexRequest(INDEX_OF_KNOWLEDGEBASE).id(newDocId).source(sourceMap);
        IndexResponse indexResponse = null;
        try {
            indexResponse = client.index(indexRequest, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        RestStatus status = indexResponse.status();
        return status.getStatus();
    }

    /**
     * 匹配查询
     *
     * @param field   字段
     * @param keyword 关键字
     * @return
     */
    public ESResponse<Map<String, Object>> matchQuery(String field, String keyword, Integer page, Integer size) {
        MatchQueryBuilder queryBuilder = QueryBuilders.matchQuery(field, keyword);
        // With empty searchKeys and order and a null sort, doQuery takes its last branch: results
        // sort by processDate descending, with title highlighted.
        SearchResponse response = doQuery(queryBuilder, page, size, null, "", "", null);
        return handleHits(response, size);
    }

    /**
     * page is not defaulted and must be non-null and 1-based; for page 3 and size 10, from is
     * (3-1)*10 = 20. A null size becomes 10.
     */
    private SearchResponse doQuery(QueryBuilder queryBuilder, Integer page, Integer size, String order, String searchKeys, String searchType, SortParam sortParam) {
        if (size == null) {
            size = 10;
        }
        HighlightBuilder highlightBuilder = new HighlightBuilder();
        //relate是作为关联查询 无高亮
        if (!"relate".equals(searchType)) {
            highlightBuilder.preTags("<span style='color:red'>");
            highlightBuilder.postTags("</span>");
            for (String field : RED_LINE) {
                if ("advance".equals(searchType)) {
                    HighlightBuilder.Field fld = new HighlightBuilder.Field(field).requireFieldMatch(true);
                    highlightBuilder.field(fld);
                } else {
                    HighlightBuilder.Field fld = new HighlightBuilder.Field(field);
                    highlightBuilder.field(fld);
                }
            }
        }
        SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();

        // Sort precedence: an explicit sortParam name wins, then score breaks ties.
        // multiMatchQuery sets the name only to processDate, and only together with a direction,
        // so getSort is non-null here.
        if (sortParam != null && sortParam.getName() != null) {
            searchSourceBuilder
                    .from((page - 1) * size)
                    .size(size)
                    .highlighter(highlightBuilder)
                    .query(queryBuilder)
                    .sort(sortParam.getName(), sortParam.getSort())
                    .sort("_score", SortOrder.DESC);
        } else if (StringUtils.isNotBlank(searchKeys)) {
            // With search keys present, an order of "processDate" sorts by date first; any other
            // order sorts by score first, with the other key as tie-breaker.
            if (StringUtils.isNotBlank(order)) {
                if ("_score".equals(order)) {
                    searchSourceBuilder
                            .from((page - 1) * size)
                            .size(size)
                            .highlighter(highlightBuilder)
                            .query(queryBuilder)
                            .sort(order, SortOrder.DESC)
                            .sort("processDate", SortOrder.DESC);
                } else if ("processDate".equals(order)) {
                    searchSourceBuilder
                            .from((page - 1) * size)
                            .size(size)
                            .highlighter(highlightBuilder)
                            .query(queryBuilder)
                            .sort(order, SortOrder.DESC)
                            .sort("_score", SortOrder.DESC);
                } else {
                    searchSourceBuilder
                            .from((page - 1) * size)
                            .size(size)
                            .highlighter(highlightBuilder)
                            .query(queryBuilder)
                            .sort("_score", SortOrder.DESC)
                            .sort("processDate", SortOrder.DESC);
                }
            } else {
                searchSourceBuilder
                        .from((page - 1) * size)
                        .size(size)
                        .highlighter(highlightBuilder)
                        .query(queryBuilder)
                        .sort("_score", SortOrder.DESC)
                        .sort("processDate", SortOrder.DESC);
            }
        } else if (StringUtils.isNotBlank(order)) {
            // Without search keys, popularity ("hot") is used instead of score: processDate then
            // hot, or hot then processDate.
            if ("processDate".equals(order)) {
                searchSourceBuilder
                        .from((page - 1) * size)
                        .size(size)
                        .highlighter(highlightBuilder)
                        .query(queryBuilder)
                        .sort(order, SortOrder.DESC)
                        .sort("hot", SortOrder.DESC);
            } else {
                searchSourceBuilder
                        .from((page - 1) * size)
                        .size(size)
                        .highlighter(highlightBuilder)
                        .query(queryBuilder)
                        .sort("hot", SortOrder.DESC)
                        .sort("processDate", SortOrder.DESC);
            }
        } else {
            // With no sort, keys or order, only processDate descending is applied.
            searchSourceBuilder
                    .from((page - 1) * size)
                    .size(size)
                    .highlighter(highlightBuilder)
                    .query(queryBuilder)
                    .sort("processDate", SortOrder.DESC);
        }
        // DFS_QUERY_THEN_FETCH first gathers term statistics from all shards, so scores are
        // comparable across shards, at the cost of an extra round trip.
        SearchRequest request = new SearchRequest(INDEX_OF_KNOWLEDGEBASE).source(searchSourceBuilder).searchType(SearchType.DFS_QUERY_THEN_FETCH);

        try {
            return client.search(request, RequestOptions.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException();
        }
    }

    /**
     * 处理查询出的内容
     *
     * @param response
     * @return
     */
    private ESResponse<Map<String, Object>> handleHits(SearchResponse response, Integer requestedSize) {
        SearchHits hits = response.getHits();
        ESResponse<Map<String, Object>> result = new ESResponse<>();
        // The page count uses the requested page size, 10 when none was given. For example, 25
        // hits give 3 pages of 10.
        long totalHits = hits.getTotalHits().value;
        // By default Elasticsearch counts hits exactly only up to 10,000 and this search does not
        // change that, so larger totals can be a lower bound.
        result.setTotal(totalHits);
        int pageSize = requestedSize == null || requestedSize < 1 ? 10 : requestedSize;
        // Integer division truncates toward zero, so zero hits give (0-1)/10 + 1 = 1 page, and 10
        // hits give 9/10 + 1 = 1 page.
        int totalPage = (int) ((totalHits - 1) / pageSize) + 1;
        result.setTotalPages(totalPage);
        List<Map<String, Object>> items = result.getItems();
        Iterator<SearchHit> iterator = hits.iterator();
        // step 处理搜索到的内容
        while (iterator.hasNext()) {
            SearchHit searchHit = iterator.next();
            Map<String, Object> source = searchHit.getSourceAsMap();
            // The hit id is written into the source map and overwrites any stored "id" field.
            source.put("id", searchHit.getId());

            // 高亮的字段与非高亮字段拼接
            Map<String, HighlightField> highLightFields = searchHit.getHighlightFields();
            Iterator<String> highLightKeys = highLightFields.keySet().iterator();
            while (highLightKeys.hasNext()) {
                String key = highLightKeys.next();
                HighlightField field = highLightFields.get(key);
                // Fragments are joined with no separator, and the result replaces the field's
                // stored value, so returned fields carry the span markup.
                Text[] fragments = field.fragments();
                StringBuffer sb = new StringBuffer();
                for (Text text : fragments) {
                    sb.append(text);
                }
                source.put(key, sb.toString());
            }
            // 同时高亮的标题和内容或者标题和内容分别高亮
            String title = String.valueOf(source.get("title"));
            if (source.get("size") != null) {
                // Replaces the raw byte count with a formatted string; Long.parseLong throws if
                // the stored value is not an integer, for example "1.5".
                String size = FileSizeFormatter.formatFileSize(Long.parseLong(source.get("size").toString()));
                source.put("size", size);
            }
            // String.valueOf turns a missing description into the text "null", while a missing
            // content becomes "".
            String description = String.valueOf(source.get("description"));
            String content = source.get("content") == null ? "" : String.valueOf(source.get("content"));
            // Content and description are swapped only when markup appears in content but in
            // neither title nor description, so the highlighted text ends up in description; every
            // other hit is added unchanged.
            if (!(!title.contains("<span style='color:red'>") && !description.contains("<span style='color:red'>") && content.contains("<span style='color:red'>"))) {
                items.add(source);
            } else {
                source.put("content", description);
                source.put("description", content);
                items.add(source);
            }
        }
        return result;
    }

    /**
     * 从聚合结果获取对应指标的聚合列表
     *
     * @param aggregationMap
     * @param aggName
     * @return
     */
    private List<Map<String, Object>> getAggList(Map<String, Aggregation> aggregationMap, String aggName) {
        // aggName must name a terms aggregation that is present in the map; anything else fails on
        // the cast or on getBuckets.
        Terms levelTypeTerms = (Terms) aggregationMap.get(aggName);
        List<Map<String, Object>> typeList = new ArrayList<Map<String, Object>>();
        Iterator<? extends Terms.Bucket> termBucketIt = levelTypeTerms.getBuckets().iterator();
        while (termBucketIt.hasNext()) {
            Terms.Bucket next = termBucketIt.next();
            Map<String, Object> levelTypeMap = new HashMap<String, Object>();
            Object key = next.getKey();
            // fieldId keeps the raw bucket key, while id and title below use the translated label.
            levelTypeMap.put("fieldId", key);
            //字典转译
            if ("agg_type".equals(aggName)) {
                // The dictionary is fetched again for each bucket; a key with no matching typeName
                // keeps its raw value.
                List<DicSingle> dicts = dictService.getDictByType("KNOWLEDGE_TYPE");
                for (DicSingle dict : dicts) {
                    if (dict.getTypeName().equals(key)) {
                        key = dict.getTypeDesc();
                        break;
                    }
                }
            }
            if ("agg_levelType".equals(aggName)) {
                List<DicSingle> dicts = dictService.getDictByType("level_type");
                for (DicSingle dict : dicts) {
                    if (dict.getTypeName().equals(key)) {
                        key = dict.getTypeDesc();
                        break;
                    }
                }
            }
            if (("agg_produceDate".equals(aggName) || "agg_processDate".equals(aggName)) && StringUtils.isNotBlank(next.getKeyAsString())) {
                // Date buckets keep only the first ten characters of the key string, which is the
                // date part of an ISO timestamp.
                key = next.getKeyAsString().substring(0, 10);
            }
            if ("agg_contractSerial".equals(aggName) && StringUtils.isBlank(key.toString())) {
                key = "无合同编号";
            }
            // For an "agg_type" bucket with key Report and 4 documents, id is "agg_type Report
            // (4)" and title is "Report (4)".
            levelTypeMap.put("id", aggName + " " + key + " (" + next.getDocCount() + ")");
            levelTypeMap.put("title", key + " (" + next.getDocCount() + ")");
            typeList.add(levelTypeMap);
        }
        return typeList;
    }

    public ESResponse<Map<String, Object>> multiMatchQuery(ComplexParam complexParam) {
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        // step 文本标题相关查询
        if (StringUtils.isNotBlank(complexParam.getSearchKeys())) {
            MultiMatchQueryBuilder multiMatchQueryBuilder = QueryBuilders.multiMatchQuery(complexParam.getSearchKeys(), FIELDS_OF_DOC);
            // The search keys must match, and title carries a boost of 5.
            multiMatchQueryBuilder.field("title", 5);
            boolQueryBuilder.must(multiMatchQueryBuilder);
        }
        // step 按分类过滤
        if (StringUtils.isNotBlank(complexParam.getCategoryId())) {
            // A filter clause: the category must match exactly but does not affect score.
            boolQueryBuilder.filter(QueryBuilders.termQuery("categoryId.keyword", complexParam.getCategoryId()));
        }
        // step 按内容查询
        if (StringUtils.isNotBlank(complexParam.getContent())) {
            MultiMatchQueryBuilder comtentMcultiMatchQueryBuilder = QueryBuilders.multiMatchQuery(complexParam.getContent(), FIELDS_OF_CONTENT);
            comtentMcultiMatchQueryBuilder.field("content", 5);
            // This is a second must clause, so when both search keys and content are given, a
            // document has to match both.
            boolQueryBuilder.must(comtentMcultiMatchQueryBuilder);
        }
        // step 排除类型为头条的文档
        List<String> typeList = new ArrayList<>();
        typeList.add("headline");
        //只取type 不是 headline的
        BoolQueryBuilder typeBoolQueryBuilder = QueryBuilders.boolQuery();
        typeBoolQueryBuilder.must(QueryBuilders.termQuery("type", typeList.get(0)));
        // Any document whose type term is "headline" is excluded.
        boolQueryBuilder.filter(QueryBuilders.boolQuery().mustNot(typeBoolQueryBuilder));
        if (StringUtils.isNotBlank(complexParam.getId())) {
            // Leaves the document with the given id out of the results.
            boolQueryBuilder.filter(QueryBuilders.boolQuery().mustNot(QueryBuilders.termQuery("id", complexParam.getId())));
        }
        if (StringUtils.isBlank(complexParam.getSearchType())) {
            // A blank searchType is changed to "complex" on the caller's object; doQuery treats it
            // like any type other than "relate" or "advance", so title is highlighted without
            // requireFieldMatch.
            complexParam.setSearchType("complex");
        }
        SortParam sort = new SortParam();
        if (CollectionUtils.isNotEmpty(complexParam.getOrders())) {
            // Only the first order is used. A column other than processDate leaves the sort name
            // null, so its direction is ignored and doQuery falls back to the order and searchKeys
            // branches.
            OrderItem item = complexParam.getOrders().get(0);
            String name = item.getColumn();
            if (name.equals("processDate")) {
                sort.setName(item.getColumn());
            }
            if (item.isAsc()) {
                sort.setSort(SortOrder.ASC);
            } else {
                sort.setSort(SortOrder.DESC);
            }
        }
        SearchResponse response = doQuery(boolQueryBuilder, complexParam.getPage(), complexParam.getPageSize(), complexParam.getOrder(),
                complexParam.getSearchKeys(), complexParam.getSearchType(), sort);
        // Passes the same page size that doQuery used, so the page count matches the page size
        // applied to the query, including its default of 10.
        return handleHits(response, complexParam.getPageSize());
    }

}
