/*
 * Service contract for history searches, adding keyword recording, param-based CRUD, spec-style
 * queries and a layui table page to the generic IService operations. HistorySearchController uses
 * add, update, delete, getById, findPageBySpec, hotHistory and linkSearch.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistoryResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistorySearch;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.params.HistorySearchParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.result.HistorySearchResult;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;

import java.util.List;

/**
 * 历史检索服务类
 */
public interface HistorySearchService extends IService<HistorySearch> {

    /**
     * 添加历史检索
     */
    void addHistory(String keywords);

    /**
     * 新增
     *
     */
    void add(HistorySearchParam historySearchParam);

    /**
     * 删除
     *
     */
    void delete(HistorySearchParam historySearchParam);

    /**
     * 更新
     *
     */
    void update(HistorySearchParam historySearchParam);

    /**
     * 查询单条数据，Specification模式
     *
     */
    HistorySearchResult findBySpec(HistorySearchParam historySearchParam);

    /**
     * 查询列表，Specification模式
     *
     */
    List<HistorySearchResult> findListBySpec (HistorySearchParam historySearchParam);

    /**
     * 查询列表，layui表格插件专用,Specification模式
     *
     */
    LayuiPageInfo findPageBySpec(HistorySearchParam historySearchParam);

    /**
     * Returns entries related to the given keywords; the controller passes the keywords field of
     * the request body.
     */
    List<HistoryResult> linkSearch(String keywords);

    /**
     * Returns the popular entries with no filter input, as served by the /hotSearch endpoint.
     */
    List<HistoryResult> hotHistory();
}
