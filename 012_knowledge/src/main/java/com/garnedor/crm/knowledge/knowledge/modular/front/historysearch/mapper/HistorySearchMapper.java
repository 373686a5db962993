/*
 * Gives the history table the generic CRUD of BaseMapper plus custom queries. The @Param names
 * "paramCondition" and "page" are the names mapped statements use to reach the arguments.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistoryResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistorySearch;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.params.HistorySearchParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.result.HistorySearchResult;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 历史检索 Mapper 接口
 */
public interface HistorySearchMapper extends BaseMapper<HistorySearch> {

    /**
     * Returns typed result rows filtered by the fields in paramCondition.
     */
    List<HistorySearchResult> customList(@Param("paramCondition") HistorySearchParam paramCondition);

    /**
     * Same filter, but each row comes back as a column-to-value map.
     */
    List<Map<String, Object>> customMapList(@Param("paramCondition") HistorySearchParam paramCondition);

    /**
     * The Page argument supplies the page number and size, and the matching rows come back in a
     * Page.
     */
    Page<HistorySearchResult> customPageList(@Param("page") Page page, @Param("paramCondition") HistorySearchParam paramCondition);

    Page<Map<String, Object>> customPageMapList(@Param("page") Page page, @Param("paramCondition") HistorySearchParam paramCondition);

    /**
     * The single unannotated String parameter can be referenced by the mapped statement directly.
     */
    List<HistoryResult> linkSearch(String keywords);

    List<HistoryResult> hotHistory();
}
