/*
 * Serves the history-search pages and JSON endpoints, delegating all data work to
 * HistorySearchService. Page routes return view names built from PREFIX. The item routes bind
 * HistorySearchParam from request parameters, while linkSearch reads a JSON body. The write
 * endpoints report success whenever the service call returns without throwing. Mappings with
 * @RequestMapping accept any HTTP method; linkSearch accepts only POST.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.controller;

import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistoryResult;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.entity.HistorySearch;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.model.params.HistorySearchParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.historysearch.service.HistorySearchService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 历史检索控制器
 */
@Controller
@RequestMapping("/historySearch")
public class HistorySearchController extends BaseController {

    /**
     * This is the template folder. For example, index resolves to
     * "/historySearch/historySearch.html".
     */
    private String PREFIX = "/historySearch";

    @Autowired
    private HistorySearchService historySearchService;

    /**
     * 跳转到主页面
     *
     */
    @RequestMapping("")
    public String index() {
        // The class is a @Controller, so a returned string without @ResponseBody is a view name,
        // not a response body.
        return PREFIX + "/historySearch.html";
    }

    /**
     * 跳转到添加历史检索
     *
     */
    @RequestMapping("/add")
    public String add() {
        return PREFIX + "/historySearch_add.html";
    }

    /**
     * 跳转到修改历史检索
     *
     */
    @RequestMapping("/edit")
    public String edit() {
        return PREFIX + "/historySearch_edit.html";
    }

    /**
     * 新增接口
     *
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(HistorySearchParam historySearchParam) {
        // No result is checked; an exception from the service propagates instead of producing a
        // failure response.
        this.historySearchService.add(historySearchParam);
        return ResponseData.success();
    }

    /**
     * 编辑接口
     *
     */
    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(HistorySearchParam historySearchParam) {
        this.historySearchService.update(historySearchParam);
        return ResponseData.success();
    }

    /**
     * 删除接口
     *
     */
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(HistorySearchParam historySearchParam) {
        this.historySearchService.delete(historySearchParam);
        return ResponseData.success();
    }

    /**
     * 查看详情接口
     *
     */
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(HistorySearchParam historySearchParam) {
        // Only the id is read from the parameters, and MyBatis-Plus getById gives null when no row
        // matches.
        HistorySearch detail = this.historySearchService.getById(historySearchParam.getId());
        return ResponseData.success(detail);
    }

    /**
     * 查询历史检索列表
     *
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(HistorySearchParam historySearchParam) {
        // Paging and filtering are left entirely to findPageBySpec.
        return historySearchService.findPageBySpec(historySearchParam);
    }

    /**
     *  热门词条
     */
    @ResponseBody
    @RequestMapping("/hotSearch")
    public ResponseData hotHistory(){
        // Takes no input; the ranking comes from the mapper's hotHistory query.
        List<HistoryResult> historySearches = historySearchService.hotHistory();
        return ResponseData.success(historySearches);
    }
    /**
     *  关联词条
     */
    @ResponseBody
    @PostMapping("/linkSearch")
    public ResponseData linkSearch(@RequestBody HistorySearchParam historySearchParam){
        // Only the keywords field of the JSON body is used.
        List<HistoryResult> historySearches = historySearchService.linkSearch(historySearchParam.getKeywords());
        return ResponseData.success(historySearches);
    }
}
