/*
 * Stores, fetches, copies, deletes and searches knowledge documents in one configured
 * Elasticsearch index, and rewrites their permission fields, through a Spring-injected high-level
 * REST client. The public search methods build a bool query from a ComplexParam: a full-text
 * multi_match, filters on type, tags, contributor, department and processDate range, and, for two
 * of them, a permission filter taken from the current security user. Each then hands the query to
 * one of three private builders that set paging, sorting and optional red-span highlighting. Every
 * search response goes through handleHits, which flattens each hit into its source map, adds the
 * document id, overwrites fields with highlighted fragments and computes page totals.
 * Single-document operations return the HTTP status code Elasticsearch reports. The permission
 * methods come in per-document, bulk and update-by-query forms, and each touches only the
 * permission fields passed as non-null.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.utils;

import com.alibaba.fastjson.JSON;
import com.garnedor.crm.knowledge.knowledge.knowledgepermission.dto.PermissionUpdateDTO;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.ComplexParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.dto.EsParam;
import com.garnedor.crm.knowledge.knowledge.modular.common.elasticsearch.model.response.ESResponse;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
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
import org.elasticsearch.index.query.RangeQueryBuilder;
import org.elasticsearch.index.reindex.BulkByScrollResponse;
import org.elasticsearch.index.reindex.UpdateByQueryRequest;
import org.elasticsearch.rest.RestStatus;
import org.elasticsearch.script.Script;
import org.elasticsearch.script.ScriptType;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortOrder;
import org.elasticsearch.xcontent.XContentType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * <p>
 * elasticSearch操作工具类
 * </p>
 *
 */
@Service
public class EsUtilNew {

  /**
   * Every request in this class, read or write, targets this one index name, resolved from
   * configuration when the bean is created, so changing the property moves all operations
   * together.
   */
  @Value("${elasticsearch.es-index-name}")
  private String INDEX_OF_KNOWLEDGEBASE;

  /**
   * 在记录中需要渲染的字段集合
   */
  private final String[] FIELDS_OF_DOC = {"title", "content", "contributor", "contributorDept", "contractSerial", "keywords.keyword", "description"};

  /**
   * 在记录标题需要渲染的标题名称
   */
  private final String[] RED_LINE = {"title"};

  /**
   * 在内容中需要渲染的标题名称
   */
  private final String[] FIELDS_OF_CONTENT = {"content"};

  /**
   * The injected client shared by every method; no method here closes it, so its lifecycle belongs
   * to the container.
   */
  @Autowired
  private RestHighLevelClient client;
  /**
   * Used only by getAggList, to turn aggregation bucket codes into display descriptions.
   */
  @Autowired
  private ISysDicRefService dictService;


  /**
   * <p>
   * 新增文档
   * </p>
   *
   * @param esParam 新增文档ES模板
   * @return int ES状态码
   */
  public int addDoc(EsParam esParam) {
    // Indexing with an explicit id means a second call with the same id replaces the whole stored
    // document rather than adding a duplicate; Elasticsearch then answers 200 instead of 201.
    IndexRequest indexRequest = new IndexRequest(INDEX_OF_KNOWLEDGEBASE).id(esParam.getId());
    // The whole EsParam is serialized with fastjson, so stored source fields carry the DTO's
    // property names, and the searches below filter, sort and highlight on names such as title,
    // content and processDate.
    indexRequest.source(JSON.toJSONString(esParam), XContentType.JSON);
    IndexResponse response = null;
    try {
      response = client.index(indexRequest, RequestOptions.DEFAULT);
    } catch (IOException e) {
      // Transport failures are rethrown unchecked, so the int result only ever reflects an answer
      // the cluster actually returned.
      throw new RuntimeException(e);
    }
    RestStatus status = response.status();
    return status.getStatus();
  }


