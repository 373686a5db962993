/*
 * Serves GET /construction/menu/menuList by returning whatever the service's list() yields,
 * wrapped in a success ApiResponse.
 */
package com.garnedor.crm.core.common.controller;

import com.garnedor.crm.core.common.model.ConstructionMenu;
import com.garnedor.crm.core.common.service.ConstructionMenuService;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单接口
 *
 */
@RestController
@RequestMapping("/construction/menu")
public class MenuController {

    /**
     * Filled by Spring field injection, and this is the controller's only state.
     */
    @Autowired
    private ConstructionMenuService constructionMenuService;
    /**
     * 列表
     *
     */
    @GetMapping("/menuList")
    public ApiResponse<List<ConstructionMenu>> getMenuList(){
        // No arguments are passed, so the request supplies no paging or query condition.
        List<ConstructionMenu> menuList=constructionMenuService.list();
        // An empty list is still sent as a success, since nothing here checks the result.
        return ApiResponse.success(menuList);
    }


}
