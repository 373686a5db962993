/*
 * Serves the viewFake pages and their JSON endpoints under /viewFake. Page mappings return
 * template paths built from PREFIX, while the @ResponseBody methods pass form-bound ViewFakeParam
 * objects or JSON QueryParam bodies to ViewFakeService and return ResponseData or LayuiPageInfo.
 * Write endpoints report success whenever the service call returns without throwing.
 */
package com.garnedor.crm.knowledge.knowledge.modular.front.view.controller;

import com.garnedor.crm.knowledge.knowledge.base.BaseController;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.entity.ViewFake;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.QueryParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.model.params.ViewFakeParam;
import com.garnedor.crm.knowledge.knowledge.modular.front.view.service.ViewFakeService;
import com.garnedor.crm.knowledge.knowledge.pageInfo.LayuiPageInfo;
import com.garnedor.crm.knowledge.knowledge.response.ResponseData;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("/viewFake")

public class ViewFakeController extends BaseController {

    /**
     * Template folder prefix joined to every page path returned below.
     */
    private String PREFIX = "/viewFake";

    @Autowired
    private ViewFakeService viewFakeService;

    @RequestMapping("")
    public String index() {
        return PREFIX + "/viewFake.html";
    }

    @RequestMapping("/add")
    public String add() {
        return PREFIX + "/viewFake_add.html";
    }

    @RequestMapping("/edit")
    public String edit() {
        return PREFIX + "/viewFake_edit.html";
    }

    /**
     * Binds request parameters into ViewFakeParam, not a JSON body, before passing it to the
     * service's add.
     */
    @RequestMapping("/addItem")
    @ResponseBody
    public ResponseData addItem(ViewFakeParam viewFakeParam) {
        this.viewFakeService.add(viewFakeParam);
        return ResponseData.success();
    }

    @RequestMapping("/editItem")
    @ResponseBody
    public ResponseData editItem(ViewFakeParam viewFakeParam) {
        this.viewFakeService.update(viewFakeParam);
        return ResponseData.success();
    }

    @RequestMapping("/delete")
    @ResponseBody
    public ResponseData delete(ViewFakeParam viewFakeParam) {
        this.viewFakeService.delete(viewFakeParam);
        return ResponseData.success();
    }

    @RequestMapping("/detail")
    @ResponseBody
    public ResponseData detail(ViewFakeParam viewFakeParam) {
        // Looks up by the bound id only; a missing row still gives a success response, carrying
        // the null that getById returns.
        ViewFake detail = this.viewFakeService.getById(viewFakeParam.getId());
        return ResponseData.success(detail);
    }

    @ResponseBody
    @RequestMapping("/list")
    public LayuiPageInfo list(ViewFakeParam viewFakeParam) {
        return this.viewFakeService.findPageBySpec(viewFakeParam);
    }

    @ResponseBody
    @RequestMapping("/view")
    public ResponseData view(@RequestBody @Valid QueryParam queryParam){
        return this.viewFakeService.findViewByDepartment(queryParam);
    }

    @ResponseBody
    @RequestMapping("/classification")
    public ResponseData classification(@RequestBody @Valid QueryParam queryParam){
        return this.viewFakeService.findViewClassification(queryParam);
    }

    /**
     * Overloads the name list with no parameters but is mapped to its own path, /departmentList.
     */
    @ResponseBody
    @RequestMapping("/departmentList")
    public ResponseData list(){
        return this.viewFakeService.findDepartmentList();
    }

    /**
     * Returns the service's year list without any filter input.
     */
    @ResponseBody
    @RequestMapping("/year")
    public ResponseData listYear(){
        return this.viewFakeService.findYearList();
    }



}
