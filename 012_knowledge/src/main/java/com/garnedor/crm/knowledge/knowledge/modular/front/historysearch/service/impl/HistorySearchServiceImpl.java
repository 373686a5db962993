/*
 * Stores and queries search-history records through MyBatis-Plus. addHistory records a single
 * keyword with fixed flag values and the current time, while add, update and delete turn a
 * HistorySearchParam into an entity or a key. The paged listing runs the mapper's customPageList
 * with the default Layui page and wraps the result for the front end. linkSearch and hotHistory
 * pass straight through to the mapper. Private helpers keep key extraction and entity building in
 * one place for the write methods.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistoryResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistorySearch;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.mapper.HistorySearchMapper;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.params.HistorySearchParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.result.HistorySearchResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.service.HistorySearchService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageFactory;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 历史搜索表 服务实现类
 * </p>

 */
@Service
public class HistorySearchServiceImpl extends ServiceImpl<HistorySearchMapper, HistorySearch> implements HistorySearchService {

    @Override
    public void addHistory(String keywords) {
        HistorySearch historySearch = new HistorySearch();
        historySearch.setKeywords(keywords);
        // The two flags use different encodings: validFlag is the string "true" and deleteFlag the
        // string "0". Any query that filters on them has to match these literal values.
        historySearch.setValidFlag("true");
        historySearch.setDeleteFlag("0");
        // The creation time comes from the application clock at the moment of the call.
        historySearch.setCreateTime(new Date());
        this.save(historySearch);
    }

    @Override
    public void add(HistorySearchParam param) {
        HistorySearch entity = getEntity(param);
        this.save(entity);
    }

    @Override
    public void delete(HistorySearchParam param) {
        // The row is chosen only by the param's id, so a param whose id matches no row removes
        // nothing.
        this.removeById(getKey(param));
    }

    @Override
    public void update(HistorySearchParam param) {
        // The stored row for the param's id is read first, then a fresh entity is built from the
        // param. copyProperties takes the new entity first and the old one second, and updateById
        // writes the new entity keyed by its id.
        HistorySearch oldEntity = getOldEntity(param);
        HistorySearch newEntity = getEntity(param);
        ToolUtil.copyProperties(newEntity, oldEntity);
        this.updateById(newEntity);
    }

    @Override
    public HistorySearchResult findBySpec(HistorySearchParam param) {
        return null;
    }

    @Override
    public List<HistorySearchResult> findListBySpec(HistorySearchParam param) {
        return null;
    }

    @Override
    public LayuiPageInfo findPageBySpec(HistorySearchParam param) {
        // The page size and number come from LayuiPageFactory.defaultPage, not from the param, and
        // the param is passed to the mapper as the filter.
        Page pageContext = getPageContext();
        IPage page = this.baseMapper.customPageList(pageContext, param);
        return LayuiPageFactory.createPageInfo(page);
    }

    @Override
    public List<HistoryResult> linkSearch(String keywords) {
        return this.baseMapper.linkSearch(keywords);
    }

    @Override
    public List<HistoryResult> hotHistory() {
        return this.baseMapper.hotHistory();
    }

    /**
     * This is the shared key source for both delete and getOldEntity.
     */
    private Serializable getKey(HistorySearchParam param){
        return param.getId();
    }

    private Page getPageContext() {
        return LayuiPageFactory.defaultPage();
    }

    private HistorySearch getOldEntity(HistorySearchParam param) {
        return this.getById(getKey(param));
    }

    /**
     * Every write path builds its entity here from a new HistorySearch filled from the param.
     */
    private HistorySearch getEntity(HistorySearchParam param) {
        HistorySearch entity = new HistorySearch();
        ToolUtil.copyProperties(param, entity);
        return entity;
    }
}