  /**
   * <p>
   * 根据ID获取文档
   * </p>
   *
   * @param docId ID
   * @return Map<String, Object> ES的请求结果
   */
  public Map<String, Object> getDoc(String docId) {
    GetRequest request = new GetRequest(INDEX_OF_KNOWLEDGEBASE).id(docId);
    GetResponse response = null;
    try {
      response = client.get(request, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    // A missing document yields null rather than an empty map, so callers must null-check before
    // reading fields.
    if (response.isExists()) {
      return response.getSourceAsMap();
    }
    return null;
  }


  /**
   * <p>
   * 根据ID删除文档
   * </p>
   *
   * @param docId ID
   * @return int ES的请求结果状态码
   */
  public int deleteDoc(String docId) {
    DeleteRequest deleteRequest = new DeleteRequest(INDEX_OF_KNOWLEDGEBASE).id(docId);
    DeleteResponse response = null;
    try {
      // The high-level client reports a delete of a missing id as a not-found result rather than
      // an exception, so that case comes back as status 404.
      response = client.delete(deleteRequest, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    RestStatus status = response.status();
    return status.getStatus();
  }


  /**
   * <p>
   * 根据ID更新文档
   * </p>
   *
   * @param esParam 更新文档ES模板（ID无法更新）
   * @return int ES状态码
   */
  public int updateDoc(EsParam esParam) {
    // This is a partial update: the serialized EsParam is merged into the stored source, so fields
    // it carries overwrite stored ones and fields absent from the JSON are kept. fastjson omits
    // null properties by default, so a null DTO property leaves the stored value unchanged. The
    // target id is taken from the same DTO, so it selects the document and cannot itself be
    // changed.
    UpdateRequest request = new UpdateRequest(INDEX_OF_KNOWLEDGEBASE, esParam.getId()).doc(JSON.toJSONString(esParam), XContentType.JSON);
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
   * <p>
   * 复制文档，复制到回收站
   * </p>
   *
   * @param oldDocId ID
   * @param newDocId ID
   * @return int ES的请求结果状态码
   */
  public int copyDoc(String oldDocId, String newDocId) {
    // The copy is built from the stored source of the old document, not from any caller-supplied
    // DTO.
    GetRequest request = new GetRequest(INDEX_OF_KNOWLEDGEBASE).id(oldDocId);
    GetResponse response = null;
    try {
      response = client.get(request, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    if (!response.isExists()) {
      // Nothing is written when the source is absent; the caller gets 404 as a plain code, in the
      // same form as the success statuses.
      return RestStatus.NOT_FOUND.getStatus();
    }
    Map<String, Object> sourceMap = response.getSourceAsMap();
    System.out.println("****************************************************************************秒传时输出的文档："+sourceMap);
    // The copy is marked recycled and detached from its folder, while the document under oldDocId
    // is left as it was, so both exist in the index afterwards.
    sourceMap.put("recycle", "1");
    sourceMap.put("folderId", "");
    // Indexing under newDocId creates or wholly replaces that document; if newDocId equals
    // oldDocId, the original itself is overwritten with the recycled flag and empty folder.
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
   * <p>
   * 对单个字段进行条件查询
   * </p>
   *
   * @param field   字段名
   * @param keyword 关键字
   * @param page    页数
   * @param size    当页数据量
   * @return 查询结果
   */
  public ESResponse<Map<String, Object>> matchQuery(String field, String keyword, Integer page, Integer size) {
    // A single analysed match query with no permission, type or date filters. Empty searchKeys
    // make doQuery sort by processDate only, and the empty searchType keeps highlighting on with
    // default field matching. page must be non-null, because doQuery computes the offset from it.
    MatchQueryBuilder queryBuilder = QueryBuilders.matchQuery(field, keyword);
    SearchResponse response = doQuery(queryBuilder, page, size, null, "", "", "");
    return handleHits(response, size);
  }


  /**
   * <p>
   * doQuery 高亮查询(查询方法)
   * </p>
   *
   * @param queryBuilder 查询条件封装
   * @param page         页码
   * @param size         每页大小
   * @param order        排序类型
   * @param typeMain     主题分类
   * @param searchKeys   检索内容
   * @param searchType   搜索类型
   * @return SearchResponse 查询结果
   */
  private SearchResponse doQuery(QueryBuilder queryBuilder, Integer page, Integer size, String order, String typeMain, String searchKeys, String searchType) {
    // A null size falls back to 10, the same fallback handleHits uses for the page count. page has
    // no fallback and is unboxed in the offset arithmetic, so it must be non-null and start at 1.
    if (size == null) {
      size = 10;
    }
    HighlightBuilder highlightBuilder = new HighlightBuilder();
    // The relate search type leaves the highlighter with no tags and no fields, so hits come back
    // without highlight fragments and handleHits merges none.
    if (!"relate".equals(searchType)) {
      // These tags must stay identical to the marker string handleHits searches for when it
      // decides whether to swap content and description.
      highlightBuilder.preTags("<span style='color:red'>");
      highlightBuilder.postTags("</span>");
      HighlightBuilder.Field field = null;
      // 红线
      for (String s : FIELDS_OF_DOC) {
        // The advance search type sets require_field_match explicitly on each field; the other
        // types leave it at the highlighter's default.
        if ("advance".equals(searchType)) {
          field = new HighlightBuilder.Field(s).requireFieldMatch(true);
          highlightBuilder.field(field);
        } else {
          field = new HighlightBuilder.Field(s);
          highlightBuilder.field(field);
        }
      }
      //不分词高亮
      if ("picture_collection".equals(typeMain) || "video".equals(typeMain)) {
        // Zero fragments makes Elasticsearch return each highlighted field whole instead of cut
        // into snippets, so picture collection and video records keep their full text in the
        // highlight.
        highlightBuilder.numOfFragments(0);
      }
    }

    SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
    // With search text present, the sorts pair _score and processDate as mutual tiebreakers.
    // Without it, ordering uses processDate alone, even when the query itself produces scores, as
    // matchQuery's does.
    if (StringUtils.isNotBlank(searchKeys)) {
      if (StringUtils.isNotBlank(order)) {
        if ("_score".equals(order)) {
          // from is zero-based: page 1 with size 10 starts at hit 0, and page 3 starts at hit 20.
          // Relevance comes first here, and the newest processDate breaks ties.
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort(order, SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        } else if ("processDateDesc".equals(order)) {
          // Newest first; hits with equal dates fall back to relevance.
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC)
            .sort("_score", SortOrder.DESC);
        } else if ("processDateAsc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("processDate", SortOrder.ASC)
            .sort("_score", SortOrder.DESC);
        } else {
          // Any unrecognised order value behaves like _score.
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("_score", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .highlighter(highlightBuilder)
          .query(queryBuilder)
          .sort("_score", SortOrder.DESC)
          .sort("processDate", SortOrder.DESC);
      }
    } else {
      // Without search text, _score is not a recognised order: it and any other unknown value fall
      // through to newest-first, the same as processDateDesc.
      if (StringUtils.isNotBlank(order)) {
        if ("processDateDesc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC);
        } else if ("processDateAsc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("processDate", SortOrder.ASC);
        } else {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .highlighter(highlightBuilder)
          .query(queryBuilder)
          .sort("processDate", SortOrder.DESC);
      }
    }

    // DFS_QUERY_THEN_FETCH first gathers term statistics from all shards, so scores are comparable
    // across shards, at the cost of an extra round trip; the two sibling builders make the same
    // choice.
    SearchRequest request = new SearchRequest(INDEX_OF_KNOWLEDGEBASE).source(searchSourceBuilder).searchType(SearchType.DFS_QUERY_THEN_FETCH);
    try {
      return client.search(request, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException();
    }
  }

  /**
   * <p>
   * doQuery 无高亮查询
   * </p>
   *
   * @param queryBuilder 查询条件封装
   * @param page         页码
   * @param size         每页大小
   * @param order        排序类型
   * @param typeMain     主题分类
   * @param searchKeys   检索内容
   * @param searchType   查询类型
   * @return SearchResponse 查询结果
   */
  private SearchResponse doQueryNoHighlight(QueryBuilder queryBuilder, Integer page, Integer size, String order,
                                            String typeMain, String searchKeys, String searchType) {
    if (size == null) {
      size = 10;
    }

    // Paging and sort rules match doQuery branch for branch, but no highlighter is attached, so
    // hits carry only their stored source.
    SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
    if (StringUtils.isNotBlank(searchKeys)) {
      if (StringUtils.isNotBlank(order)) {
        if ("_score".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort(order, SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        } else if ("processDateDesc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC)
            .sort("_score", SortOrder.DESC);
        } else if ("processDateAsc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("processDate", SortOrder.ASC)
            .sort("_score", SortOrder.DESC);
        } else {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("_score", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .query(queryBuilder)
          .sort("_score", SortOrder.DESC)
          .sort("processDate", SortOrder.DESC);
      }
    } else {
      if (StringUtils.isNotBlank(order)) {
        if ("processDateDesc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC);
        } else if ("processDateAsc".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("processDate", SortOrder.ASC);
        } else {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .query(queryBuilder)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .query(queryBuilder)
          .sort("processDate", SortOrder.DESC);
      }
    }

    SearchRequest request = new SearchRequest(INDEX_OF_KNOWLEDGEBASE).source(searchSourceBuilder).searchType(SearchType.DFS_QUERY_THEN_FETCH);
    try {
      return client.search(request, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException();
    }
  }

  /**
   * <p>
   * doRecommendQuery 推荐高亮查询(按热度优先排序)
   * </p>
   *
   * @param queryBuilder 查询条件封装
   * @param page         页码
   * @param size         每页大小
   * @param order        排序类型
   * @param typeMain     主题分类
   * @param searchKeys   检索内容
   * @param searchType   搜索类型
   * @return SearchResponse 查询结果
   */
  private SearchResponse doRecommendQuery(QueryBuilder queryBuilder, Integer page, Integer size, String order, String typeMain, String searchKeys, String searchType) {
    if (size == null) {
      size = 10;
    }
    // Highlighting is configured exactly as in doQuery; only the sort differs.
    HighlightBuilder highlightBuilder = new HighlightBuilder();
    if (!"relate".equals(searchType)) {
      highlightBuilder.preTags("<span style='color:red'>");
      highlightBuilder.postTags("</span>");
      HighlightBuilder.Field field = null;
      // 红线
      for (String s : FIELDS_OF_DOC) {
        if ("advance".equals(searchType)) {
          field = new HighlightBuilder.Field(s).requireFieldMatch(true);
          highlightBuilder.field(field);
        } else {
          field = new HighlightBuilder.Field(s);
          highlightBuilder.field(field);
        }
      }
      //不分词高亮
      if ("picture_collection".equals(typeMain) || "video".equals(typeMain)) {
        highlightBuilder.numOfFragments(0);
      }
    }

    SearchSourceBuilder searchSourceBuilder = new SearchSourceBuilder();
    // hot always sorts first and descending, so popularity outranks relevance and date; _score and
    // then processDate only break ties. Every order value, including _recommend, produces this
    // same hot, _score, processDate sequence when search text is present.
    if (StringUtils.isNotBlank(searchKeys)) {
      if (StringUtils.isNotBlank(order)) {
        if ("_recommend".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("hot", SortOrder.DESC)
            .sort("_score", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        } else {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("hot", SortOrder.DESC)
            .sort("_score", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .highlighter(highlightBuilder)
          .query(queryBuilder)
          .sort("hot", SortOrder.DESC)
          .sort("_score", SortOrder.DESC)
          .sort("processDate", SortOrder.DESC);
      }
    } else {
      // Without search text the sort is hot, then processDate, for every order value.
      if (StringUtils.isNotBlank(order)) {
        if ("_recommend".equals(order)) {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("hot", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        } else {
          searchSourceBuilder.from((page - 1) * size)
            .size(size)
            .highlighter(highlightBuilder)
            .query(queryBuilder)
            .sort("hot", SortOrder.DESC)
            .sort("processDate", SortOrder.DESC);
        }
      } else {
        searchSourceBuilder.from((page - 1) * size)
          .size(size)
          .highlighter(highlightBuilder)
          .query(queryBuilder)
          .sort("hot", SortOrder.DESC)
          .sort("processDate", SortOrder.DESC);
      }
    }

    // Same index and DFS search type as the other builders, so scores are computed the same way
    // across all three.
    SearchRequest request = new SearchRequest(INDEX_OF_KNOWLEDGEBASE).source(searchSourceBuilder).searchType(SearchType.DFS_QUERY_THEN_FETCH);
    try {
      return client.search(request, RequestOptions.DEFAULT);
    } catch (IOException e) {
      throw new RuntimeException();
    }
  }


  /**
   * <p>
   * handleHits 拆分ES的返回结果集,将_source中的信息以及高亮结果提取
   * </p>
   *
   * @param response 返回的参数
   * @param size     当页数据量
   * @return 拆分后的查询结果
   */
  private ESResponse<Map<String, Object>> handleHits(SearchResponse response, Integer size) {
    SearchHits hits = response.getHits();
    ESResponse<Map<String, Object>> result = new ESResponse<>();
    // 总记录数
    long totalHits = hits.getTotalHits().value;
    result.setTotal(totalHits);
    // 分页信息
    int pageSize = size == null || size < 1 ? 10 : size;
    // Ceiling division: 25 hits at 10 per page gives 24/10 + 1 = 3, and 20 hits gives 19/10 + 1 =
    // 2. 0 hits gives -1/10 + 1 = 1, because long division truncates toward zero, so an empty
    // result still reports one page.
    int totalPage = (int) ((totalHits - 1) / pageSize) + 1;
    result.setTotalPages(totalPage);
    // Hits are appended to the list the ESResponse already holds, so that list must exist when the
    // response is created.
    List<Map<String, Object>> items = result.getItems();
    Iterator<SearchHit> iterator = hits.iterator();
    // 遍历
    while (iterator.hasNext()) {
      SearchHit searchHit = iterator.next();
      Map<String, Object> source = searchHit.getSourceAsMap();
      // 放入文件ID
      source.put("id", searchHit.getId());
      // Each highlighted field replaces its plain value in the source map. Keys are the
      // highlighted field names as given, so keywords.keyword arrives as its own dotted entry and
      // is not merged into keywords.
      Map<String, HighlightField> highLightFields = searchHit.getHighlightFields();
      Set<String> highLightKeys = highLightFields.keySet();
      Iterator<String> it = highLightKeys.iterator();
      while(it.hasNext()){
        String key = it.next();
        HighlightField field = highLightFields.get(key);
        Text[] fragments = field.fragments();
        StringBuffer sb = new StringBuffer();
        // All fragments are joined back to back with no separator, so a field with several
        // snippets becomes the snippets run together, not the full original text;
        // numOfFragments(0) avoids this by returning one whole fragment.
        for (Text text : fragments) {
          sb.append(text);
        }
        source.put(key,sb.toString());
      }
      // String.valueOf turns a missing title or description into the text null, which never
      // contains the marker, so an absent field counts as not highlighted; a missing content
      // becomes an empty string instead.
      String title = String.valueOf(source.get("title"));
      String description = String.valueOf(source.get("description"));
      String content = source.get("content") == null ? "" : String.valueOf(source.get("content"));
      // When only content carries the highlight marker, content and description swap places, so
      // the highlighted body snippet shows in the description slot. Example: title and description
      // unmarked, content marked → description now holds the content fragments, and content holds
      // the previous description text, which is null as text if there was none.
      if (!(title.contains("<span style='color:red'>")) && !(description.contains("<span style='color:red'>")) && content.contains("<span style='color:red'>") ) {
        //  需在Description 更新内容
        source.put("content", description);
        source.put("description", content);
      }
      items.add(source);
    }
    return result;
  }


  /**
   * <p>
   * getAggList
   * </p>
   *
   * @param aggregationMap 聚合结果
   * @param aggName        聚合名称(拼接的聚合字段名)
   * @return 返回聚合展示列表
   */
  private List<Map<String, Object>> getAggList(Map<String, Aggregation> aggregationMap, String aggName) {
    // aggName must name a terms aggregation present in the map; the cast and the bucket iteration
    // depend on it.
    Terms levelTypeTerms = (Terms) aggregationMap.get(aggName);
    List<Map<String, Object>> typeList = new ArrayList<>();
    for (Iterator<? extends Terms.Bucket> termBucketIt = levelTypeTerms.getBuckets().iterator();
         termBucketIt.hasNext(); ) {
      Terms.Bucket next = termBucketIt.next();
      Map<String, Object> levelTypeMap = new HashMap<String, Object>();
      // key starts as the raw bucket key and is replaced by a display label below; fieldId keeps
      // the raw value, while id and title use the label.
      Object key = next.getKey();

      levelTypeMap.put("fieldId", key);
      // 判断是不是需要翻译的字段
      if ("agg_type".equals(aggName)) {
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

      // Date buckets keep only the first ten characters of the formatted key string, so this
      // relies on that string being at least ten characters long.
      if (("agg_produceDate".equals(aggName) || "agg_processDate".equals(aggName)) && StringUtils.isNotBlank(next.getKeyAsString())) {
        key = next.getKeyAsString().substring(0, 10);
      }
      // An empty contract serial is shown with a fixed placeholder label rather than as a blank
      // entry.
      if ("agg_contractSerial".equals(aggName) && StringUtils.isBlank(key.toString())) {
        key = "无合同编号";
      }
      // id joins aggregation name, label and count: aggName agg_levelType, label L1 and 4
      // documents give "agg_levelType L1 (4)", while title gives "L1 (4)".
      levelTypeMap.put("id", aggName + " " + key + " (" + next.getDocCount() + ")");
      levelTypeMap.put("title", key + " (" + next.getDocCount() + ")");
      typeList.add(levelTypeMap);
    }
    return typeList;
  }

  /**
   * <p>
   * 对多字段进行混合查询,检索内容以分词结果为匹配基础
   * </p>
   *
   * @param complexParam 混合查询参数封装
   * @return 查询结果
   */
  public ESResponse<Map<String, Object>> multiMatchQuery(ComplexParam complexParam) {
    // Full-text matching goes under must, so it contributes to _score; every other condition goes
    // under filter, which only narrows the results and leaves scores untouched.
    BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();

    // 条件拼接
    // 检索结果
    if (StringUtils.isNotBlank(complexParam.getSearchKeys())) {
      // The fields start at boost 1 from FIELDS_OF_DOC, and the next calls replace that boost with
      // 5 for title and 3 for description and keywords.keyword, so a title match weighs most. The
      // default best_fields type scores each hit by its single best-matching field.
      MultiMatchQueryBuilder multiMatchQueryBuilder = QueryBuilders.multiMatchQuery(complexParam.getSearchKeys(), FIELDS_OF_DOC);
      multiMatchQueryBuilder.field("title", 5);
      multiMatchQueryBuilder.field("description", 3);
      multiMatchQueryBuilder.field("keywords.keyword", 3);
      boolQueryBuilder.must(multiMatchQueryBuilder);
    }

    // 权限条件
    SecurityUser user = BaseSecurityUtil.getUser();
    complexParam.setUserId(user.getUserId());
    complexParam.setDeptId(user.getDeptId());
    complexParam.setRoleIdList(user.getRolesList());
    // Every permission clause is a should inside a bool that has no must or filter of its own, so
    // Elasticsearch requires at least one of them to match. A document is visible if permissionAll
    // is 1, or if the user id, department id or any role id appears in the corresponding list
    // field.
    BoolQueryBuilder permissionQueryBuilder = QueryBuilders.boolQuery();
    //所有人都可以看的
    permissionQueryBuilder.should(QueryBuilders.termQuery("permissionAll", "1"));
    // 用户ID匹配
    if (complexParam.getUserId() != null) {
      permissionQueryBuilder.should(QueryBuilders.termQuery("permissionUserIds", complexParam.getUserId()));
    }
    // 部门ID匹配
    if (complexParam.getDeptId() != null) {
      permissionQueryBuilder.should(QueryBuilders.termQuery("permissionDeptIds", complexParam.getDeptId()));
    }
    // 角色ID匹配
    if (complexParam.getRoleIdList() != null && !complexParam.getRoleIdList().isEmpty()) {
      // Roles are ORed in a nested bool, so one matching role id is enough.
      BoolQueryBuilder roleQueryBuilder = QueryBuilders.boolQuery();
      for (Long roleId : complexParam.getRoleIdList()) {
        roleQueryBuilder.should(QueryBuilders.termQuery("permissionRoleIds", roleId));
      }
      permissionQueryBuilder.should(roleQueryBuilder);
    }
    // In filter context the permission check only excludes documents and adds nothing to their
    // score.
    boolQueryBuilder.filter(permissionQueryBuilder);
    if (StringUtils.isNotBlank(complexParam.getId())) {
      // Restricts results to the document whose id field in _source equals the given value, on top
      // of all the other conditions.
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("id", complexParam.getId())));
    }
    // 检索参数不为空时
    // 类型
    if (StringUtils.isNotBlank(complexParam.getTypeMain())) {
      // typeMain is matched as one unanalysed term; the same value is also passed to doQuery,
      // where it decides whether highlights come back whole.
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("typeMain", complexParam.getTypeMain())));
    }
    // 标签
    if (!(complexParam.getKeywords() == null || complexParam.getKeywords().isEmpty())) {
      // Tags are ORed among themselves, and the group is ANDed with the other filters: keywords
      // [a, b] keeps documents tagged a or b.
      List<String> keywordsList = complexParam.getKeywords();
      BoolQueryBuilder keywordsBoolQueryBuilder = QueryBuilders.boolQuery();
      for (String keywords : keywordsList) {
        keywordsBoolQueryBuilder.should(QueryBuilders.termQuery("keywords.keyword", keywords));
      }
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(keywordsBoolQueryBuilder));
    }
    // 上传人
    if (!(complexParam.getUpLoadUser() == null || complexParam.getUpLoadUser().equals(""))) {
      // Contributor and department filters are term queries on the .keyword subfields, so the
      // input is not analysed and must equal the indexed term.
      String upLoadUser = complexParam.getUpLoadUser();
      BoolQueryBuilder contributorBoolQueryBuilder = QueryBuilders.boolQuery();
      contributorBoolQueryBuilder.should(QueryBuilders.termQuery("contributor.keyword", upLoadUser));
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(contributorBoolQueryBuilder));
    }
    // 上传机构
    if (!(complexParam.getUpLoadOrgan() == null || complexParam.getUpLoadOrgan().equals(""))) {
      String upLoadOrgan = complexParam.getUpLoadOrgan();
      BoolQueryBuilder contributorDeptBoolQueryBuilder = QueryBuilders.boolQuery();
      contributorDeptBoolQueryBuilder.should(QueryBuilders.termQuery("contributorDept.keyword", upLoadOrgan));
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(contributorDeptBoolQueryBuilder));
    }
    //入库时间范围
    if (complexParam.getProcessDate() != null && !complexParam.getProcessDate().isEmpty()) {
      //日期范围处理
      List<Date> processDates = complexParam.getProcessDate();
      // The first date is the lower bound and the optional second the upper bound, both inclusive.
      // A one-element list gives a lower bound only, [null, d] gives an upper bound only, and
      // [null, null] adds no range. Dates are formatted in the JVM's default time zone, and the
      // same pattern is passed as the range format so Elasticsearch parses them back with it.
      Date processDate1 = processDates.get(0);
      Date processDate2 = processDates.size() > 1 ? processDates.get(1) : null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      if (processDate1 != null) {
        String formatDate1 = simpleDateFormat.format(processDate1);
        if (processDate2 != null) {
          String formatDate2 = simpleDateFormat.format(processDate2);
            RangeQueryBuilder rangeQueryBuilder = QueryBuilders
              .rangeQuery("processDate")
              .format("yyyy-MM-dd HH:mm:ss")
              .gte(formatDate1)
              .lte(formatDate2);
          boolQueryBuilder.filter(rangeQueryBuilder);
        } else {
            RangeQueryBuilder rangeQueryBuilder = QueryBuilders
              .rangeQuery("processDate")
              .format("yyyy-MM-dd HH:mm:ss")
              .gte(formatDate1);
          boolQueryBuilder.filter(rangeQueryBuilder);
        }
      } else if (processDate2 != null) {
        String formatDate2 = simpleDateFormat.format(processDate2);
          RangeQueryBuilder rangeQueryBuilder = QueryBuilders
            .rangeQuery("processDate")
            .format("yyyy-MM-dd HH:mm:ss")
            .lte(formatDate2);
        boolQueryBuilder.filter(rangeQueryBuilder);
      }
    }
    // A blank search type is set to complex on the caller's object; complex is neither relate nor
    // advance, so doQuery highlights all listed fields with default field matching.
    if (StringUtils.isBlank(complexParam.getSearchType())) {
      complexParam.setSearchType("complex");
    }
    // page, pageSize and order come straight from complexParam; page must be non-null for the
    // offset arithmetic.
    SearchResponse response = doQuery(boolQueryBuilder, complexParam.getPage(), complexParam.getPageSize(), complexParam.getOrder(), complexParam.getTypeMain(), complexParam.getSearchKeys(), complexParam.getSearchType());
    return handleHits(response, complexParam.getPageSize());
  }


  /**
   * <p>
   * 对多字段进行混合查询,检索内容以分词结果为匹配基础
   * </p>
   *
   * @param complexParam 混合查询参数封装
   * @return 查询结果
   */
  public ESResponse<Map<String, Object>> multiMatchQueryNoHighlight(ComplexParam complexParam) {
    // Builds the same must and filter conditions as multiMatchQuery, except that it reads no
    // security user and adds no permission clause, so results are not narrowed by user, department
    // or role.
    BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();

    // 条件拼接
    // 检索结果
    if (StringUtils.isNotBlank(complexParam.getSearchKeys())) {
      MultiMatchQueryBuilder multiMatchQueryBuilder = QueryBuilders.multiMatchQuery(complexParam.getSearchKeys(), FIELDS_OF_DOC);
      multiMatchQueryBuilder.field("title", 5);
      multiMatchQueryBuilder.field("description", 3);
      multiMatchQueryBuilder.field("keywords.keyword", 3);
      boolQueryBuilder.must(multiMatchQueryBuilder);
    }
    // 检索参数不为空时
    if (StringUtils.isNotBlank(complexParam.getId())) {
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("id", complexParam.getId())));
    }
    // 类型
    if (StringUtils.isNotBlank(complexParam.getTypeMain())) {
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(QueryBuilders.termQuery("typeMain", complexParam.getTypeMain())));
    }
    // 标签
    if (!(complexParam.getKeywords() == null || complexParam.getKeywords().isEmpty())) {
      List<String> keywordsList = complexParam.getKeywords();
      BoolQueryBuilder keywordsBoolQueryBuilder = QueryBuilders.boolQuery();
      for (String keywords : keywordsList) {
        keywordsBoolQueryBuilder.should(QueryBuilders.termQuery("keywords.keyword", keywords));
      }
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(keywordsBoolQueryBuilder));
    }
    // 上传人
    if (!(complexParam.getUpLoadUser() == null || complexParam.getUpLoadUser().equals(""))) {
      String upLoadUser = complexParam.getUpLoadUser();
      BoolQueryBuilder contributorBoolQueryBuilder = QueryBuilders.boolQuery();
      contributorBoolQueryBuilder.should(QueryBuilders.termQuery("contributor.keyword", upLoadUser));
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(contributorBoolQueryBuilder));
    }
    // 上传机构
    if (!(complexParam.getUpLoadOrgan() == null || complexParam.getUpLoadOrgan().equals(""))) {
      String upLoadOrgan = complexParam.getUpLoadOrgan();
      BoolQueryBuilder contributorDeptBoolQueryBuilder = QueryBuilders.boolQuery();
      contributorDeptBoolQueryBuilder.should(QueryBuilders.termQuery("contributorDept.keyword", upLoadOrgan));
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(contributorDeptBoolQueryBuilder));
    }
    //入库时间范围
    if (complexParam.getProcessDate() != null && !complexParam.getProcessDate().isEmpty()) {
      //日期范围处理
      List<Date> processDates = complexParam.getProcessDate();
      Date processDate1 = processDates.get(0);
      Date processDate2 = processDates.size() > 1 ? processDates.get(1) : null;
      // Same inclusive bounds, one-sided cases and pattern-based parsing as the date range in
      // multiMatchQuery.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      if (processDate1 != null) {
        String formatDate1 = simpleDateFormat.format(processDate1);
        if (processDate2 != null) {
          String formatDate2 = simpleDateFormat.format(processDate2);
          RangeQueryBuilder rangeQueryBuilder = QueryBuilders
            .rangeQuery("processDate")
            .format("yyyy-MM-dd HH:mm:ss")
            .gte(formatDate1)
            .lte(formatDate2);
          boolQueryBuilder.filter(rangeQueryBuilder);
        } else {
          RangeQueryBuilder rangeQueryBuilder = QueryBuilders
            .rangeQuery("processDate")
            .format("yyyy-MM-dd HH:mm:ss")
            .gte(formatDate1);
          boolQueryBuilder.filter(rangeQueryBuilder);
        }
      } else if (processDate2 != null) {
        String formatDate2 = simpleDateFormat.format(processDate2);
        RangeQueryBuilder rangeQueryBuilder = QueryBuilders
          .rangeQuery("processDate")
          .format("yyyy-MM-dd HH:mm:ss")
          .lte(formatDate2);
        boolQueryBuilder.filter(rangeQueryBuilder);
      }
    }
    if (StringUtils.isBlank(complexParam.getSearchType())) {
      complexParam.setSearchType("complex");
    }
    // handleHits receives hits without highlight fragments, so nothing is merged into the sources.
    SearchResponse response = doQueryNoHighlight(boolQueryBuilder, complexParam.getPage(), complexParam.getPageSize(), complexParam.getOrder(), complexParam.getTypeMain(), complexParam.getSearchKeys(), complexParam.getSearchType());
    return handleHits(response, complexParam.getPageSize());
  }

  /**
   * <p>
   * 对多字段进行混合查询,检索内容以分词结果为匹配基础
   * </p>
   *
   * @param complexParam 混合查询参数封装
   * @return 查询结果
   */
  public ESResponse<Map<String, Object>> recommendMultiMatchQuery(ComplexParam complexParam) {
    // Same full-text and permission conditions as multiMatchQuery, but tags are the only optional
    // filter applied; id, type, contributor, department and date range on complexParam do not
    // affect which hits match.
    BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();

    // 条件拼接
    // 检索结果
    if (StringUtils.isNotBlank(complexParam.getSearchKeys())) {
      MultiMatchQueryBuilder multiMatchQueryBuilder = QueryBuilders.multiMatchQuery(complexParam.getSearchKeys(), FIELDS_OF_DOC);
      multiMatchQueryBuilder.field("title", 5);
      multiMatchQueryBuilder.field("description", 3);
      multiMatchQueryBuilder.field("keywords.keyword", 3);
      boolQueryBuilder.must(multiMatchQueryBuilder);
    }

    // 权限条件
    SecurityUser user = BaseSecurityUtil.getUser();
    complexParam.setUserId(user.getUserId());
    complexParam.setDeptId(user.getDeptId());
    complexParam.setRoleIdList(user.getRolesList());
    BoolQueryBuilder permissionQueryBuilder = QueryBuilders.boolQuery();
    //所有人都可以看的
    permissionQueryBuilder.should(QueryBuilders.termQuery("permissionAll", "1"));
    // 用户ID匹配
    if (complexParam.getUserId() != null) {
      permissionQueryBuilder.should(QueryBuilders.termQuery("permissionUserIds", complexParam.getUserId()));
    }
    // 部门ID匹配
    if (complexParam.getDeptId() != null) {
      permissionQueryBuilder.should(QueryBuilders.termQuery("permissionDeptIds", complexParam.getDeptId()));
    }
    // 角色ID匹配
    if (complexParam.getRoleIdList() != null && !complexParam.getRoleIdList().isEmpty()) {
      BoolQueryBuilder roleQueryBuilder = QueryBuilders.boolQuery();
      for (Long roleId : complexParam.getRoleIdList()) {
        roleQueryBuilder.should(QueryBuilders.termQuery("permissionRoleIds", roleId));
      }
      permissionQueryBuilder.should(roleQueryBuilder);
    }
    boolQueryBuilder.filter(permissionQueryBuilder);
    // 检索参数不为空时
    // 标签
    if (!(complexParam.getKeywords() == null || complexParam.getKeywords().isEmpty())) {
      List<String> keywordsList = complexParam.getKeywords();
      BoolQueryBuilder keywordsBoolQueryBuilder = QueryBuilders.boolQuery();
      for (String keywords : keywordsList) {
        keywordsBoolQueryBuilder.should(QueryBuilders.termQuery("keywords.keyword", keywords));
      }
      boolQueryBuilder.filter(QueryBuilders.boolQuery().must(keywordsBoolQueryBuilder));
    }
    if (StringUtils.isBlank(complexParam.getSearchType())) {
      complexParam.setSearchType("complex");
    }
    // typeMain still reaches doRecommendQuery, where it only decides whether highlights come back
    // whole; results are ordered by hot before anything else.
    SearchResponse response = doRecommendQuery(boolQueryBuilder, complexParam.getPage(), complexParam.getPageSize(), complexParam.getOrder(), complexParam.getTypeMain(), complexParam.getSearchKeys(), complexParam.getSearchType());
    return handleHits(response, complexParam.getPageSize());
  }

  /**
   * 更新文档的权限
   *
   * @param docId             记录ID
   * @param permissionUserIds 用户ID列表，为null则不更新
   * @param permissionDeptIds 部门ID列表，为null则不更新
   * @param permissionRoleIds 角色ID列表，为null则不更新
   * @return ES状态码，失败时返回-1
   */
  public int updateDocumentPermission(String docId, List<Long> permissionUserIds,
                                      List<Long> permissionDeptIds, List<Long> permissionRoleIds,String permissionAll) {
    // Only non-null arguments become fields of the partial document, so null leaves a stored value
    // unchanged while an empty list replaces it with an empty array. Example: user ids [7] with
    // the rest null sets only permissionUserIds to [7].
    UpdateRequest updateRequest = new UpdateRequest(INDEX_OF_KNOWLEDGEBASE, docId);
    Map<String, Object> updateFields = new HashMap<>();
    if (permissionUserIds != null) {
      updateFields.put("permissionUserIds", permissionUserIds);
    }
    if (permissionDeptIds != null) {
      updateFields.put("permissionDeptIds", permissionDeptIds);
    }
    if (permissionRoleIds != null) {
      updateFields.put("permissionRoleIds", permissionRoleIds);
    }
    if (permissionAll != null) {
      updateFields.put("permissionAll", permissionAll);
    }
    updateRequest.doc(updateFields);
    try {
      UpdateResponse response = client.update(updateRequest, RequestOptions.DEFAULT);
      return response.status().getStatus();
    } catch (IOException e) {
      e.printStackTrace();
      return -1;
    }
  }


  /**
   * Sends one update per id, one after another, with the same permission values for every
   * document, and returns how many answered 200. Example: three ids where one fails with an
   * IOException give 2. A null or empty list returns 0 without contacting the cluster.
   */
  public int updateDocumentsPermission(List<String> docIds, List<Long> permissionUserIds,
                                       List<Long> permissionDeptIds, List<Long> permissionRoleIds,String permissionAll) {
    if (docIds == null || docIds.isEmpty()) {
      return 0;
    }

    int successCount = 0;
    for (String docId : docIds) {
      try {
        // 创建更新请求
        UpdateRequest updateRequest = new UpdateRequest(INDEX_OF_KNOWLEDGEBASE, docId);

        // 准备更新字段
        Map<String, Object> updateFields = new HashMap<>();

        // 添加需要更新的权限字段
        if (permissionUserIds != null) {
          updateFields.put("permissionUserIds", permissionUserIds);
        }

        if (permissionDeptIds != null) {
          updateFields.put("permissionDeptIds", permissionDeptIds);
        }

        if (permissionRoleIds != null) {
          updateFields.put("permissionRoleIds", permissionRoleIds);
        }
        if (permissionAll != null) {
          updateFields.put("permissionAll", permissionAll);
        }
        // 设置更新文档
        updateRequest.doc(updateFields);

        // 执行更新操作
        UpdateResponse response = client.update(updateRequest, RequestOptions.DEFAULT);

        // 检查更新结果
        if (response.status().getStatus() == 200) {
          successCount++;
        }
      } catch (IOException e) {
        // 记录错误但继续处理其他文档
        e.printStackTrace();
        // Only IOException is caught, so it skips just this document; any other exception thrown
        // by the client propagates and ends the loop and the method.
        System.err.println("更新文档权限失败, docId: " + docId + ", 错误: " + e.getMessage());
      }
    }

    return successCount;
  }

  /**
   * 批量更新文档权限
   *
   * @param permissionUpdateList 权限更新对象列表
   * @return 更新结果
   */
  public BulkResponse batchUpdateDocumentsPermission(List<PermissionUpdateDTO> permissionUpdateList) {
    // Returns null rather than an empty response when there is nothing to send, so callers must
    // null-check.
    if (permissionUpdateList == null || permissionUpdateList.isEmpty()) {
      return null;
    }

    // 创建批量请求
    BulkRequest bulkRequest = new BulkRequest();

    // 添加每个文档的更新请求
    for (PermissionUpdateDTO updateDTO : permissionUpdateList) {
      // Each DTO supplies its own target id and permission values, and null values are left out
      // exactly as in the single-document update.
      UpdateRequest updateRequest = new UpdateRequest(INDEX_OF_KNOWLEDGEBASE, updateDTO.getDocId());

      // 准备更新字段
      Map<String, Object> updateFields = new HashMap<>();

      if (updateDTO.getPermissionUserIds() != null) {
        updateFields.put("permissionUserIds", updateDTO.getPermissionUserIds());
      }

      if (updateDTO.getPermissionDeptIds() != null) {
        updateFields.put("permissionDeptIds", updateDTO.getPermissionDeptIds());
      }

      if (updateDTO.getPermissionRoleIds() != null) {
        updateFields.put("permissionRoleIds", updateDTO.getPermissionRoleIds());
      }

      if (updateDTO.getPermissionAll() != null) {
        updateFields.put("permissionAll", updateDTO.getPermissionAll());
      }

      updateRequest.doc(updateFields);
      // All updates are gathered so they travel to the cluster in one round trip.
      bulkRequest.add(updateRequest);
    }

    // A bulk call does not throw when individual items fail; the caller must inspect the returned
    // BulkResponse per item. Only a transport-level IOException becomes a RuntimeException here.
    try {
      // 执行批量更新
      return client.bulk(bulkRequest, RequestOptions.DEFAULT);
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException("批量更新权限失败", e);
    }
  }

  /**
   * 根据查询条件更新文档权限
   *
   * @param queryBuilder      - 查询条件构建器
   * @param permissionUserIds 要更新的用户ID列表（null表示不更新）
   * @param permissionDeptIds 要更新的部门ID列表（null表示不更新）
   * @param permissionRoleIds 要更新的角色ID列表（null表示不更新）
   * @return 更新成功的文档数量
   */
  public int updatePermissionByQuery(QueryBuilder queryBuilder,
                                     List<Long> permissionUserIds,
                                     List<Long> permissionDeptIds,
                                     List<Long> permissionRoleIds,
                                     String permissionAll) {
    // Applies the same permission values to every document matched by queryBuilder through a
    // server-side Painless script, without fetching the documents first.
    UpdateByQueryRequest request = new UpdateByQueryRequest(INDEX_OF_KNOWLEDGEBASE);
    request.setQuery(queryBuilder);

    StringBuilder scriptSource = new StringBuilder();

    // 构建更新脚本
    if (permissionUserIds != null) {
      // The script assigns only the fields whose argument is non-null, so the others keep their
      // stored values. Example: only permissionAll set to 1 gives the script
      // ctx._source.permissionAll = params.permissionAll; with params {permissionAll: 1}.
      scriptSource.append("ctx._source.permissionUserIds = params.permissionUserIds;");
    }
    if (permissionDeptIds != null) {
      scriptSource.append("ctx._source.permissionDeptIds = params.permissionDeptIds;");
    }
    if (permissionRoleIds != null) {
      scriptSource.append("ctx._source.permissionRoleIds = params.permissionRoleIds;");
    }
    if (permissionAll != null) {
      scriptSource.append("ctx._source.permissionAll = params.permissionAll;");
    }

    // With all four arguments null, nothing is sent and 0 is returned as the updated count.
    if (scriptSource.length() == 0) {
      return 0;// 没有需要更新的权限字段
    }

    // 构建脚本参数
    Map<String, Object> params = new HashMap<>();
    // Values travel as script params rather than being written into the script text, so the text
    // depends only on which fields are present, and Elasticsearch can reuse the compiled script
    // across calls with different ids.
    if (permissionUserIds != null) {
      params.put("permissionUserIds", permissionUserIds);
    }
    if (permissionDeptIds != null) {
      params.put("permissionDeptIds", permissionDeptIds);
    }
    if (permissionRoleIds != null) {
      params.put("permissionRoleIds", permissionRoleIds);
    }
    if (permissionAll != null) {
      params.put("permissionAll", permissionAll);
    }

    request.setScript(new Script(ScriptType.INLINE, "painless", scriptSource.toString(), params));

    try {
      BulkByScrollResponse response = client.updateByQuery(request, RequestOptions.DEFAULT);
      // Returns the number of documents the response reports as updated, narrowed from long to
      // int.
      return (int) response.getUpdated();
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException("根据查询更新权限失败", e);
    }
  }

}
