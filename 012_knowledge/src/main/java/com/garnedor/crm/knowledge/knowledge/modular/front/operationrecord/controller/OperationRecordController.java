/*
 * Spring MVC controller mounted at /operationRecord. It returns template paths for the
 * operation-record list page and its add and edit forms, and exposes JSON endpoints whose request
 * fields are bound onto OperationRecordParam and forwarded to OperationRecordService. The add,
 * edit and delete endpoints answer ResponseData.success() as soon as the service call returns. A
 * failure therefore reaches the caller only as an exception from the service.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.controller;

import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.entity.OperationRecord;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.model.params.OperationRecordParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.operationrecord.service.OperationRecordService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 操作记录表 前端控制器
 * </p>

 */
@Controller
@RequestMapping("/operationRecord")
public class OperationRecordController extends BaseController {

    /**
     * This is the template directory. Each view method appends a file name to it; for example,
     * index resolves to "front/operationRecord/operationRecord.html".
     */
    private String PREFIX = "front/operationRecord";

    @Autowired
    private OperationRecordService operationRecordService;

    /**
     * 跳转到主页面
     */
    @RequestMapping("")
    public String index() {
        return PREFIX + "/operationRecord.html";
    }

    /**
     * 跳转到添加
     */
    @RequestMapping("/add")
    public String add() {
        return PREFIX + "/operationRecord_add.html";
    }

    /**
     * 跳转到修改
     */
    @RequestMapping("/edit")
    public String edit() {
        return PREFIX + "/operationRecord_edit.html";
    }

    /**
     * 新增接口
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(OperationRecordParam operationRecordParam) {
        // No result is inspected, so success is returned whenever add does not throw.
        this.operationRecordService.add(operationRecordParam);
        return ResponseData.success();
    }

    /**
     * 修改接口
     */
    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(OperationRecordParam operationRecordParam) {
        this.operationRecordService.update(operationRecordParam);
        return ResponseData.success();
    }

    /**
     * 删除接口
     */
    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(OperationRecordParam operationRecordParam) {
        this.operationRecordService.delete(operationRecordParam);
        return ResponseData.success();
    }

    /**
     * 查看详情接口
     */
    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(OperationRecordParam operationRecordParam) {
        // When no row has that id, getById yields null, and that null is wrapped as the success
        // payload.
        OperationRecord detail = this.operationRecordService.getById(operationRecordParam.getId());
        return ResponseData.success(detail);
    }

    /**
     * 查询列表
     */
    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(OperationRecordParam operationRecordParam) {
        // The userId sent by the client is replaced with an empty string before the paged query
        // runs, so the query never sees the request's value.
        operationRecordParam.setUserId("");
        return this.operationRecordService.findPageBySpec(operationRecordParam);
    }

}
